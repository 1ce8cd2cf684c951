/*
 * Robolectric tests of myLibrary and PrefConfig rules. They cover Hijri-to-Gregorian and
 * Hijri-to-Hijri formatting across month and year edges, whole-day countdown labels, the
 * categories and HH:MM:SS format of TimeDifference, and what the preference getters return before
 * anything is saved. The class does not extend TestSupport, so no database cleanup runs after it.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void hijriDatesConvertAcrossMonthAndYearEdges() {
        assertEquals("Monday, 11 March 2024", myLibrary.cust_convHijri2GregDateFull(1, 9, 1445));
        assertEquals("1 Muharram 1446 H", myLibrary.cust_convHijri2HijriDateFull(1, 1, 1446));
        assertEquals("Sunday, 7 July 2024", myLibrary.cust_convHijri2GregDateFull(1, 1, 1446));
        // The last day of 1445 falls on the Saturday just before 1 Muharram 1446.
        assertEquals("Saturday, 6 July 2024", myLibrary.cust_convHijri2GregDateFull(30, 12, 1445));
        // Shawwal 1445 has 29 days: a yearly event on the 30th falls on the first of the next month
        assertEquals(myLibrary.cust_convHijri2HijriDateFull(1, 11, 1445), myLibrary.cust_convHijri2HijriDateFull(30, 10, 1445));
        assertEquals(myLibrary.cust_convHijri2GregDateFull(1, 11, 1445), myLibrary.cust_convHijri2GregDateFull(30, 10, 1445));
    }

    @Test
    public void daysLeftCountWholeDays() {
        // Only the hour and minute are zeroed, so day starts at today's midnight plus the current
        // seconds. Adding 1 and then 9 days gives "Tomorrow" and "10 days left".
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        assertEquals("Today", myLibrary.findDifference(day.getTime()));
        day.add(Calendar.DATE, 1);
        assertEquals("Tomorrow", myLibrary.findDifference(day.getTime()));
        day.add(Calendar.DATE, 9);
        assertEquals("10 days left", myLibrary.findDifference(day.getTime()));
    }

    @Test
    public void timeDifferenceCategoriesAndCountdown() {
        Date now = new Date();
        // In mode 0 the result is a category: 30 s ahead gives "Selisih Detik", 60 s ahead gives
        // "Selisih Positif", and 1 s behind gives "Selisih Negatif".
        assertEquals("Selisih Detik", myLibrary.TimeDifference(now, new Date(now.getTime() + 30000), 0));
        assertEquals("Selisih Positif", myLibrary.TimeDifference(now, new Date(now.getTime() + 60000), 0));
        assertEquals("Selisih Negatif", myLibrary.TimeDifference(now, new Date(now.getTime() - 1000), 0));
        // Mode 3 formats the gap as a countdown: 3723000 ms is 3723 s, which is 1 h 2 min 3 s, or
        // "01:02:03".
        assertEquals("01:02:03", myLibrary.TimeDifference(now, new Date(now.getTime() + 3723000), 3));
        // A null second date yields an empty string in both modes.
        assertEquals("", myLibrary.TimeDifference(now, null, 0));
        assertEquals("", myLibrary.TimeDifference(now, null, 3));
    }

    @Test
    public void unsetPreferencesMeanNoLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any save, latitude and longitude read as 0.0, the city as empty and DST as 0. A
        // negative longitude, once saved, is read back exactly.
        assertEquals(0.0, PrefConfig.loadPrefLatitude(app), 0);
        assertEquals(0.0, PrefConfig.loadPrefLongitude(app), 0);
        assertEquals("", PrefConfig.loadPrefKota(app));
        assertEquals(0, PrefConfig.loadPrefDST(app));
        PrefConfig.savePrefLongitude(app, -0.1278);
        assertEquals(-0.1278, PrefConfig.loadPrefLongitude(app), 0);
    }
}
