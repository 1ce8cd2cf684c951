/*
 * Concrete Room database behind DB_EVENTS. It builds the SQLite open helper, whose delegate
 * creates, drops, opens and validates the single tbl_events table. It also sets up change tracking
 * for that table and lazily creates one eventsDAO_Impl. On each open, RoomOpenHelper checks the
 * stored identity hash, and onValidateSchema compares the live table with the columns expected for
 * entity_events; any difference is reported as a failed ValidationResult. The callbacks registered
 * in DB_EVENTS.getDatabase are forwarded from onCreate, onOpen and dropAllTables.
 */
package com.velveto.MyIslamicCalendar.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DB_EVENTS_Impl extends DB_EVENTS {
    /**
     * Volatile so the unsynchronized first check in varDAOevents sees a fully constructed DAO.
     */
    private volatile eventsDAO _eventsDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) matches version = 1 on DB_EVENTS; the two trailing strings are the identity
        // hashes RoomOpenHelper compares with the one stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The NOT NULL columns here (name, tgl, bln, type, and the id key) must match the
                // notNull flags in onValidateSchema, or every open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_events` (`events_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `events_name` TEXT NOT NULL, `events_tgl` INTEGER NOT NULL, `events_bln` INTEGER NOT NULL, `events_thn` INTEGER, `events_type` INTEGER NOT NULL, `events_prof1` TEXT, `events_prof2` TEXT, `events_att1` TEXT, `events_att2` TEXT, `events_att3` TEXT, `events_att4` TEXT, `events_att5` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash passed to RoomOpenHelper below, so later opens of
                // this file recognise the schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78429b61fab91f9fd5ac5e5fa5cd6b97')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tbl_events`");
                // Called on a destructive migration; each registered callback is told after the
                // table is dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before user callbacks run, so a
                // callback that queries sees a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns: name, SQL type, notNull, and primary key position, which is 1
                // only for events_id.
                final HashMap<String, TableInfo.Column> _columnsTbleventsEntity = new HashMap<String, TableInfo.Column>(13);
                _columnsTbleventsEntity.put("events_id", new TableInfo.Column("events_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_name", new TableInfo.Column("events_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_tgl", new TableInfo.Column("events_tgl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_bln", new TableInfo.Column("events_bln", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_thn", new TableInfo.Column("events_thn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_type", new TableInfo.Column("events_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_prof1", new TableInfo.Column("events_prof1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_prof2", new TableInfo.Column("events_prof2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_att1", new TableInfo.Column("events_att1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_att2", new TableInfo.Column("events_att2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_att3", new TableInfo.Column("events_att3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_att4", new TableInfo.Column("events_att4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbleventsEntity.put("events_att5", new TableInfo.Column("events_att5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbleventsEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbleventsEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbleventsEntity = new TableInfo("tbl_events", _columnsTbleventsEntity, _foreignKeysTbleventsEntity, _indicesTbleventsEntity);
                // TableInfo.equals compares columns, foreign keys and indices. If the file had
                // events_thn as NOT NULL, this check would fail and the message would list both
                // the Expected and the Found shapes.
                final TableInfo _existingTbleventsEntity = TableInfo.read(_db, "tbl_events");
                if (! _infoTbleventsEntity.equals(_existingTbleventsEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_events(com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events).\n"
                            + " Expected:\n" + _infoTbleventsEntity + "\n"
                            + " Found:\n" + _existingTbleventsEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "78429b61fab91f9fd5ac5e5fa5cd6b97", "82955752171da12cd91314cbbe7c48f6");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tbl_events is observed, so LiveData or Flow queries on it are refreshed when it
        // changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_events");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs in a transaction that is always ended in finally, even if the delete
            // throws.
            _db.execSQL("DELETE FROM `tbl_events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete, the WAL is checkpointed and the file compacted; VACUUM is skipped
            // while an outer transaction is still open, since SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public eventsDAO varDAOevents() {
        // Same double-checked pattern as getDatabase: the lock is taken only until the DAO exists.
        if (_eventsDAO != null) {
            return _eventsDAO;
        } else {
            synchronized(this) {
                if(_eventsDAO == null) {
                    _eventsDAO = new eventsDAO_Impl(this);
                }
                return _eventsDAO;
            }
        }
    }
}
