/*
 * Stand-in for the prayer-time library (not served by a registry here). It computes the day's
 * times by the standard sun-position method: the sun's declination and the equation of time give
 * solar noon (Zuhr), and the hour angle at which the sun stands at a given altitude gives sunrise
 * and Maghrib (0.833 degrees below the horizon), Fajr and Isha (the method's twilight angles, or
 * Isha a fixed interval after Maghrib) and Asr (shadow factor 1 or 2). Where the sun never
 * reaches a twilight angle, Fajr and Isha are a seventh of the night (Maghrib to sunrise) from
 * sunrise and Maghrib. Imsaak is 10 minutes before Fajr.
 */
package com.azan;

import com.azan.astrologicalCalc.Location;
import com.azan.astrologicalCalc.SimpleDate;

public class Azan {
    private static final double SUNRISE_ANGLE = 0.833;
    private static final int IMSAAK_MINUTES = 10;

    private final Location location;
    private final Method method;

    public Azan(Location location, Method method) {
        this.location = location;
        this.method = method;
    }

    public AzanTimes getPrayerTimes(SimpleDate date) {
        double[] hours = solarHours(date);
        return new AzanTimes(clock(hours[0]), clock(hours[1]), clock(hours[2]), clock(hours[3]), clock(hours[4]), clock(hours[5]));
    }

    public Time getImsaak(SimpleDate date) {
        return clock(solarHours(date)[0] - IMSAAK_MINUTES / 60.0);
    }

    /**
     * Fajr, sunrise, Zuhr, Asr, Maghrib and Isha in local mean solar hours.
     */
    private double[] solarHours(SimpleDate date) {
        // Julian day of local midnight in mean solar time
        double jd = date.getJulianDay() - location.getLongitude() / (15 * 24);
        double lat = location.getLatitude();

        double fajr = noon(jd, 5) - hourAngle(jd, 5, method.fajrAngle);
        double sunrise = noon(jd, 6) - hourAngle(jd, 6, SUNRISE_ANGLE);
        double zuhr = noon(jd, 12);
        double decl = sun(jd + 13 / 24.0)[0];
        double asrAltitude = Math.toDegrees(Math.atan(1 / (method.asrShadow + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        double asr = noon(jd, 13) + hourAngle(jd, 13, -asrAltitude);
        double maghrib = noon(jd, 18) + hourAngle(jd, 18, SUNRISE_ANGLE);
        double isha = method.ishaaInterval > 0
                ? maghrib + method.ishaaInterval / 60.0
                : noon(jd, 18) + hourAngle(jd, 18, method.ishaaAngle);
        // where the sun never gets as low as a twilight angle, a seventh of the night
        double night = 24 + sunrise - maghrib;
        if (Double.isNaN(fajr)) fajr = sunrise - night / 7;
        if (Double.isNaN(isha)) isha = maghrib + night / 7;
        return new double[]{fajr, sunrise, zuhr, asr, maghrib, isha};
    }

    private Time clock(double solarHours) {
        return new Time(solarHours + location.getClockOffset() - location.getLongitude() / 15);
    }

    /**
     * Solar noon in local mean solar hours, with the sun taken at about the given hour.
     */
    private double noon(double jd, double aboutHour) {
        return 12 - sun(jd + aboutHour / 24)[1];
    }

    /**
     * Hours from noon until the sun stands the given degrees below the horizon.
     */
    private double hourAngle(double jd, double aboutHour, double degreesBelow) {
        double decl = Math.toRadians(sun(jd + aboutHour / 24)[0]);
        double lat = Math.toRadians(location.getLatitude());
        double cosH = (-Math.sin(Math.toRadians(degreesBelow)) - Math.sin(decl) * Math.sin(lat))
                / (Math.cos(decl) * Math.cos(lat));
        return Math.toDegrees(Math.acos(cosH)) / 15;
    }

    /**
     * The sun's declination (degrees) and the equation of time (hours) at a Julian day.
     */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = q / 15 - ra;
        eqt -= 24 * Math.floor(eqt / 24 + 0.5);
        return new double[]{Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), eqt};
    }
}
