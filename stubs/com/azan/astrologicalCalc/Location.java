/*
 * Stand-in for the prayer-time library's location (not served by a registry here): latitude and
 * longitude in degrees, the GMT offset and daylight saving in hours.
 */
package com.azan.astrologicalCalc;

public class Location {
    final double latitude;
    final double longitude;
    final double gmtDiff;
    final int dst;

    public Location(double latitude, double longitude, double gmtDiff, int dst) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.gmtDiff = gmtDiff;
        this.dst = dst;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Hours to add to UTC for the local clock: the GMT offset plus daylight saving.
     */
    public double getClockOffset() {
        return gmtDiff + dst;
    }
}
