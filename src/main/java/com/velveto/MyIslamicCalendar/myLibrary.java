package com.velveto.MyIslamicCalendar;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shared date helpers: Hijri dates are Umm al-Qura (UmmalquraCalendar) with 1-based months where
 * they come from the database, Gregorian dates are written out in English.
 */
public class myLibrary {

    /**
     * Index 0 is Sunday. fNamaHariHijr shifts Calendar.DAY_OF_WEEK down by Calendar.SUNDAY (1) to
     * match.
     */
    private static final String[] NAMA_HARI_HIJR = {
            "Al-Ahad", "Al-Ithnayn", "Ath-Thulatha'", "Al-Arbi'a", "Al-Khamis", "Al-Jumu'ah", "As-Sabt"
    };

    /**
     * Today as [0] Hijri day, [1] Hijri month (Calendar.MONTH, 0-based), [2] Hijri year, [3] Hijri
     * weekday name, [4] "month name, year H", [5] the Gregorian date written out.
     */
    public static String[] today_date_is() {
        // [1] is 0-based, unlike stored months: Ramadhan is 8 here but 9 in the database.
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        return new String[]{
                Integer.toString(hijri.get(Calendar.DAY_OF_MONTH)),
                Integer.toString(hijri.get(Calendar.MONTH)),
                Integer.toString(hijri.get(Calendar.YEAR)),
                fNamaHariHijr(hijri.get(Calendar.DAY_OF_WEEK)),
                hijri.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, Locale.ENGLISH) + ", " + hijri.get(Calendar.YEAR) + " H",
                gregDateFull(hijri.getTime())
        };
    }

    /**
     * Arabic weekday name, in Latin letters, of a Calendar.DAY_OF_WEEK (1 = Sunday).
     */
    public static String fNamaHariHijr(int dayOfWeek) {
        // 1 gives "Al-Ahad" and 7 gives "As-Sabt". Anything outside 1..7 throws
        // ArrayIndexOutOfBoundsException.
        return NAMA_HARI_HIJR[dayOfWeek - Calendar.SUNDAY];
    }

    /**
     * A stored Hijri date (month 1-based) as e.g. "1 Ramadhan 1445 H".
     */
    public static String cust_convHijri2HijriDateFull(int tgl, int bln, int thn) {
        // Day and month are read back from the calendar, so an overflowing 30th is shown as the
        // 1st of the next month.
        UmmalquraCalendar hijri = hijriDate(tgl, bln, thn);
        return hijri.get(Calendar.DAY_OF_MONTH) + " " + hijri.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, Locale.ENGLISH)
                + " " + hijri.get(Calendar.YEAR) + " H";
    }

    /**
     * The same day as a stored Hijri date (month 1-based), written out in Gregorian.
     */
    public static String cust_convHijri2GregDateFull(int tgl, int bln, int thn) {
        return gregDateFull(cust_convHijri2GregDateForDiff(tgl, bln, thn));
    }

    /**
     * Start of the Gregorian day of a stored Hijri date (month 1-based).
     */
    public static Date cust_convHijri2GregDateForDiff(int tgl, int bln, int thn) {
        return hijriDate(tgl, bln, thn).getTime();
    }

    /**
     * Counted from the first of the month, so a 30th that a 29-day month lacks (a yearly event)
     * falls on the first of the next month.
     */
    private static UmmalquraCalendar hijriDate(int tgl, int bln, int thn) {
        // bln - 1 turns the stored 1-based month into Calendar's 0-based one. Example: (30, 9,
        // 1445), if that Ramadhan has 29 days, becomes 1 Shawwal.
        UmmalquraCalendar hijri = new UmmalquraCalendar(thn, bln - 1, 1);
        hijri.add(Calendar.DATE, tgl - 1);
        return hijri;
    }

    /**
     * Whole days from today to the given day: "Today", "Tomorrow" or "N days left".
     */
    public static String findDifference(Date target) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Rounding absorbs a DST hour: 23 h between midnights still counts as 1 day. A target
        // later in the day rounds too, so 13 h ahead gives "Tomorrow". A past day gives a negative
        // count, e.g. "-2 days left".
        long days = Math.round((target.getTime() - today.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
        if (days == 0) return "Today";
        if (days == 1) return "Tomorrow";
        return days + " days left";
    }

    /**
     * Icon of an event type, as AddCustEventsActivity pairs them with types 1..4.
     */
    public static int selectIcon(int type) {
        // Any type outside 1..4, including 0, gets ic_masjidstar.
        switch (type) {
            case 1: return R.mipmap.ic_mosaic1;
            case 2: return R.mipmap.ic_mosaic2;
            case 3: return R.mipmap.ic_mosaic3;
            case 4: return R.mipmap.ic_mosaic4;
            default: return R.mipmap.ic_masjidstar;
        }
    }

    /**
     * Mode 0: "Selisih Detik" when target is less than a minute ahead, "Selisih Positif" when
     * further ahead, "Selisih Negatif" when passed. Other modes: the time left as "hh:mm:ss", or ""
     * when passed. A null target gives "".
     */
    public static String TimeDifference(Date now, Date target, int mode) {
        if (target == null) return "";
        long selisih = target.getTime() - now.getTime();
        if (mode == 0) {
            if (selisih < 0) return "Selisih Negatif";
            // Exactly 0 ms left counts as "Selisih Detik"; exactly 60 000 ms is already "Selisih
            // Positif".
            return selisih < TimeUnit.MINUTES.toMillis(1) ? "Selisih Detik" : "Selisih Positif";
        }
        if (selisih < 0) return "";
        long detik = selisih / 1000;
        // Example: 3 725 000 ms is 3725 s, giving "01:02:05". Leftover milliseconds are dropped,
        // and hours do not wrap at 24, so 25 h shows "25:00:00".
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", detik / 3600, (detik / 60) % 60, detik % 60);
    }

    private static String gregDateFull(Date date) {
        // A new format on every call, because SimpleDateFormat is not thread-safe. Uses the
        // default time zone, e.g. "Monday, 11 March 2024".
        return new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(date);
    }
}
