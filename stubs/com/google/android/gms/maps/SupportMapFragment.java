/*
 * Stand-in for the Google Maps fragment (no map renderer here): a plain blue field standing for the
 * whole world, linear in longitude (left -180, right 180) and latitude (top 90, bottom -90); a tap
 * is handed to the map's click listener as that point.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

public class SupportMapFragment extends Fragment {

    private final GoogleMap googleMap = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back inside this call; the real fragment calls back later, once the map is ready.
        callback.onMapReady(googleMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View world = new View(inflater.getContext());
        world.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        world.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    googleMap.click(new LatLng(90 - 180.0 * event.getY() / v.getHeight(),
                            360.0 * event.getX() / v.getWidth() - 180));
                }
                return true;
            }
        });
        return world;
    }
}
