/*
 * Gives the view model access to eventsDAO. Reads pass straight through: the LiveData queries are
 * returned as they are, and getEventByID runs on the caller's thread. Each write creates a
 * one-shot WriteAsync carrying an action code. AsyncTask.execute uses the serial background
 * executor, so writes run one at a time in the order they were submitted.
 */
package com.velveto.MyIslamicCalendar.REPOSITORY;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.DB.DB_EVENTS;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;

import java.util.List;

/*
Penghubung antara View Model dengan DAO; penulisan berjalan di luar main thread
*/
public class events_REPOSITORY {

    /**
     * Action codes for WriteAsync. DELETE_ALL is handled by the switch's default branch.
     */
    private static final int INSERT = 1, UPDATE = 2, DELETE = 3, DELETE_ALL = 4;

    private final eventsDAO varDAOevents;

    public events_REPOSITORY(Application application) {
        varDAOevents = DB_EVENTS.getDatabase(application).varDAOevents();
    }

    public LiveData<List<entity_events>> getLiveAllEvents() {
        return varDAOevents.getLiveAllEventsASC();
    }

    public LiveData<List<entity_events>> getLiveAllFavEventsASC() {
        return varDAOevents.getLiveAllFavEventsASC();
    }

    /**
     * This query runs synchronously on the calling thread, unlike the writes.
     */
    public entity_events getEventByID(Long id) {
        return varDAOevents.getEventByID(id);
    }

    public void insert(entity_events entityEvent) {
        new WriteAsync(varDAOevents, INSERT).execute(entityEvent);
    }

    public void update(entity_events entityEvent) {
        new WriteAsync(varDAOevents, UPDATE).execute(entityEvent);
    }

    public void deleteEvents(entity_events entityEvent) {
        new WriteAsync(varDAOevents, DELETE).execute(entityEvent);
    }

    public void deleteAll() {
        // No entity is passed, so params is empty. Only the default branch, which never reads
        // params[0], may handle this action.
        new WriteAsync(varDAOevents, DELETE_ALL).execute();
    }

    /**
     * A static class holding only the DAO and the action code.
     */
    private static class WriteAsync extends AsyncTask<entity_events, Void, Void> {

        private final eventsDAO myLocalDao;
        private final int action;

        WriteAsync(eventsDAO dao, int action) {
            myLocalDao = dao;
            this.action = action;
        }

        @Override
        protected Void doInBackground(final entity_events... params) {
            // INSERT, UPDATE and DELETE use the single entity passed in. Any other code deletes
            // all events.
            switch (action) {
                case INSERT: myLocalDao.insert(params[0]); break;
                case UPDATE: myLocalDao.update(params[0]); break;
                case DELETE: myLocalDao.delete(params[0]); break;
                default: myLocalDao.deleteAllEvents(); break;
            }
            return null;
        }
    }
}
