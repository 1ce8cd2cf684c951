/*
 * Stand-in for the prayer-time library's date (not served by a registry here): a Gregorian day,
 * month (1-based) and year.
 */
package com.azan.astrologicalCalc;

public class SimpleDate {
    final int day;
    final int month;
    final int year;

    public SimpleDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    /**
     * Julian day at 0h UT of this date.
     */
    public double getJulianDay() {
        int y = year, m = month;
        if (m <= 2) {
            y -= 1;
            m += 12;
        }
        int a = y / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + day + b - 1524.5;
    }
}
