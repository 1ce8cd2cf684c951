/*
 * Keeps the most recent device location reported by the platform location service. The constructor
 * tries the network provider and then GPS, registering this object as the update listener and
 * seeding the location from that provider's last known fix. Later fixes arrive through
 * onLocationChanged and replace the stored one. Callers check canGetLocation() before reading
 * coordinates, and call stopUsingGPS() to end the updates.
 */
package com.velveto.MyIslamicCalendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * One location fix from the platform LocationManager: the network or GPS provider's last known
 * location, with updates requested until stopUsingGPS().
 */
public class GPSTracker implements LocationListener {

    /**
     * Updates come at most once every 60000 ms, which is one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 60000;
    /**
     * An update also needs a move of at least 10 metres.
     */
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context mContext;
    private final LocationManager locationManager;
    /**
     * Stays null until a provider has a last known fix or sends an update.
     */
    private Location location;

    public GPSTracker(Context context) {
        mContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Network is tried first. Because of the null check, GPS is registered only when
            // network is disabled or has no last known fix, so both providers can end up feeding
            // this listener.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // Without location permission the request throws here, location stays null, and
            // canGetLocation() returns false.
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * Reads location directly, so this needs canGetLocation() to be true; the same holds for
     * getLongitude().
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public void stopUsingGPS() {
        // Removes this listener from every provider the constructor registered it with.
        locationManager.removeUpdates(this);
    }

    /**
     * Offers the location settings, where GPS can be turned on.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("Location is not available. Do you want to open the location settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the previous one, so the getters always return the latest.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
