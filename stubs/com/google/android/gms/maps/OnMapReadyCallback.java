/*
 * Stand-in for the Google Maps ready callback (no map service here).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
