package com.velveto.MyIslamicCalendar.DB.CONVERTER;

import androidx.room.TypeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {
    // Method Converter untuk Konversi Real TimeStamp
    // The methods below are synchronized, as this one formatter is not thread-safe.
    static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @TypeConverter
    public static synchronized Date fromTimestamp(String value) {
        if (value != null) {
            try {
                // Unparseable text is logged and treated as null; the pattern has no time zone, so
                // the default zone is used both ways.
                return df.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @TypeConverter
    public static synchronized String dateToTimestamp(Date date) {
        // Stored text uses the same pattern as parsing, so values round-trip at second precision.
        return date == null ? null : df.format(date);
    }
}
