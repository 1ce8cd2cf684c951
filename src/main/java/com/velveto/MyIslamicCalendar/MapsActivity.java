/*
 * Shows a full-screen map and returns the first place the user taps. The map fragment fills the
 * activity's content view, and the tap listener is attached once the map is ready. A tap looks up
 * one address through the platform Geocoder. The coordinates are formatted as a fallback label,
 * the result is set, and the activity finishes.
 */
package com.velveto.MyIslamicCalendar;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Map on which a tap picks the location; returns rspLat, rspLong and rspAddress (the geocoder's
 * first address line, or the coordinates when it has none).
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The fragment is placed directly in the content root, so this activity needs no layout of
        // its own.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, mapFragment)
                .commit();
        // The map loads asynchronously, so taps are handled only after onMapReady runs.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Locale.ENGLISH keeps a dot as the decimal separator. For example, 21.42251 and
                // 39.82617 become "21.4225, 39.8262".
                String address = String.format(Locale.ENGLISH, "%.4f, %.4f", latLng.latitude, latLng.longitude);
                try {
                    // Only one result is requested, and only its first address line is used.
                    List<Address> addresses = new Geocoder(MapsActivity.this, Locale.getDefault())
                            .getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        address = addresses.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    // If the geocoder fails, the coordinate text stays as the address.
                    e.printStackTrace();
                }
                setResult(RESULT_OK, new Intent()
                        .putExtra("rspLat", latLng.latitude)
                        .putExtra("rspLong", latLng.longitude)
                        .putExtra("rspAddress", address));
                // The activity finishes on the first tap, so each launch picks exactly one
                // location.
                finish();
            }
        });
    }
}
