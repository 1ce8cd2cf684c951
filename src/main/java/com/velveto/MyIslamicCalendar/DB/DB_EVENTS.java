/*
 * Room database holding the tbl_events table of entity_events, handed out as one process-wide
 * instance by getDatabase. Each time the database opens, a callback starts PopulateDbAsync, which
 * on a background thread inserts fourteen built-in Hijri events if the DAO reports no system
 * events yet. A schema version change without a migration drops and recreates the table.
 */
package com.velveto.MyIslamicCalendar.DB;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;

@Database(entities = {entity_events.class}, version = 1, exportSchema = false)
public abstract class DB_EVENTS extends RoomDatabase {
    public abstract eventsDAO varDAOevents();

    private static volatile DB_EVENTS INSTANCE;

    // Double-checked locking on the volatile INSTANCE builds the database at most once; using the
    // application context keeps an Activity from being held by the singleton.
    public static DB_EVENTS getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (DB_EVENTS.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            DB_EVENTS.class, "DB_ISLAMIC_CALENDAR")
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseEventsCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static final RoomDatabase.Callback sRoomDatabaseEventsCallback = new RoomDatabase.Callback() {
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            // Runs on every open, not only on creation; the emptiness check in doInBackground
            // stops the seed from being inserted twice.
            new PopulateDbAsync(INSTANCE).execute();
        }
    };

    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        /**
         * Parallel to eventsAwalTGLnya and eventsAwalBLNnya: index i gives a name, a day and a
         * month. For example, index 0 is day 1 of month 1, and indexes 5 to 10 put Laylat al-Qadr
         * on days 19, 21, 23, 25, 27 and 29 of month 9.
         */
        private static final String[] eventsAwal = {
                "Islamic New Year",
                "Mawlid",
                "Isra and Mi'raj",
                "Ramadhan",
                "Nuzul al-Qur'an",
                "Laylat al-Qadr",
                "Laylat al-Qadr",
                "Laylat al-Qadr",
                "Laylat al-Qadr",
                "Laylat al-Qadr",
                "Laylat al-Qadr",
                "Eid al-Fitr",
                "Day of Arafat",
                "Eid al-Adha"
        };

        private static final Integer[] eventsAwalTGLnya = {
                1, 12, 27, 1, 17, 19, 21, 23, 25, 27, 29, 1, 9, 10
        };

        private static final Integer[] eventsAwalBLNnya = {
                1, 3, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 12, 12
        };

        private final eventsDAO myLocalDao;

        PopulateDbAsync(DB_EVENTS db) {
            myLocalDao = db.varDAOevents();
        }

        @Override
        protected Void doInBackground(final Void... params) {

            // Seeds only when getSystemEvent returns an empty array.
            if (myLocalDao.getSystemEvent().length < 1) {
                for (int i = 0; i <= eventsAwal.length - 1; i++) {
                    // Each seed row has a null id, so the autoincrement key assigns one, plus a
                    // null year, type 0 and nulls for every profile and attachment field.
                    entity_events event = new entity_events(null, eventsAwal[i], eventsAwalTGLnya[i], eventsAwalBLNnya[i], null, 0, null, null, null, null, null, null, null);
                    myLocalDao.insert(event);
                }
            }

            return null;
        }
    }
}
