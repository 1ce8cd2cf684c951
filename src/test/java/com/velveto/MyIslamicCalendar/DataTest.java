/*
 * Tests the events database directly through eventsDAO. It checks that the 14 holidays are seeded
 * once and survive a reopen, and that findNextEventsDAO lists the rest of the year before wrapping
 * into the next. It also checks that favourites hold only user rows and that
 * deleteAllNonSystemData keeps the holidays. Writes run on a separate executor thread, and
 * LiveData results are polled until they reach the expected size.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.DB.DB_EVENTS;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataTest extends TestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void holidaysAreSeededOnce() throws Exception {
        // A fresh database holds 14 rows. After closing and reopening it the count is still 14, so
        // seeding did not run a second time.
        assertEquals(14, openAndCount());
        closeDatabase();
        assertEquals(14, openAndCount());
    }

    @Test
    public void nextEventsWrapIntoNextYearAndFavouritesLeaveOutHolidays() throws Exception {
        eventsDAO dao = DB_EVENTS.getDatabase(app).varDAOevents();
        // The key is month * 100 + day, so 703 means 3 Rajab 1448. The list runs Isra and Mi'raj
        // (727) through Eid al-Adha (1210) as indices 0 to 11 in 1448, then Islamic New Year and
        // Mawlid in 1449.
        List<eventsDAO.custNextevents> next = values(dao.findNextEventsDAO(703, 1448), 14);
        assertEquals("Isra and Mi'raj", next.get(0).evName);
        assertEquals(Integer.valueOf(1448), next.get(0).evAddTahunnya);
        assertEquals("Eid al-Adha", next.get(11).evName);
        assertEquals(Integer.valueOf(1448), next.get(11).evAddTahunnya);
        assertEquals("Islamic New Year", next.get(12).evName);
        assertEquals(Integer.valueOf(1449), next.get(12).evAddTahunnya);
        assertEquals("Mawlid", next.get(13).evName);

        background(() -> dao.insert(new entity_events(null, "Family day", 5, 5, 1446, 1, null, null, null, null, null, null, null)));
        List<entity_events> favourites = values(dao.getLiveAllFavEventsASC(), 1);
        assertEquals("Family day", favourites.get(0).getM_events_name());
        // The 14 holidays plus the inserted user row make 15.
        assertEquals(15, values(dao.getLiveAllEventsASC(), 15).size());

        background(dao::deleteAllNonSystemData);
        assertEquals(0, values(dao.getLiveAllFavEventsASC(), 0).size());
        // Only the user row is gone; all 14 holidays remain.
        assertEquals(14, values(dao.getLiveAllEventsASC(), 14).size());

        // the 30th of Dhu al-Hijjah, the last key of the year, is still ahead
        background(() -> dao.insert(new entity_events(null, "Year end", 30, 12, 1446, 1, null, null, null, null, null, null, null)));
        // Key 1230 sorts after 1210, so Year end takes index 12 in 1448 and pushes the 1449 events
        // one place later.
        next = values(dao.findNextEventsDAO(703, 1448), 15);
        assertEquals("Year end", next.get(12).evName);
        assertEquals(Integer.valueOf(1448), next.get(12).evAddTahunnya);
    }

    /** Opens the database, waits for its seeding task (AsyncTask's serial executor) and counts the rows. */
    private int openAndCount() throws Exception {
        eventsDAO dao = DB_EVENTS.getDatabase(app).varDAOevents();
        // The first query, run off the test thread, opens the database and so queues its seeding
        // task.
        background(() -> dao.getEventByID(0L));
        CountDownLatch seeded = new CountDownLatch(1);
        // The serial executor runs tasks in order, so the latch opens only after the seeding task
        // queued earlier has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(seeded::countDown);
        assertTrue(seeded.await(5, TimeUnit.SECONDS));
        List<entity_events> all = values(dao.getLiveAllEventsASC(), -1);
        return all.size();
    }

    /** The LiveData's value once it holds the given number of rows (any, for -1). */
    private static <T> List<T> values(LiveData<List<T>> data, int size) {
        List<T> seen = new ArrayList<>();
        // A one-element array lets the observer lambda set the flag.
        boolean[] loaded = {false};
        // The observer keeps the latest emission. Polling then waits past earlier emissions until
        // the size matches.
        data.observeForever(rows -> {
            seen.clear();
            seen.addAll(rows);
            loaded[0] = true;
        });
        settle(() -> loaded[0] && (size < 0 || seen.size() == size));
        return seen;
    }

    private static void background(Runnable work) throws Exception {
        // get() with a timeout rethrows failures from the work and fails after 5 seconds instead
        // of hanging.
        Executors.newSingleThreadExecutor().submit(work).get(5, TimeUnit.SECONDS);
    }
}
