/*
 * Reads and writes rows of tbl_events through one RoomDatabase. The constructor builds the binding
 * adapters and shared delete statements once, and each write method then runs one of them inside
 * its own transaction. Each read method runs a SELECT, finds each column index by name and copies
 * every cursor row into an entity_events, or into a custNextevents for the upcoming-entries query.
 * The three LiveData methods give a Callable to the database's invalidation tracker, so the same
 * bound query runs again after tbl_events changes and observers receive a fresh list.
 * findNextEventsDAO joins two key ranges of the table into one list that wraps around from a
 * starting key.
 */
package com.velveto.MyIslamicCalendar.DB.DAO;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements eventsDAO by handing each operation to Room's adapter, statement and query classes.
 * Every field is final and assigned in the constructor, so the SQL text used by each operation
 * stays fixed for the instance's lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class eventsDAO_Impl implements eventsDAO {
  // Database that every statement and query runs on. It also supplies the transaction calls and
  // the invalidation tracker that the LiveData queries use.
  private final RoomDatabase __db;

  // Binds one entity_events to the 13-placeholder insert statement defined in the constructor.
  private final EntityInsertionAdapter<entity_events> __insertionAdapterOfentity_events;

  // Deletes a row keyed only by the entity's events_id; the other fields of the passed object are
  // not read.
  private final EntityDeletionOrUpdateAdapter<entity_events> __deletionAdapterOfentity_events;

  // Rewrites all 13 columns of the row whose events_id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<entity_events> __updateAdapterOfentity_events;

  // Reusable statement that removes every row whose events_type is not 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonSystemData;

  // Reusable statement that removes every row in tbl_events.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  // Only builds the adapters and shared statements; no SQL runs here. In each adapter, the order
  // of bind calls must match the column order in that adapter's createQuery string, or values land
  // in the wrong columns.
  public eventsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfentity_events = new EntityInsertionAdapter<entity_events>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing the
        // statement. So inserting an entity whose events_id already exists leaves the stored row
        // unchanged and raises no error.
        return "INSERT OR IGNORE INTO `tbl_events` (`events_id`,`events_name`,`events_tgl`,`events_bln`,`events_thn`,`events_type`,`events_prof1`,`events_prof2`,`events_att1`,`events_att2`,`events_att3`,`events_att4`,`events_att5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, entity_events value) {
        if (value.getM_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getM_id());
        }
        if (value.getM_events_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getM_events_name());
        }
        if (value.getM_events_tgl() == null) {
          stmt.bindNull(3);
        } else {
          // Integer fields such as this one are widened to long for bindLong; the column keeps
          // whatever integer value was set.
          stmt.bindLong(3, value.getM_events_tgl());
        }
        if (value.getM_events_bln() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getM_events_bln());
        }
        if (value.getM_events_thn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getM_events_thn());
        }
        if (value.getM_events_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getM_events_type());
        }
        if (value.getM_events_prof1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getM_events_prof1());
        }
        if (value.getM_events_prof2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getM_events_prof2());
        }
        if (value.getM_events_att1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getM_events_att1());
        }
        if (value.getM_events_att2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getM_events_att2());
        }
        if (value.getM_events_att3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getM_events_att3());
        }
        if (value.getM_events_att4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getM_events_att4());
        }
        if (value.getM_events_att5() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getM_events_att5());
        }
      }
    };
    this.__deletionAdapterOfentity_events = new EntityDeletionOrUpdateAdapter<entity_events>(__db) {
      @Override
      public String createQuery() {
        // Matches on events_id alone. An entity with a null id binds NULL, and because = NULL is
        // never true in SQL, nothing is deleted.
        return "DELETE FROM `tbl_events` WHERE `events_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, entity_events value) {
        if (value.getM_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getM_id());
        }
      }
    };
    this.__updateAdapterOfentity_events = new EntityDeletionOrUpdateAdapter<entity_events>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error. The id is
        // used twice: once in SET as placeholder 1 and once in WHERE as placeholder 14.
        return "UPDATE OR ABORT `tbl_events` SET `events_id` = ?,`events_name` = ?,`events_tgl` = ?,`events_bln` = ?,`events_thn` = ?,`events_type` = ?,`events_prof1` = ?,`events_prof2` = ?,`events_att1` = ?,`events_att2` = ?,`events_att3` = ?,`events_att4` = ?,`events_att5` = ? WHERE `events_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, entity_events value) {
        if (value.getM_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getM_id());
        }
        if (value.getM_events_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getM_events_name());
        }
        if (value.getM_events_tgl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getM_events_tgl());
        }
        if (value.getM_events_bln() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getM_events_bln());
        }
        if (value.getM_events_thn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getM_events_thn());
        }
        if (value.getM_events_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getM_events_type());
        }
        if (value.getM_events_prof1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getM_events_prof1());
        }
        if (value.getM_events_prof2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getM_events_prof2());
        }
        if (value.getM_events_att1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getM_events_att1());
        }
        if (value.getM_events_att2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getM_events_att2());
        }
        if (value.getM_events_att3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getM_events_att3());
        }
        if (value.getM_events_att4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getM_events_att4());
        }
        if (value.getM_events_att5() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getM_events_att5());
        }
        // Placeholder 14 is the WHERE key. It takes the same id as placeholder 1, so an update
        // rewrites the row in place and cannot move it to a different id.
        if (value.getM_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getM_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllNonSystemData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For a row whose events_type is NULL, != 0 evaluates to NULL rather than true. Such rows
        // are kept, along with the type-0 rows.
        final String _query = "DELETE FROM tbl_events where events_type != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the table is emptied but stays in place.
        final String _query = "DELETE FROM tbl_events ";
        return _query;
      }
    };
  }

  // All given entities are inserted in one transaction. Either every row that is not ignored is
  // written, or, if an exception escapes, none is. An empty varargs call commits an empty
  // transaction.
  @Override
  public void insert(final entity_events... events) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfentity_events.insert(events);
      // Marks the transaction for commit. Without this call, endTransaction in the finally block
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the database is never left in an open transaction.
      __db.endTransaction();
    }
  }

  // Removes the row with obj's id. Finding no matching row is not an error, and the affected count
  // from handle is discarded.
  @Override
  public void delete(final entity_events obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfentity_events.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the update changed, which is 0 when no row has obj's id (for example a
  // null id). The return statement is evaluated inside try, so the count is known before the
  // finally block ends the transaction.
  @Override
  public Integer update(final entity_events obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Accumulates handle's affected count; with one entity, the total is that single count.
      _total += __updateAdapterOfentity_events.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction and released in finally after it ends.
  // The compiled statement is therefore returned for reuse even if execution throws.
  @Override
  public void deleteAllNonSystemData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNonSystemData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNonSystemData.release(_stmt);
    }
  }

  // Same acquire, execute and release order as deleteAllNonSystemData, but with no filter, so
  // type-0 rows are removed too.
  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  // LiveData holding every row, sorted by events_bln and then events_tgl, both ascending because
  // ascending is also the default for events_bln. Rows that tie on both columns come back in no
  // guaranteed order.
  @Override
  public LiveData<List<entity_events>> getLiveAllEventsASC() {
    final String _sql = "SELECT * from tbl_events ORDER BY events_bln, events_tgl ASC";
    // Takes zero bind arguments. This query object stays in use for the LiveData's whole lifetime
    // and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker to run call() again after tbl_events is
    // written. The false argument means the query runs without being wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_events"}, false, new Callable<List<entity_events>>() {
      @Override
      public List<entity_events> call() throws Exception {
        // maybeCopy is false and there is no cancellation signal, so the cursor returned by the
        // database is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run. getColumnIndexOrThrow throws if the
          // result lacks a column, so a schema mismatch fails before any row is read.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "events_id");
          final int _cursorIndexOfMEventsName = CursorUtil.getColumnIndexOrThrow(_cursor, "events_name");
          final int _cursorIndexOfMEventsTgl = CursorUtil.getColumnIndexOrThrow(_cursor, "events_tgl");
          final int _cursorIndexOfMEventsBln = CursorUtil.getColumnIndexOrThrow(_cursor, "events_bln");
          final int _cursorIndexOfMEventsThn = CursorUtil.getColumnIndexOrThrow(_cursor, "events_thn");
          final int _cursorIndexOfMEventsType = CursorUtil.getColumnIndexOrThrow(_cursor, "events_type");
          final int _cursorIndexOfMEventsProf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof1");
          final int _cursorIndexOfMEventsProf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof2");
          final int _cursorIndexOfMEventsAtt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att1");
          final int _cursorIndexOfMEventsAtt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att2");
          final int _cursorIndexOfMEventsAtt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att3");
          final int _cursorIndexOfMEventsAtt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att4");
          final int _cursorIndexOfMEventsAtt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att5");
          // Sized to the row count so the list does not need to grow. An empty table yields an
          // empty list, not null.
          final List<entity_events> _result = new ArrayList<entity_events>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity_events _item;
            final Long _tmpM_id;
            // Numeric columns are checked with isNull because getLong and getInt return primitives
            // and cannot report SQL NULL. getString already returns null for NULL, so the text
            // columns below need no check.
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpM_id = null;
            } else {
              _tmpM_id = _cursor.getLong(_cursorIndexOfMId);
            }
            final String _tmpM_events_name;
            _tmpM_events_name = _cursor.getString(_cursorIndexOfMEventsName);
            final Integer _tmpM_events_tgl;
            if (_cursor.isNull(_cursorIndexOfMEventsTgl)) {
              _tmpM_events_tgl = null;
            } else {
              _tmpM_events_tgl = _cursor.getInt(_cursorIndexOfMEventsTgl);
            }
            final Integer _tmpM_events_bln;
            if (_cursor.isNull(_cursorIndexOfMEventsBln)) {
              _tmpM_events_bln = null;
            } else {
              _tmpM_events_bln = _cursor.getInt(_cursorIndexOfMEventsBln);
            }
            final Integer _tmpM_events_thn;
            if (_cursor.isNull(_cursorIndexOfMEventsThn)) {
              _tmpM_events_thn = null;
            } else {
              _tmpM_events_thn = _cursor.getInt(_cursorIndexOfMEventsThn);
            }
            final Integer _tmpM_events_type;
            if (_cursor.isNull(_cursorIndexOfMEventsType)) {
              _tmpM_events_type = null;
            } else {
              _tmpM_events_type = _cursor.getInt(_cursorIndexOfMEventsType);
            }
            final String _tmpM_events_prof1;
            _tmpM_events_prof1 = _cursor.getString(_cursorIndexOfMEventsProf1);
            final String _tmpM_events_prof2;
            _tmpM_events_prof2 = _cursor.getString(_cursorIndexOfMEventsProf2);
            final String _tmpM_events_att1;
            _tmpM_events_att1 = _cursor.getString(_cursorIndexOfMEventsAtt1);
            final String _tmpM_events_att2;
            _tmpM_events_att2 = _cursor.getString(_cursorIndexOfMEventsAtt2);
            final String _tmpM_events_att3;
            _tmpM_events_att3 = _cursor.getString(_cursorIndexOfMEventsAtt3);
            final String _tmpM_events_att4;
            _tmpM_events_att4 = _cursor.getString(_cursorIndexOfMEventsAtt4);
            final String _tmpM_events_att5;
            _tmpM_events_att5 = _cursor.getString(_cursorIndexOfMEventsAtt5);
            // The argument order must match entity_events' constructor: id, name, then tgl, bln,
            // thn, type, prof1, prof2 and att1 through att5.
            _item = new entity_events(_tmpM_id,_tmpM_events_name,_tmpM_events_tgl,_tmpM_events_bln,_tmpM_events_thn,_tmpM_events_type,_tmpM_events_prof1,_tmpM_events_prof2,_tmpM_events_att1,_tmpM_events_att2,_tmpM_events_att3,_tmpM_events_att4,_tmpM_events_att5);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // Releases the query only when this Callable is finalized. call() may run many times against
      // the same bound query, so it cannot be released after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getLiveAllEventsASC, restricted to rows whose events_type is greater than 0.
  // Type 0, negative types and NULL types are left out.
  @Override
  public LiveData<List<entity_events>> getLiveAllFavEventsASC() {
    final String _sql = "SELECT * from tbl_events where events_type > 0 ORDER BY events_bln, events_tgl ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_events"}, false, new Callable<List<entity_events>>() {
      @Override
      public List<entity_events> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, exactly as in getLiveAllEventsASC.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "events_id");
          final int _cursorIndexOfMEventsName = CursorUtil.getColumnIndexOrThrow(_cursor, "events_name");
          final int _cursorIndexOfMEventsTgl = CursorUtil.getColumnIndexOrThrow(_cursor, "events_tgl");
          final int _cursorIndexOfMEventsBln = CursorUtil.getColumnIndexOrThrow(_cursor, "events_bln");
          final int _cursorIndexOfMEventsThn = CursorUtil.getColumnIndexOrThrow(_cursor, "events_thn");
          final int _cursorIndexOfMEventsType = CursorUtil.getColumnIndexOrThrow(_cursor, "events_type");
          final int _cursorIndexOfMEventsProf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof1");
          final int _cursorIndexOfMEventsProf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof2");
          final int _cursorIndexOfMEventsAtt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att1");
          final int _cursorIndexOfMEventsAtt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att2");
          final int _cursorIndexOfMEventsAtt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att3");
          final int _cursorIndexOfMEventsAtt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att4");
          final int _cursorIndexOfMEventsAtt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att5");
          // When no row has a positive type, the observers receive an empty list.
          final List<entity_events> _result = new ArrayList<entity_events>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity_events _item;
            final Long _tmpM_id;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpM_id = null;
            } else {
              _tmpM_id = _cursor.getLong(_cursorIndexOfMId);
            }
            final String _tmpM_events_name;
            _tmpM_events_name = _cursor.getString(_cursorIndexOfMEventsName);
            final Integer _tmpM_events_tgl;
            if (_cursor.isNull(_cursorIndexOfMEventsTgl)) {
              _tmpM_events_tgl = null;
            } else {
              _tmpM_events_tgl = _cursor.getInt(_cursorIndexOfMEventsTgl);
            }
            final Integer _tmpM_events_bln;
            if (_cursor.isNull(_cursorIndexOfMEventsBln)) {
              _tmpM_events_bln = null;
            } else {
              _tmpM_events_bln = _cursor.getInt(_cursorIndexOfMEventsBln);
            }
            final Integer _tmpM_events_thn;
            if (_cursor.isNull(_cursorIndexOfMEventsThn)) {
              _tmpM_events_thn = null;
            } else {
              _tmpM_events_thn = _cursor.getInt(_cursorIndexOfMEventsThn);
            }
            final Integer _tmpM_events_type;
            if (_cursor.isNull(_cursorIndexOfMEventsType)) {
              _tmpM_events_type = null;
            } else {
              _tmpM_events_type = _cursor.getInt(_cursorIndexOfMEventsType);
            }
            final String _tmpM_events_prof1;
            _tmpM_events_prof1 = _cursor.getString(_cursorIndexOfMEventsProf1);
            final String _tmpM_events_prof2;
            _tmpM_events_prof2 = _cursor.getString(_cursorIndexOfMEventsProf2);
            final String _tmpM_events_att1;
            _tmpM_events_att1 = _cursor.getString(_cursorIndexOfMEventsAtt1);
            final String _tmpM_events_att2;
            _tmpM_events_att2 = _cursor.getString(_cursorIndexOfMEventsAtt2);
            final String _tmpM_events_att3;
            _tmpM_events_att3 = _cursor.getString(_cursorIndexOfMEventsAtt3);
            final String _tmpM_events_att4;
            _tmpM_events_att4 = _cursor.getString(_cursorIndexOfMEventsAtt4);
            final String _tmpM_events_att5;
            _tmpM_events_att5 = _cursor.getString(_cursorIndexOfMEventsAtt5);
            _item = new entity_events(_tmpM_id,_tmpM_events_name,_tmpM_events_tgl,_tmpM_events_bln,_tmpM_events_thn,_tmpM_events_type,_tmpM_events_prof1,_tmpM_events_prof2,_tmpM_events_att1,_tmpM_events_att2,_tmpM_events_att3,_tmpM_events_att4,_tmpM_events_att5);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive for as long as the LiveData may call call() again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an array of length 0 or 1, because LIMIT 1 caps the rows and the array is sized from
  // the cursor count. With no type-0 row the result is an empty array, not null. With several
  // type-0 rows, which one comes back is not fixed, since there is no ORDER BY.
  @Override
  public entity_events[] getSystemEvent() {
    // In SQLite, == means the same as =.
    final String _sql = "SELECT * from tbl_events where events_type == 0 LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData methods, this query runs once, on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "events_id");
      final int _cursorIndexOfMEventsName = CursorUtil.getColumnIndexOrThrow(_cursor, "events_name");
      final int _cursorIndexOfMEventsTgl = CursorUtil.getColumnIndexOrThrow(_cursor, "events_tgl");
      final int _cursorIndexOfMEventsBln = CursorUtil.getColumnIndexOrThrow(_cursor, "events_bln");
      final int _cursorIndexOfMEventsThn = CursorUtil.getColumnIndexOrThrow(_cursor, "events_thn");
      final int _cursorIndexOfMEventsType = CursorUtil.getColumnIndexOrThrow(_cursor, "events_type");
      final int _cursorIndexOfMEventsProf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof1");
      final int _cursorIndexOfMEventsProf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof2");
      final int _cursorIndexOfMEventsAtt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att1");
      final int _cursorIndexOfMEventsAtt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att2");
      final int _cursorIndexOfMEventsAtt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att3");
      final int _cursorIndexOfMEventsAtt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att4");
      final int _cursorIndexOfMEventsAtt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att5");
      final entity_events[] _result = new entity_events[_cursor.getCount()];
      // Fills the array in cursor order. The index never exceeds the array length because the loop
      // runs exactly getCount times.
      int _index = 0;
      while(_cursor.moveToNext()) {
        final entity_events _item;
        final Long _tmpM_id;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpM_id = null;
        } else {
          _tmpM_id = _cursor.getLong(_cursorIndexOfMId);
        }
        final String _tmpM_events_name;
        _tmpM_events_name = _cursor.getString(_cursorIndexOfMEventsName);
        final Integer _tmpM_events_tgl;
        if (_cursor.isNull(_cursorIndexOfMEventsTgl)) {
          _tmpM_events_tgl = null;
        } else {
          _tmpM_events_tgl = _cursor.getInt(_cursorIndexOfMEventsTgl);
        }
        final Integer _tmpM_events_bln;
        if (_cursor.isNull(_cursorIndexOfMEventsBln)) {
          _tmpM_events_bln = null;
        } else {
          _tmpM_events_bln = _cursor.getInt(_cursorIndexOfMEventsBln);
        }
        final Integer _tmpM_events_thn;
        if (_cursor.isNull(_cursorIndexOfMEventsThn)) {
          _tmpM_events_thn = null;
        } else {
          _tmpM_events_thn = _cursor.getInt(_cursorIndexOfMEventsThn);
        }
        final Integer _tmpM_events_type;
        if (_cursor.isNull(_cursorIndexOfMEventsType)) {
          _tmpM_events_type = null;
        } else {
          _tmpM_events_type = _cursor.getInt(_cursorIndexOfMEventsType);
        }
        final String _tmpM_events_prof1;
        _tmpM_events_prof1 = _cursor.getString(_cursorIndexOfMEventsProf1);
        final String _tmpM_events_prof2;
        _tmpM_events_prof2 = _cursor.getString(_cursorIndexOfMEventsProf2);
        final String _tmpM_events_att1;
        _tmpM_events_att1 = _cursor.getString(_cursorIndexOfMEventsAtt1);
        final String _tmpM_events_att2;
        _tmpM_events_att2 = _cursor.getString(_cursorIndexOfMEventsAtt2);
        final String _tmpM_events_att3;
        _tmpM_events_att3 = _cursor.getString(_cursorIndexOfMEventsAtt3);
        final String _tmpM_events_att4;
        _tmpM_events_att4 = _cursor.getString(_cursorIndexOfMEventsAtt4);
        final String _tmpM_events_att5;
        _tmpM_events_att5 = _cursor.getString(_cursorIndexOfMEventsAtt5);
        _item = new entity_events(_tmpM_id,_tmpM_events_name,_tmpM_events_tgl,_tmpM_events_bln,_tmpM_events_thn,_tmpM_events_type,_tmpM_events_prof1,_tmpM_events_prof2,_tmpM_events_att1,_tmpM_events_att2,_tmpM_events_att3,_tmpM_events_att4,_tmpM_events_att5);
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its single use, because nothing will run this query again.
      _statement.release();
    }
  }

  // Fetches one row by id and returns null when none matches. A null id binds NULL, and events_id
  // = NULL is never true, so the result is null in that case too.
  @Override
  public entity_events getEventByID(final Long id) {
    final String _sql = "SELECT * from tbl_events where events_id = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The boxed Long is unboxed here, which is safe because the null case took the branch above.
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "events_id");
      final int _cursorIndexOfMEventsName = CursorUtil.getColumnIndexOrThrow(_cursor, "events_name");
      final int _cursorIndexOfMEventsTgl = CursorUtil.getColumnIndexOrThrow(_cursor, "events_tgl");
      final int _cursorIndexOfMEventsBln = CursorUtil.getColumnIndexOrThrow(_cursor, "events_bln");
      final int _cursorIndexOfMEventsThn = CursorUtil.getColumnIndexOrThrow(_cursor, "events_thn");
      final int _cursorIndexOfMEventsType = CursorUtil.getColumnIndexOrThrow(_cursor, "events_type");
      final int _cursorIndexOfMEventsProf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof1");
      final int _cursorIndexOfMEventsProf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_prof2");
      final int _cursorIndexOfMEventsAtt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att1");
      final int _cursorIndexOfMEventsAtt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att2");
      final int _cursorIndexOfMEventsAtt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att3");
      final int _cursorIndexOfMEventsAtt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att4");
      final int _cursorIndexOfMEventsAtt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "events_att5");
      final entity_events _result;
      // moveToFirst returns false on an empty cursor, and that case selects the null result.
      if(_cursor.moveToFirst()) {
        final Long _tmpM_id;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpM_id = null;
        } else {
          _tmpM_id = _cursor.getLong(_cursorIndexOfMId);
        }
        final String _tmpM_events_name;
        _tmpM_events_name = _cursor.getString(_cursorIndexOfMEventsName);
        final Integer _tmpM_events_tgl;
        if (_cursor.isNull(_cursorIndexOfMEventsTgl)) {
          _tmpM_events_tgl = null;
        } else {
          _tmpM_events_tgl = _cursor.getInt(_cursorIndexOfMEventsTgl);
        }
        final Integer _tmpM_events_bln;
        if (_cursor.isNull(_cursorIndexOfMEventsBln)) {
          _tmpM_events_bln = null;
        } else {
          _tmpM_events_bln = _cursor.getInt(_cursorIndexOfMEventsBln);
        }
        final Integer _tmpM_events_thn;
        if (_cursor.isNull(_cursorIndexOfMEventsThn)) {
          _tmpM_events_thn = null;
        } else {
          _tmpM_events_thn = _cursor.getInt(_cursorIndexOfMEventsThn);
        }
        final Integer _tmpM_events_type;
        if (_cursor.isNull(_cursorIndexOfMEventsType)) {
          _tmpM_events_type = null;
        } else {
          _tmpM_events_type = _cursor.getInt(_cursorIndexOfMEventsType);
        }
        final String _tmpM_events_prof1;
        _tmpM_events_prof1 = _cursor.getString(_cursorIndexOfMEventsProf1);
        final String _tmpM_events_prof2;
        _tmpM_events_prof2 = _cursor.getString(_cursorIndexOfMEventsProf2);
        final String _tmpM_events_att1;
        _tmpM_events_att1 = _cursor.getString(_cursorIndexOfMEventsAtt1);
        final String _tmpM_events_att2;
        _tmpM_events_att2 = _cursor.getString(_cursorIndexOfMEventsAtt2);
        final String _tmpM_events_att3;
        _tmpM_events_att3 = _cursor.getString(_cursorIndexOfMEventsAtt3);
        final String _tmpM_events_att4;
        _tmpM_events_att4 = _cursor.getString(_cursorIndexOfMEventsAtt4);
        final String _tmpM_events_att5;
        _tmpM_events_att5 = _cursor.getString(_cursorIndexOfMEventsAtt5);
        _result = new entity_events(_tmpM_id,_tmpM_events_name,_tmpM_events_tgl,_tmpM_events_bln,_tmpM_events_thn,_tmpM_events_type,_tmpM_events_prof1,_tmpM_events_prof2,_tmpM_events_att1,_tmpM_events_att2,_tmpM_events_att3,_tmpM_events_att4,_tmpM_events_att5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Example: with min_mmdd 1115 and CurrentTahun 10, a row keyed 1120 gets evAddTahunnya 10 and a
  // row keyed 305 gets 11, so 1120 is listed before 305. A null min_mmdd makes every range test
  // NULL and the list empty. A null CurrentTahun still returns rows, but evAddTahunnya is null in
  // both parts, because NULL+1 is NULL.
  @Override
  public LiveData<List<custNextevents>> findNextEventsDAO(final Integer min_mmdd, final Integer CurrentTahun) {
    // A row's key is events_bln followed by events_tgl padded to two digits, read as an integer.
    // For events_bln 3 and events_tgl 7, '00'||7 gives '007', substr(...,-2,2) gives '07', and
    // '3'||'07' casts to 307. The first SELECT keeps keys from min_mmdd through 1230 and tags them
    // CurrentTahun. The second keeps keys from 101 up to but not including min_mmdd and tags them
    // CurrentTahun+1.
    final String _sql = "SELECT tbl_events.events_id AS evID, tbl_events.events_name AS evName, tbl_events.events_tgl AS evTgl, tbl_events.events_bln AS evBln, tbl_events.events_thn AS evThn, tbl_events.events_type AS evType , tbl_events.events_prof1 AS evProf1, tbl_events.events_prof2 AS evProf2, ? AS evAddTahunnya FROM tbl_events WHERE CAST(events_bln||substr('00'||CAST(events_tgl AS INTEGER), -2,2) AS INTEGER) >= ? and CAST(events_bln||substr('00'||CAST(events_tgl AS INTEGER), -2,2) AS INTEGER) <= 1230   UNION ALL  SELECT tbl_events.events_id AS evID, tbl_events.events_name AS evName, tbl_events.events_tgl AS evTgl, tbl_events.events_bln AS evBln, tbl_events.events_thn AS evThn, tbl_events.events_type AS evType, tbl_events.events_prof1 AS evProf1, tbl_events.events_prof2 AS evProf2, ?+1 AS evAddTahunnya FROM tbl_events WHERE CAST(events_bln||substr('00'||CAST(events_tgl AS INTEGER), -2,2) AS INTEGER) >= 101 and CAST(events_bln||substr('00'||CAST(events_tgl AS INTEGER), -2,2) AS INTEGER) < ? ORDER BY evAddTahunnya , events_bln, events_tgl";
    // Four bind slots, one for each ? in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indexes follow the order in which the ? marks appear. Slot 1 is the first part's year
    // tag, 2 is its lower key bound, 3 is the base of the second part's tag, and 4 is the second
    // part's upper key bound.
    int _argIndex = 1;
    if (CurrentTahun == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, CurrentTahun);
    }
    _argIndex = 2;
    if (min_mmdd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, min_mmdd);
    }
    // CurrentTahun is bound a second time because the second SELECT adds 1 to its own copy.
    _argIndex = 3;
    if (CurrentTahun == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, CurrentTahun);
    }
    // min_mmdd is bound again as the exclusive upper bound, so no key falls in both parts.
    _argIndex = 4;
    if (min_mmdd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, min_mmdd);
    }
    // The bindings are fixed once here, so every run after a tbl_events change reuses the same
    // min_mmdd and CurrentTahun. A new starting key needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_events"}, false, new Callable<List<custNextevents>>() {
      @Override
      public List<custNextevents> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by their AS aliases, not by the table's column names. The att
          // columns are not selected by this query.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "evID");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "evName");
          final int _cursorIndexOfMTgl = CursorUtil.getColumnIndexOrThrow(_cursor, "evTgl");
          final int _cursorIndexOfMBln = CursorUtil.getColumnIndexOrThrow(_cursor, "evBln");
          final int _cursorIndexOfMThn = CursorUtil.getColumnIndexOrThrow(_cursor, "evThn");
          final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "evType");
          final int _cursorIndexOfMProf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "evProf1");
          final int _cursorIndexOfMProf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "evProf2");
          final int _cursorIndexOfMTahunnya = CursorUtil.getColumnIndexOrThrow(_cursor, "evAddTahunnya");
          final List<custNextevents> _result = new ArrayList<custNextevents>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final custNextevents _item;
            final Long _tmpEvID;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpEvID = null;
            } else {
              _tmpEvID = _cursor.getLong(_cursorIndexOfMId);
            }
            final Integer _tmpEvTgl;
            if (_cursor.isNull(_cursorIndexOfMTgl)) {
              _tmpEvTgl = null;
            } else {
              _tmpEvTgl = _cursor.getInt(_cursorIndexOfMTgl);
            }
            final Integer _tmpEvBln;
            if (_cursor.isNull(_cursorIndexOfMBln)) {
              _tmpEvBln = null;
            } else {
              _tmpEvBln = _cursor.getInt(_cursorIndexOfMBln);
            }
            final Integer _tmpEvThn;
            if (_cursor.isNull(_cursorIndexOfMThn)) {
              _tmpEvThn = null;
            } else {
              _tmpEvThn = _cursor.getInt(_cursorIndexOfMThn);
            }
            final Integer _tmpEvType;
            if (_cursor.isNull(_cursorIndexOfMType)) {
              _tmpEvType = null;
            } else {
              _tmpEvType = _cursor.getInt(_cursorIndexOfMType);
            }
            // Holds the year tag chosen by whichever SELECT produced the row: CurrentTahun or
            // CurrentTahun+1.
            final Integer _tmpEvNextThn;
            if (_cursor.isNull(_cursorIndexOfMTahunnya)) {
              _tmpEvNextThn = null;
            } else {
              _tmpEvNextThn = _cursor.getInt(_cursorIndexOfMTahunnya);
            }
            // custNextevents is filled through its fields rather than a constructor. The text
            // fields are read directly, since getString yields null for NULL.
            _item = new custNextevents();
            _item.evID = _tmpEvID;
            _item.evTgl = _tmpEvTgl;
            _item.evBln = _tmpEvBln;
            _item.evThn = _tmpEvThn;
            _item.evType = _tmpEvType;
            _item.evAddTahunnya = _tmpEvNextThn;
            _item.evName = _cursor.getString(_cursorIndexOfMName);
            _item.evProf1 = _cursor.getString(_cursorIndexOfMProf1);
            _item.evProf2 = _cursor.getString(_cursorIndexOfMProf2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is finalized, as with the other LiveData queries, because
      // the four bound values must persist across runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
