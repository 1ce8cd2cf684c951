/*
 * Reads and writes the app's location and DST settings as static helpers over the default
 * SharedPreferences. Latitude and longitude are stored as strings and parsed back into Double on
 * load. For example, 21.4225 is saved as "21.4225" and read back as 21.4225. Listeners registered
 * through registerPref hear changes to any key in that file, including the settings screen's own
 * keys.
 */
package com.velveto.MyIslamicCalendar;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The saved location (latitude, longitude, city) and the settings' DST value, all in the default
 * preferences that the settings screen writes. Unset values load as 0.0 and "".
 */
public class PrefConfig {
    private static final String PREF_LATITUDE = "pref_latitude";
    private static final String PREF_LONGITUDE = "pref_longitude";
    private static final String PREF_KOTA = "pref_kota";
    private static final String PREF_DST = "pref_dst";

    private static SharedPreferences getPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void savePrefLatitude(Context context, Double latitude) {
        // apply() writes to disk in the background, but the new value is readable from memory at
        // once.
        getPref(context).edit().putString(PREF_LATITUDE, Double.toString(latitude)).apply();
    }

    public static Double loadPrefLatitude(Context context) {
        // When the key is unset, the default "0.0" parses to 0.0. Stored text that is not a number
        // throws NumberFormatException.
        return Double.valueOf(getPref(context).getString(PREF_LATITUDE, "0.0"));
    }

    public static void savePrefLongitude(Context context, Double longitude) {
        getPref(context).edit().putString(PREF_LONGITUDE, Double.toString(longitude)).apply();
    }

    public static Double loadPrefLongitude(Context context) {
        return Double.valueOf(getPref(context).getString(PREF_LONGITUDE, "0.0"));
    }

    public static void savePrefKota(Context context, String kota) {
        getPref(context).edit().putString(PREF_KOTA, kota).apply();
    }

    public static String loadPrefKota(Context context) {
        return getPref(context).getString(PREF_KOTA, "");
    }

    /**
     * Daylight saving hours chosen in the settings screen.
     */
    public static int loadPrefDST(Context context) {
        // The value is kept as text and parsed here. When it is unset, "0" gives 0 hours.
        return Integer.parseInt(getPref(context).getString(PREF_DST, "0"));
    }

    public static void registerPref(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners only weakly, so the caller must keep its own reference
        // for callbacks to keep arriving.
        getPref(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterPref(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Removal works only with the same listener instance that was registered.
        getPref(context).unregisterOnSharedPreferenceChangeListener(listener);
    }
}
