/*
 * Robolectric tests of the prayer-times tab, which is page 2 of MainActivity. Setup picks a time
 * zone and a GPS fix so that the next prayer is Zuhr, and the shadow Geocoder names every place
 * "Makkah" or fails while offline is set. Each test opens the tab, taps the pin and picks GPS or
 * the map. The shown times are checked against a separate NOAA solar calculation within 2.5
 * minutes, along with the countdown, the row highlight, offline naming, the saved preferences and
 * their restore on reopen. restoreZone resets the static zone and the offline flag so that they do
 * not leak into other tests.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The screen qualifier and the Geocoder shadow apply to every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayEventsFragmentTest.CityGeocoder.class, qualifiers = "h800dp")
public class PrayEventsFragmentTest extends TestSupport {

    /** The geocoder's answer: one address, "Makkah", or, offline, an IOException. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so a test can set it before the fragment asks for an address. restoreZone clears
         * it after each test.
         */
        static boolean offline;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // The coordinates and maxResults are ignored: every lookup gets the same single
            // address or the same failure.
            if (offline) throw new IOException("offline");
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Makkah");
            return Collections.singletonList(address);
        }
    }

    /**
     * Latitude of the fix, and also the value the saved latitude preference must hold after a GPS
     * pick.
     */
    private static final double LATITUDE = 21.4225;
    private final TimeZone defaultZone = TimeZone.getDefault();
    /**
     * The zone's offset in hours, for example -4.5. It is expected verbatim after "GMT: " in the
     * header.
     */
    private double gmt;
    private double longitude;
    private Context context;

    /**
     * A zone half an hour off whole hours in which it is now between 9:30 and 10:30 in the
     * morning, and a place whose sun runs 20 minutes behind that zone's clock, so that the next
     * prayer is Zuhr, in the 12 o'clock hour, whenever the test runs.
     */
    @Before
    public void morningAtAPlaceWithAFix() {
        // Example: at 14:xx UTC, (9 - 14) * 60 + 30 = -270 minutes, which is GMT-4:30, where the
        // local time is between 9:30 and 10:29.
        int minutes = (9 - ZonedDateTime.now(ZoneId.of("UTC")).getHour()) * 60 + 30;
        // Offsets below -12 hours wrap forward a day. At 23:xx UTC, -810 becomes 630, which is
        // GMT+10:30, where the local time is 9:30 on the next day.
        if (minutes < -12 * 60) minutes += 24 * 60;
        gmt = minutes / 60.0;
        // Builds an ID such as "GMT-4:30". The sign is written separately, so hours and minutes
        // are formatted from the absolute value.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%s%d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        // The zone's meridian is at 15 degrees per hour, and 5 degrees west of it puts local solar
        // time 20 minutes behind the clock. For gmt -4.5 this gives -72.5.
        longitude = gmt * 15 - 5;
        if (longitude < -180) longitude += 360;

        context = RuntimeEnvironment.getApplication();
        // Location permission is granted, and GPS is left as the only enabled provider, so a
        // location lookup can only find the fix built below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix carries the current wall-clock and elapsed-realtime stamps, so its age reads as
        // zero.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
        CityGeocoder.offline = false;
    }

    @Test
    public void gpsFixShowsTheDaysTimesAndCountsDownToZuhr() {
        MainActivity activity = openPrayerTab();
        pickLocation(activity, 0);
        // The header shows the geocoded name, then the offset as a double and a DST of 0. An
        // example is "Makkah\nGMT: -4.5 ( Dst: 0 )".
        assertEquals("Makkah\nGMT: " + gmt + " ( Dst: 0 )", text(activity, R.id.textViewPray));
        assertEquals(LATITUDE, PrefConfig.loadPrefLatitude(context), 1e-9);

        RecyclerView list = activity.findViewById(R.id.recyclevPrayingTime);
        idle();
        // In java.time, day 5 is Friday, when the fourth row carries the Friday prayer's name
        // instead of Zuhr.
        boolean friday = LocalDate.now().getDayOfWeek().getValue() == 5;
        String[] names = {"Imsaak", "Fajar", "Sunrise", friday ? "Jum\u02BFah" : "Zuhr", "Asr", "Maghrib", "Isha'"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.txtNamaWaktuSholat));
        }

        // the NOAA solar equations for today at this place, in minutes of local time
        double[] noaa = noaaMinutes(LATITUDE, longitude, gmt, 18.5);
        // Imsaak is expected 10 minutes before Fajr, Maghrib at sunset and Isha' 90 minutes after
        // it. Asr in row 4 is only checked by name.
        assertMinutes(noaa[0] - 10, row(list, 0));
        assertMinutes(noaa[0], row(list, 1));
        assertMinutes(noaa[1], row(list, 2));
        assertMinutes(noaa[2], row(list, 3));
        assertMinutes(noaa[3], row(list, 5));
        assertMinutes(noaa[3] + 90, row(list, 6));

        // the countdown marks Zuhr, the next prayer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The holder the list actually shows is used here rather than row(), because the countdown
        // and highlight are applied to live item views.
        View zuhr = list.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(text(zuhr, R.id.txtMenjelangSholat).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Color.parseColor("#3B4337"), ((ColorDrawable) zuhr.getBackground()).getColor());
        // The sunrise row shows no countdown; only the next prayer's row gets one.
        assertEquals("", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.txtMenjelangSholat));

        // another method in the settings gives another Isha'
        String isha = text(row(list, 6), R.id.txtJamSholat);
        // commit writes synchronously. Idling then lets the tab react to the new calculation
        // method before Isha' is read again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_azan_methode", "1").commit();
        idle();
        assertNotEquals(isha, text(row((RecyclerView) activity.findViewById(R.id.recyclevPrayingTime), 6), R.id.txtJamSholat));
    }

    @Test
    public void gpsFixOfflineNamesThePlaceByItsCoordinates() {
        // With the geocoder throwing, the place is named by its coordinates to four decimals, for
        // example "21.4225, -77.5000". That string is both shown and saved as the city.
        CityGeocoder.offline = true;
        MainActivity activity = openPrayerTab();
        pickLocation(activity, 0);
        String place = String.format(Locale.ENGLISH, "%.4f, %.4f", LATITUDE, longitude);
        assertEquals(place + "\nGMT: " + gmt + " ( Dst: 0 )", text(activity, R.id.textViewPray));
        assertEquals(place, PrefConfig.loadPrefKota(context));
    }

    @Test
    public void mapPickIsSavedAndRestored() {
        MainActivity activity = openPrayerTab();
        // With no saved location, the header asks the user to set one.
        assertEquals("Please set location first..(click pin)", text(activity, R.id.textViewPray));
        pickLocation(activity, 1);
        // The map item starts MapsActivity for a result, and that same intent is used to build a
        // real MapsActivity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, pick).setup().get();
        // The first child of the content frame is the map view that receives the tap.
        View world = ((android.view.ViewGroup) maps.findViewById(android.R.id.content)).getChildAt(0);
        // three quarters across and a quarter down: longitude 90, latitude 45
        world.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, world.getWidth() * 0.75f, world.getHeight() * 0.25f, 0));
        assertTrue(maps.isFinishing());
        // Hands the map's result back to the main activity as if it had returned. That leads to
        // the shadow geocoder's "Makkah" and the saved coordinates.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(maps).getResultIntent());
        assertEquals("Makkah", PrefConfig.loadPrefKota(context));
        // The half-degree tolerance absorbs the pixel rounding of the tap position.
        assertEquals(45, PrefConfig.loadPrefLatitude(context), 0.5);
        assertEquals(90, PrefConfig.loadPrefLongitude(context), 0.5);

        // A fresh MainActivity must rebuild the header and real times, not "-- : --", from the
        // saved preferences alone.
        MainActivity reopened = openPrayerTab();
        assertEquals("Makkah\nGMT: " + gmt + " ( Dst: 0 )", text(reopened, R.id.textViewPray));
        assertNotEquals("-- : --", text(row((RecyclerView) reopened.findViewById(R.id.recyclevPrayingTime), 1), R.id.txtJamSholat));
    }

    /**
     * Page 2 is the prayer tab. Idling lets the pager attach its fragment before the caller looks
     * for its views.
     */
    private static MainActivity openPrayerTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        return activity;
    }

    /** Taps the pin and picks item 0 (GPS) or 1 (map) of its menu. */
    private static void pickLocation(MainActivity activity, int item) {
        activity.findViewById(R.id.imgvPinPoint).performClick();
        idle();
        // The pin opens a popup window whose content is a ListView. The latest popup is the one
        // just shown.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // performItemClick needs an item view, so one is made from the adapter. The position and
        // id are both the item index.
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        idle();
    }

    private static void assertMinutes(double expected, View row) {
        String[] hm = text(row, R.id.txtJamSholat).split(":");
        // Turns "HH:MM" into minutes since midnight. The 2.5-minute tolerance covers rounding to
        // the minute and small differences between the solar formulas.
        assertEquals(expected, Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]), 2.5);
    }

    /**
     * Fajr (sun at the given angle below the horizon), sunrise, solar noon and sunset, in minutes,
     * from NOAA's general solar position equations.
     */
    private static double[] noaaMinutes(double latitude, double longitude, double gmt, double fajrAngle) {
        // Fractional year in radians, with 1 January as 0. It feeds both the equation of time, in
        // minutes, and the declination, in radians.
        double gamma = 2 * Math.PI / 365 * (LocalDate.now().getDayOfYear() - 1);
        double eqtime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double decl = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma) - 0.006758 * Math.cos(2 * gamma)
                + 0.000907 * Math.sin(2 * gamma) - 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
        // Solar noon in local minutes is 720, minus 4 minutes per degree of longitude, minus the
        // equation of time, plus the zone offset. For longitude -72.5 and gmt -4.5: 720 + 290 -
        // 270 = 740 - eqtime. Since eqtime stays within about ±16 minutes, noon lands in the 12
        // o'clock hour.
        double noon = 720 - 4 * longitude - eqtime + gmt * 60;
        double lat = Math.toRadians(latitude);
        // For an 18.5-degree depression, Fajr's zenith is 108.5. The 90.833 zenith is sunrise and
        // sunset, allowing for refraction and the sun's radius.
        double[] zenith = {90 + fajrAngle, 90.833};
        double[] hourAngle = new double[2];
        for (int i = 0; i < 2; i++) {
            // The hour angle in degrees, times 4, gives the minutes before or after noon at which
            // the sun reaches that zenith.
            hourAngle[i] = 4 * Math.toDegrees(Math.acos(Math.cos(Math.toRadians(zenith[i])) / (Math.cos(lat) * Math.cos(decl))
                    - Math.tan(lat) * Math.tan(decl)));
        }
        // Returns, in order: Fajr, sunrise, solar noon, sunset.
        return new double[]{noon - hourAngle[0], noon - hourAngle[1], noon, noon + hourAngle[1]};
    }
}
