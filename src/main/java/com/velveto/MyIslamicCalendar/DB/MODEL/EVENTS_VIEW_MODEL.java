package com.velveto.MyIslamicCalendar.DB.MODEL;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.DB.DB_EVENTS;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;
import com.velveto.MyIslamicCalendar.REPOSITORY.events_REPOSITORY;

import java.util.List;

public class EVENTS_VIEW_MODEL extends AndroidViewModel {

    // Reposiitory untuk menyambung ke Database
    private final events_REPOSITORY varEventsRepository;
    // Variable untuk pengikatan antara DAO dengan Method
    private final eventsDAO varEventsDAO;

    //EVENTS_VIEW_MODEL adalah Penghubung ke Repository
    public EVENTS_VIEW_MODEL(Application application) {
        super(application);

        // The DAO is taken straight from the shared database only for findNextEventsDAO; every
        // other call goes through the repository.
        DB_EVENTS db = DB_EVENTS.getDatabase(application);

        varEventsDAO = db.varDAOevents();
        // Repository is built from the same application, so both paths reach one database.
        varEventsRepository = new events_REPOSITORY(application);
    }

    //Method Getter Untuk Menampilkan Seluruh Data di Database
    public LiveData<List<entity_events>> getLiveAllEvents() {
        return varEventsRepository.getLiveAllEvents();
    }

    //Method Getter Untuk Menampilkan Seluruh Data di Database berdasarkan Type Favorite
    public LiveData<List<entity_events>> getLiveAllFavEventsASC() {
        return varEventsRepository.getLiveAllFavEventsASC();
    }

    //Method Getter Open Event berdasarkan EventID
    public entity_events getEventByID(Long id) {
        // Calls straight through with no thread switch shown here; whether this blocks depends on
        // the repository.
        return varEventsRepository.getEventByID(id);
    }

    //Method Getter Untuk Event-Event yang akan Datang
    public LiveData<List<eventsDAO.custNextevents>> findNextEventsDAO(Integer min_mmdd, Integer CurrentTahun) {
        // Bypasses the repository; the returned LiveData refreshes when the events table changes,
        // but both arguments are fixed for this instance, so a new date needs a new call.
        return varEventsDAO.findNextEventsDAO(min_mmdd, CurrentTahun);
    }

    //Untuk Input Data Ke Events
    public void insert(entity_events entityEvent) {
        varEventsRepository.insert(entityEvent);
    }

    //Untuk Update Data Events
    public void update(entity_events entityEvent) {
        varEventsRepository.update(entityEvent);
    }

    //Untuk Menghapus Semua Data di Database
    public void deleteAll() {
        // Removes every row, including system type 0 rows, unlike deleteAllNonSystemData.
        varEventsRepository.deleteAll();
    }

    //Untuk menghapus data
    public void delete(entity_events entityEvents) {
        varEventsRepository.deleteEvents(entityEvents);
    }
}
