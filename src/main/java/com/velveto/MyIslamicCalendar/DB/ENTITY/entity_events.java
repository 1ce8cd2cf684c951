/*
 * Maps one row of the events table and can also be passed between Android components as a
 * Parcelable. Every stored field is final and is set only by one of the two constructors, so an
 * instance is never changed after it is built; a change is saved by building a new object and
 * passing it to update. Room builds objects from database rows through the all-arguments
 * constructor. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order. The showMenu flag is not stored in the table, but it is carried through a Parcel.
 */
package com.velveto.MyIslamicCalendar.DB.ENTITY;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "events")
public class entity_events implements Parcelable {

    /**
     * If m_id is null on insert, SQLite assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "events_id")
    private final Long m_id;

    @NonNull
    @ColumnInfo(name = "events_name")
    private final String m_events_name;

    @NonNull
    @ColumnInfo(name = "events_tgl")
    private final Integer m_events_tgl;

    @NonNull
    @ColumnInfo(name = "events_bln")
    private final Integer m_events_bln;

    @NonNull
    @ColumnInfo(name = "events_thn")
    private final Integer m_events_thn;

    @NonNull
    @ColumnInfo(name = "events_type")
    private final Integer m_events_type;

    @ColumnInfo(name = "events_prof1")
    private final String m_events_prof1;

    @ColumnInfo(name = "events_prof2")
    private final String m_events_prof2;

    @ColumnInfo(name = "events_att1")
    private final String m_events_att1;

    @ColumnInfo(name = "events_att2")
    private final String m_events_att2;

    @ColumnInfo(name = "events_att3")
    private final String m_events_att3;

    @ColumnInfo(name = "events_att4")
    private final String m_events_att4;

    @ColumnInfo(name = "events_att5")
    private final String m_events_att5;

    /**
     * Room ignores this flag, so an object loaded from the database starts with false; only a
     * Parcel round trip carries its value.
     */
    @Ignore
    boolean showMenu;

    //Varian Constructor buat Events yang bakal kita input, bukan yang sudah jadi
    public entity_events(Long m_id, @NonNull String m_events_name, @NonNull Integer m_events_tgl, @NonNull Integer m_events_bln, @NonNull Integer m_events_thn, @NonNull Integer m_events_type, String m_events_prof1, String m_events_prof2, String m_events_att1, String m_events_att2, String m_events_att3, String m_events_att4, String m_events_att5) {
        // The arguments are stored as given, with no checks; Room calls this constructor with the
        // column values.
        this.m_id = m_id;
        this.m_events_name = m_events_name;
        this.m_events_tgl = m_events_tgl;
        this.m_events_bln = m_events_bln;
        this.m_events_thn = m_events_thn;
        this.m_events_type = m_events_type;
        this.m_events_prof1 = m_events_prof1;
        this.m_events_prof2 = m_events_prof2;
        this.m_events_att1 = m_events_att1;
        this.m_events_att2 = m_events_att2;
        this.m_events_att3 = m_events_att3;
        this.m_events_att4 = m_events_att4;
        this.m_events_att5 = m_events_att5;
    }

    /**
     * Each Integer or Long field is preceded by a marker byte, where 0 means null and anything
     * else means a value follows. For example, id 5 arrives as byte 1 then long 5, while a null id
     * is just byte 0, and no long is read after it.
     */
    public entity_events(Parcel in) {
        if (in.readByte() == 0) {
            m_id = null;
        } else {
            m_id = in.readLong();
        }
        // readString returns null when a null string was written, so no marker byte is needed
        // here.
        m_events_name = in.readString();
        if (in.readByte() == 0) {
            m_events_tgl = null;
        } else {
            m_events_tgl = in.readInt();
        }
        if (in.readByte() == 0) {
            m_events_bln = null;
        } else {
            m_events_bln = in.readInt();
        }
        if (in.readByte() == 0) {
            m_events_thn = null;
        } else {
            m_events_thn = in.readInt();
        }
        if (in.readByte() == 0) {
            m_events_type = null;
        } else {
            m_events_type = in.readInt();
        }
        m_events_prof1 = in.readString();
        m_events_prof2 = in.readString();
        m_events_att1 = in.readString();
        m_events_att2 = in.readString();
        m_events_att3 = in.readString();
        m_events_att4 = in.readString();
        m_events_att5 = in.readString();
        // showMenu is read last because writeToParcel writes it last.
        showMenu = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds objects from a Parcel;
     * without it, unparcelling fails.
     */
    public static final Creator<entity_events> CREATOR = new Creator<entity_events>() {
        @Override
        public entity_events createFromParcel(Parcel in) {
            return new entity_events(in);
        }

        @Override
        public entity_events[] newArray(int size) {
            return new entity_events[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so the marker byte records whether a value follows.
        if (m_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(m_id);
        }
        // This write order is the contract that the Parcel constructor reads back; adding a field
        // means adding it at the same place in both methods.
        dest.writeString(m_events_name);
        if (m_events_tgl == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(m_events_tgl);
        }
        if (m_events_bln == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(m_events_bln);
        }
        if (m_events_thn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(m_events_thn);
        }
        if (m_events_type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(m_events_type);
        }
        dest.writeString(m_events_prof1);
        dest.writeString(m_events_prof2);
        dest.writeString(m_events_att1);
        dest.writeString(m_events_att2);
        dest.writeString(m_events_att3);
        dest.writeString(m_events_att4);
        dest.writeString(m_events_att5);
        // Written as 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (showMenu ? 1 : 0));
    }

    public Long getM_id() {
        return this.m_id;
    }

    public String getM_events_name() {
        return this.m_events_name;
    }

    public Integer getM_events_tgl() {
        return this.m_events_tgl;
    }

    public Integer getM_events_bln() {
        return this.m_events_bln;
    }

    public Integer getM_events_thn() {
        return this.m_events_thn;
    }

    public Integer getM_events_type() {
        return this.m_events_type;
    }

    public String getM_events_prof1() {
        return this.m_events_prof1;
    }

    public String getM_events_prof2() {
        return this.m_events_prof2;
    }

    public String getM_events_att1() {
        return this.m_events_att1;
    }

    public String getM_events_att2() {
        return this.m_events_att2;
    }

    public String getM_events_att3() {
        return this.m_events_att3;
    }

    public String getM_events_att4() {
        return this.m_events_att4;
    }

    public String getM_events_att5() {
        return this.m_events_att5;
    }

    /**
     * Screen-only state that lives apart from the stored columns.
     */
    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }
}
