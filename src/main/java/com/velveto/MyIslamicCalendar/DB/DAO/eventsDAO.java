/*
 * Room data-access interface for the events table, turned into SQL calls by Room's generated code.
 * The list queries return LiveData, so observers get fresh rows whenever the table changes. Lookup
 * by id, the type-0 fetch and the deletes run synchronously on the caller's thread. The
 * upcoming-events query projects columns into custNextevents through column aliases.
 */
package com.velveto.MyIslamicCalendar.DB.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;

import java.util.List;

/*
Sebagai Penghubung antara Repository dengan Database
*/
@Dao
public interface eventsDAO {

    /* Method DAO Untuk Sebagai Query */

    @Query("SELECT * FROM events ORDER BY events_name")
    LiveData<List<entity_events>> getLiveAllEventsASC();

    /**
     * Returns only rows whose type is 1, sorted by name.
     */
    @Query("select * from events where events_type = 1 order by events_name asc")
    LiveData<List<entity_events>> getLiveAllFavEventsASC();

    /**
     * Room returns null when no row has this id.
     */
    @Query("select * from events where events_id = :id")
    entity_events getEventByID(Long id);

    @Query("select * from events where events_type = 0")
    entity_events[] getSystemEvent();

    @Query("delete from events")
    public void deleteAllEvents();

    /**
     * Keeps every row of type 0 and removes all others.
     */
    @Query("delete from events where events_type <> 0 ")
    public void deleteAllNonSystemData();

    /**
     * With tgl=10 and bln=3, this matches any day after the 10th in month 3; day 10 of month 3
     * when thn is 0; days up to the 10th in months 4 to 12 when thn is 0; and days up to the 10th
     * in month 1 when thn is 0.
     */
    @Query("select events_id as evID, events_name as evName, events_tgl as evTgl, events_bln as evBln, events_thn as evThn, events_type as evType, events_prof1 as evProf1, events_prof2 as evProf2, events_att1 as evAddTahunnya from events where ((events_tgl > :tgl AND events_bln = :bln) OR (events_tgl = :tgl AND events_bln = :bln AND events_thn = 0)  OR ( events_tgl <= :tgl AND events_bln > :bln AND events_bln <=12 AND events_thn = 0) OR ( events_tgl <= :tgl AND events_bln = 1 AND events_thn = 0)) order by events_bln, events_tgl, events_name")
    LiveData<List<custNextevents>> findNextEventsDAO(Integer tgl, Integer bln);

    //This is the Varient Query for Insert,Update, and Delete

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(entity_events... entityEvent);

    /**
     * Room matches the row by primary key and returns the number of rows changed, so 0 means no
     * row had that id.
     */
    @Update
    Integer update(entity_events entityEvent);

    @Delete
    void delete(entity_events entityEvent);

    /* Method DAO Untuk Sebagai Custom Entity Class */

    public class custNextevents {
        /**
         * Each field is filled from the query column alias with the same name, so renaming a field
         * needs the alias renamed too.
         */
        public Long evID;
        public String evName;
        public Integer evTgl;
        public Integer evBln;
        public Integer evThn;
        public Integer evType;
        public String evProf1;
        public String evProf2;
        public Integer evAddTahunnya;
    }

}
