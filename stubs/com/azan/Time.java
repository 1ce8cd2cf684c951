/*
 * Stand-in for the prayer-time library's time of day (not served by a registry here); toString
 * gives "HH:mm:ss".
 */
package com.azan;

import java.util.Locale;

public class Time {
    private final int secondOfDay;

    /**
     * From local clock hours, wrapped into one day and rounded to the second.
     */
    Time(double hours) {
        secondOfDay = (int) Math.floorMod(Math.round(hours * 3600), 86400L);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", secondOfDay / 3600, secondOfDay / 60 % 60, secondOfDay % 60);
    }
}
