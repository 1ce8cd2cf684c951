/*
 * Shows today's seven prayer times for a saved location and counts down to the next one, with a
 * banner ad at the bottom. onViewCreated reads the stored coordinates, city and settings, fills
 * the list through Hitung, and starts a Handler loop. That loop calls countDownJamSholat every 450
 * ms to redraw the date, rebuild the list when the date text changes, and update the difference
 * text of one row. A new location comes from the GPS path in ambilLokasiGPS or from MapsActivity
 * through onActivityResult; both save it with PrefConfig and call Hitung again. A change to the
 * pref_azan_methode preference also rebuilds the list.
 */
package com.velveto.MyIslamicCalendar.FRAGMENTS;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azan.Azan;
import com.azan.AzanTimes;
import com.azan.Method;
import com.azan.astrologicalCalc.Location;
import com.azan.astrologicalCalc.SimpleDate;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velveto.MyIslamicCalendar.ADAPTERS.PrayingTimeListAdapter;
import com.velveto.MyIslamicCalendar.DB.JadwalSholat;
import com.velveto.MyIslamicCalendar.GPSTracker;
import com.velveto.MyIslamicCalendar.MapsActivity;
import com.velveto.MyIslamicCalendar.PrefConfig;
import com.velveto.MyIslamicCalendar.R;
import com.velveto.MyIslamicCalendar.myLibrary;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered as a listener on the default shared preferences so that onSharedPreferenceChanged can
 * react when the calculation method changes.
 */
public class PrayEventsFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Request code that onActivityResult checks to recognise the result coming back from
     * MapsActivity.
     */
    private static final int NEW_MAP_REQUEST_CODE = 100;

    /**
     * A latitude or longitude of exactly 0.0 is read as no location: Hitung then shows placeholder
     * rows, so a point on the equator or the prime meridian is treated as unset.
     */
    private Double cm_latitude = 0.0, cm_longitude = 0.0;
    private String cm_kota = "";
    /**
     * UTC offset in hours handed to the calculation; onViewCreated, countDownJamSholat and both
     * location paths replace it with the value from getTimeZone.
     */
    private Double cm_GMT = (double) DEFAULT_TIME_ZONE;
    /**
     * Method number as parsed from the pref_azan_methode string and the DST value from PrefConfig;
     * both are passed into Hitung, where the method picks a case of its switch.
     */
    private Integer cm_metode_azan = 1, cm_DST = DEFAULT_DST_METODE;

    private RecyclerView c_mrecyclerView;
    private TextView c_txtvwInfo, c_txtHariTgl;
    private ImageView c_imageViewPinPoint;
    private PrayingTimeListAdapter c_PrayListAdapter;
    /**
     * Rows of today's schedule. The adapter is built on this list, and countDownJamSholat edits
     * its entries in place and then notifies the adapter of the changed index.
     */
    private ArrayList<JadwalSholat> c_jadwalsholat;

    private SharedPreferences sharedPreferences;
    private ConstraintLayout listPrayTime;

    /**
     * tempDate holds the date text last compared against; tempDateNow is rebuilt on each tick, and
     * a difference between them triggers a redraw and a recalculation.
     */
    private String tempDate, tempDateNow;
    /**
     * Runs runTask, which reposts itself; lifecycle methods remove all its callbacks before
     * posting again or stopping, so repeated resumes don't start a second chain.
     */
    private Handler mc_handler;
    private Runnable runTask;
    /**
     * Checked at the start of each tick; once true, runTask returns without reposting, which ends
     * the loop.
     */
    private boolean isHandlerStopped = false;
    private AdView adView;

    private static final int DEFAULT_TIME_ZONE = 0;
    private static final int DEFAULT_DST_METODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootview = inflater.inflate(R.layout.fragment_prayevents, container, false);

        // Starts the Mobile Ads SDK; the completion callback does nothing, so the ad request below
        // does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Devices listed by id receive test ads, with the id read from a string resource, and ad
        // content is capped at the G rating.
        String deviceId = getString(R.string.my_samsung_device_id);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(deviceId)).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build());
        adView = rootview.findViewById(R.id.ad_viewPRY);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad view is paused, resumed and destroyed in step with onPause, onResume and
        // onDestroyView.
        adView.loadAd(adRequest);

        return rootview;
    }

    /***
     * Get TimeZone in Hours
     *
     * @param context Context
     * @return Offset in hours, 0 if can't be found
     */
    private static double getTimeZone(Context context) {
        // Any exception from the lookup is swallowed and the result stays 0. The locale only
        // chooses the calendar, while the time zone is the device default.
        double tz = 0;
        try {
            Calendar cal = Calendar.getInstance(getLocale(context));
            if (cal != null) {
                // The raw offset is in milliseconds and excludes daylight saving. Fractions of an
                // hour stay, so +5:30 (19,800,000 ms) becomes 5.5.
                tz = cal.getTimeZone().getRawOffset() / (1000.0 * 60 * 60);
            }
        } catch (Exception x) { }
        return tz;
    }

    /***
     * Get the locale from phone
     *
     * @param context Context
     * @return Locale of the phone, or default
     */
    private static Locale getLocale(Context context) {
        Locale phone_locale = null;

        try {
            // Fills a default Configuration from the system settings and takes its locale; if the
            // lookup throws or leaves it null, the JVM default locale is returned.
            Configuration config = new Configuration();
            config.setToDefaults();
            Settings.System.getConfiguration(context.getContentResolver(), config);
            phone_locale = config.locale;
        } catch (Exception e) { }
        return null != phone_locale ? phone_locale : Locale.getDefault();
    }

    /**
     * Runs after onCreateView: reads the stored location and settings, wires the pin menu, writes
     * the date heading, computes the list when a location exists and starts the countdown loop.
     * onResume runs after this and restarts the same loop.
     */
    @Override
    public void onViewCreated(View rootview, Bundle savedInstanceState) {
        // Initialize Preferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // Load the saved preferences
        cm_latitude = PrefConfig.loadPrefLatitude(getContext());
        cm_longitude = PrefConfig.loadPrefLongitude(getContext());
        cm_kota = PrefConfig.loadPrefKota(getContext());
        cm_GMT = getTimeZone(getActivity());
        cm_DST = PrefConfig.loadPrefDST(getContext());
        // The method is stored as a string preference, so it is parsed; with nothing saved, "2"
        // selects Umm al-Qura in the switch of Hitung.
        cm_metode_azan = Integer.valueOf(sharedPreferences.getString("pref_azan_methode", "2"));

        c_jadwalsholat = new ArrayList<JadwalSholat>();

        c_txtvwInfo = rootview.findViewById(R.id.textViewPray);

        c_imageViewPinPoint = rootview.findViewById(R.id.imgvPinPoint);
        // Tapping the pin opens a menu with two ways to set the location: the device GPS, or
        // picking a point in MapsActivity, whose result arrives in onActivityResult under
        // NEW_MAP_REQUEST_CODE.
        c_imageViewPinPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), c_imageViewPinPoint);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.pop_location_picker, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.mn_loc_by_GPS:
                                ambilLokasiGPS();
                                return true;
                            case R.id.mn_loc_by_map:
                                Intent intentByMaps = new Intent(getActivity(), MapsActivity.class);
                                startActivityForResult(intentByMaps, NEW_MAP_REQUEST_CODE);
                                return true;
                        }

                        // Any other item is still reported as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });

        c_txtHariTgl = rootview.findViewById(R.id.textViewTglJamPryTime);
        listPrayTime = rootview.findViewById(R.id.prayListRcv);

        // Set current Date.
        c_txtHariTgl.setText(
                myLibrary.today_date_is()[3] + " " + myLibrary.today_date_is()[0] + " " + myLibrary.today_date_is()[4] +
                        System.getProperty("line.separator") +
                        myLibrary.today_date_is()[5]);
        // Initial reference text for the date check in countDownJamSholat.
        tempDate = myLibrary.today_date_is()[3] + " " + myLibrary.today_date_is()[0] + " " + myLibrary.today_date_is()[4] +
                System.getProperty("line.separator") +
                myLibrary.today_date_is()[5];

        // With coordinates saved the list is computed, otherwise a prompt is shown; the city check
        // that follows can overwrite that text and compute again.
        if (cm_latitude != 0.0 && cm_longitude != 0.0) {
            Hitung(rootview, cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
        } else {
            c_txtvwInfo.setText("Please set location first..(click pin)");
        }

        if (!cm_kota.equals("")) {
            // Info text puts the city on the first line, then the offset and DST, e.g. "GMT: 5.5 (
            // Dst: 0 )".
            c_txtvwInfo.setText(cm_kota + System.getProperty("line.separator") + "GMT: " + cm_GMT + " ( Dst: " + cm_DST + " )");
            Hitung(rootview, cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
        } else {
            c_txtvwInfo.setText("Please set location first..(click pin)");
        }

        // Created on the main thread, so countDownJamSholat runs on the UI thread and may touch
        // views.
        mc_handler = new Handler();
        runTask = new Runnable() {
            @Override
            public void run() {
                if (isHandlerStopped) return;

                countDownJamSholat();
                // Reposting from inside run keeps the tick going every 450 ms until the callbacks
                // are removed or the flag is set.
                mc_handler.postDelayed(this, 450);
            }
        };
        // The first tick runs as soon as the main thread is free.
        mc_handler.post(runTask);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
        PrefConfig.unregisterPref(getContext(), this);

        // Stops the countdown while the fragment is paused; onResume posts it again.
        mc_handler.removeCallbacksAndMessages(null); //stoping handler callbacks
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }

        super.onResume();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        PrefConfig.registerPref(getContext(), this);

        //starting handler again
        mc_handler.removeCallbacksAndMessages(null);
        // Removing pending callbacks first means only one tick chain runs, even though
        // onViewCreated has already posted runTask before the first resume.
        mc_handler.post(runTask);
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();

        // Removing callbacks here keeps runTask from reaching views after the view is destroyed.
        mc_handler.removeCallbacksAndMessages(null); //stopping all callback actions from handler.

        PrefConfig.unregisterPref(getContext(), this);
    }

    /**
     * Called on each tick. It refreshes the offset, method and DST values, redraws the date and
     * recomputes the list when the date text has changed. It then walks the rows in order,
     * updating at most one of them before returning, so the adapter gets at most one notification
     * per tick.
     */
    private void countDownJamSholat() {
        View rootview = getView();

        String selisihnya = "";
        Date dateNow = null, datePray = null;

        cm_GMT = getTimeZone(getContext());
        cm_metode_azan = Integer.valueOf(sharedPreferences.getString("pref_azan_methode", "2"));
        cm_DST = PrefConfig.loadPrefDST(getContext());

        //--- check current date ---//
        tempDateNow = myLibrary.today_date_is()[0] + " " + myLibrary.today_date_is()[3] + " " + myLibrary.today_date_is()[4] +
                System.getProperty("line.separator") +
                myLibrary.today_date_is()[5];

        // When today_date_is yields a different text than last time, the heading is redrawn and
        // the list rebuilt for the new day.
        if (!tempDateNow.equals(tempDate)) {
            //change the current date
            c_txtHariTgl.setText(
                    myLibrary.today_date_is()[3] + " " + myLibrary.today_date_is()[0] + " " + myLibrary.today_date_is()[4] +
                            System.getProperty("line.separator") +
                            myLibrary.today_date_is()[5]);
            tempDate = myLibrary.today_date_is()[0] + " " + myLibrary.today_date_is()[3] + " " + myLibrary.today_date_is()[4] +
                    System.getProperty("line.separator") +
                    myLibrary.today_date_is()[5];
            //update calculasi
            if (cm_latitude != 0.0 && cm_longitude != 0.0) {
                Hitung(rootview, cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
            } else {
                c_txtvwInfo.setText("Please set location first..(click pin)");
            }

            if (!cm_kota.equals("")) {
                c_txtvwInfo.setText(cm_kota + System.getProperty("line.separator") + "GMT: " + cm_GMT + " ( Dst: " + cm_DST + " )");
                Hitung(rootview, cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
            } else {
                c_txtvwInfo.setText("Please set location first..(click pin)");
            }
            tempDate = tempDateNow;
        }

        // An empty list means Hitung has not run, so c_PrayListAdapter may not exist yet; skipping
        // the walk avoids using it.
        if (!c_jadwalsholat.isEmpty()) {
            //--- check current time ---//
            String compare = "dd-MMM-yyyy HH:mm";
            // This pattern must match how Hitung builds each row's date and time, e.g.
            // "05-Mar-2024" + " " + "04:51", with English month names and 24-hour times.
            SimpleDateFormat format = new SimpleDateFormat(compare, Locale.ENGLISH);

            String waktuselisih = null;
            String waktuselisihDetik = null;

            // Start checking time from first alarm to last alarm.
            for (int i = 0; i < c_jadwalsholat.size(); i++) {
                try {
                    // If parsing fails, the stack trace is printed and datePray and selisihnya
                    // keep the values from the previous row, or their initial values for the first
                    // row.
                    datePray = format.parse(c_jadwalsholat.get(i).getTglnya() + " " + c_jadwalsholat.get(i).getJamSholatnya());
                    selisihnya = c_jadwalsholat.get(i).getSelisihnya();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                dateNow = cal.getTime();

                // Mode 0 returns a state text that the branches below compare against; mode 3
                // returns the display text stored in the row.
                waktuselisihDetik = myLibrary.TimeDifference(dateNow, datePray, 0);
                waktuselisih = myLibrary.TimeDifference(dateNow, datePray, 3);

                // Only a row in the Selisih Negatif state whose text is already empty lets the
                // walk go on; every other case returns. Example: rows 1 and 2 are negative and row
                // 2 still shows text, so this tick clears row 2 and stops; the next tick passes
                // rows 1 and 2 and sets row 3's difference.
                if (waktuselisihDetik.equals("Selisih Detik")) {
                    // Temp <1 menit
                    if (!selisihnya.equals("Less than 1 minute")) {
                        // Set once; later ticks in this state find the text already there and just
                        // return, so the adapter isn't notified again.
                        c_jadwalsholat.get(i).setSelisihnya("Less than 1 minute");
                        c_PrayListAdapter.notifyItemChanged(i);
                        return;  // Stop checking loop.
                    } else {
                        // Selisih < 1 menit
                        return;  // Stop checking loop.
                    }
                } else if (waktuselisihDetik.equals("Selisih Positif")) {
                    // Update selisih only when changed...
                    if (!selisihnya.equals(waktuselisih)) {
                        c_jadwalsholat.get(i).setSelisihnya(waktuselisih);
                        c_PrayListAdapter.notifyItemChanged(i);
                        return;  // Stop checking loop.
                    }
                    return;  // Stop checking loop.
                } else if (waktuselisihDetik.equals("Selisih Negatif")) {
                    // Kosongkan selisih, sebelum manghitung ulang jadwal baru.
                    if (!selisihnya.equals("")) {
                        c_jadwalsholat.get(i).setSelisihnya("");
                        c_PrayListAdapter.notifyItemChanged(i);
                        return;  // Stop checking loop.
                    }
                }
            }
        }
    }

    /**
     * Checks the fine-location permission, reads one GPS fix, turns it into a city text, saves
     * coordinates and city, and recomputes the list.
     */
    private void ambilLokasiGPS() {
        //----------- Check permissions --------------------------//
        try {
            int permission_gps = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);

            if (permission_gps != PackageManager.PERMISSION_GRANTED) {
                //Start/Request Permission
                String permission_diinginkan[] = {Manifest.permission.ACCESS_FINE_LOCATION};
                // requestPermissions only starts the system dialog and returns at once, with
                // request code 2, so the check below still fails and this call ends; after
                // granting, the user has to choose GPS again.
                ActivityCompat.requestPermissions(this.getActivity(), permission_diinginkan, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //--------------------------------------------------------//
        //Permission not granted -- return without setting location.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        GPSTracker gpsTracker = new GPSTracker(getView().getContext());

        if (gpsTracker.canGetLocation()) {
            cm_latitude = gpsTracker.getLatitude();
            cm_longitude = gpsTracker.getLongitude();

            // The tracker is stopped right after one reading; nothing later in this method reads
            // from it.
            gpsTracker.stopUsingGPS();

            List<Address> addresses = null;
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());

            try {
                // At most one address is requested, and only the first line of it is used as the
                // city text; with none, the coordinates are.
                addresses = geocoder.getFromLocation(cm_latitude, cm_longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Without an address the text becomes the coordinates at four decimals, e.g.
            // 12.345678, 45.678912 gives "12.3457, 45.6789".
            cm_kota = addresses == null || addresses.isEmpty() ? String.format(Locale.ENGLISH, "%.4f, %.4f", cm_latitude, cm_longitude)
                    : addresses.get(0).getAddressLine(0);

            c_txtvwInfo.setText(cm_kota + System.getProperty("line.separator") + "GMT: " + cm_GMT + " ( Dst: " + cm_DST + " )");
            cm_GMT = getTimeZone(getContext());
            cm_metode_azan = Integer.valueOf(sharedPreferences.getString("pref_azan_methode", "2"));
            cm_DST = PrefConfig.loadPrefDST(getContext());

            // These saved values are what onViewCreated loads the next time the view is created.
            PrefConfig.savePrefLatitude(getContext(), cm_latitude);
            PrefConfig.savePrefLongitude(getContext(), cm_longitude);
            PrefConfig.savePrefKota(getContext(), cm_kota);

            // The offset goes on in hours, e.g. 5.5 for +5:30.
            Hitung(getView(), cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);

            Toast.makeText(getContext(), "Successfully set location. ", Toast.LENGTH_SHORT).show();
        } else {
            // can't get location show pop up
            Toast.makeText(getContext(), "Setting location .. failed !", Toast.LENGTH_SHORT).show();
            // Shown when the tracker reports no location; the saved location is left unchanged.
            gpsTracker.showSettingsAlert();
        }
    }

    //---------------- begin-calculating prayer calendar ---------------------------
    public void Hitung(View rootview, Double latitude, Double longitude, Integer metode_azan, Double GMT, int DST) {
        // Builds the seven rows for today and installs a new adapter on the list view on each
        // call, so c_PrayListAdapter refers to the adapter installed last. With either coordinate
        // at 0.0 the rows hold dashes; otherwise metode_azan picks one of seven methods, and any
        // value outside 1 to 7 falls back to the Egyptian survey.
        UmmalquraCalendar day_islamic = new UmmalquraCalendar();
        SimpleDateFormat date_format = new SimpleDateFormat("", Locale.ENGLISH);

        day_islamic.getTime();
        //--- azan calendar ---//
        date_format.applyPattern("dd");
        // SimpleDateFormat formats with its own Gregorian calendar, so these fields are today's
        // Gregorian day, month, year and English weekday name, not the Umm al-Qura date.
        String hari = date_format.format(day_islamic.getTime());
        date_format.applyPattern("MM");
        String bulan = date_format.format(day_islamic.getTime());
        date_format.applyPattern("yyyy");
        String tahun = date_format.format(day_islamic.getTime());
        date_format.applyPattern("EEE");
        String harinya = date_format.format(day_islamic.getTime());
        date_format.applyPattern("dd-MMM-yyyy");
        // This date text, e.g. 05-Mar-2024, is stored in each row and parsed back by
        // countDownJamSholat with the same pattern.
        String tgl_sekarang = date_format.format(day_islamic.getTime());

        // Clearing keeps the same list object, which the adapter built below and
        // countDownJamSholat then share.
        c_jadwalsholat.clear();

        if (latitude == 0.0 || longitude == 0.0) {
            c_jadwalsholat.clear();
            // Placeholder rows; their date and time text don't match the pattern
            // countDownJamSholat parses.
            c_jadwalsholat.add(new JadwalSholat(1, " - ", "Imsaak", "-- : --", ""));
            c_jadwalsholat.add(new JadwalSholat(2, " - ", "Fajar", "-- : --", ""));
            c_jadwalsholat.add(new JadwalSholat(3, " - ", "Sunrise", "-- : --", ""));
            c_jadwalsholat.add(new JadwalSholat(4, " - ", "Zuhr", "-- : --", ""));
            c_jadwalsholat.add(new JadwalSholat(5, " - ", "Asr", "-- : --", ""));
            c_jadwalsholat.add(new JadwalSholat(6, " - ", "Maghrib", "-- : --", ""));
            c_jadwalsholat.add(new JadwalSholat(7, " - ", "Isha'", "-- : --", ""));

            c_mrecyclerView = rootview.findViewById(R.id.recyclevPrayingTime);
            c_PrayListAdapter = new PrayingTimeListAdapter(c_jadwalsholat);
            c_mrecyclerView.setLayoutManager(new LinearLayoutManager(rootview.getContext()));
            c_mrecyclerView.setAdapter(c_PrayListAdapter);
        } else {
            // create today date.
            SimpleDate today = new SimpleDate(Integer.valueOf(hari), Integer.valueOf(bulan), Integer.valueOf(tahun));
            // GMT is in hours with fractions, as returned by getTimeZone, and DST comes from
            // PrefConfig.
            Location location = new Location(latitude, longitude, GMT, DST);
            Azan azan;

            switch (metode_azan) {
                case 1:  // EGYPT SURVEY
                    azan = new Azan(location, Method.Companion.getEGYPT_SURVEY());
                    break;
                case 2: // UMM AL QURRA
                    azan = new Azan(location, Method.Companion.getUMM_ALQURRA());
                    break;
                case 3:  // KARACHI HANAFI
                    azan = new Azan(location, Method.Companion.getKARACHI_HANAF());
                    break;
                case 4:  // KARACHI SHAF'I
                    azan = new Azan(location, Method.Companion.getKARACHI_SHAF());
                    break;
                case 5:  // MUSLIM_LEAGUE
                    azan = new Azan(location, Method.Companion.getMUSLIM_LEAGUE());
                    break;
                case 6:  // NORTH_AMERICA
                    azan = new Azan(location, Method.Companion.getNORTH_AMERICA());
                    break;
                case 7:  // ISHA_FIXED
                    azan = new Azan(location, Method.Companion.getFIXED_ISHAA());
                    break;
                default:
                    azan = new Azan(location, Method.Companion.getEGYPT_SURVEY());
                    break;
            }
            //get all prayer times of today
            AzanTimes prayerTimes = azan.getPrayerTimes(today);

            //--- Imsaak ---//
            String Cm_Imsaak = String.valueOf(azan.getImsaak(today));
            // Dropping the last three characters leaves the hour and minute text, HH:mm, that
            // countDownJamSholat parses; each prayer below is trimmed the same way.
            String jamImsaak = Cm_Imsaak.substring(0, Cm_Imsaak.length() - 3);
            c_jadwalsholat.add(new JadwalSholat(1, tgl_sekarang, "Imsaak", jamImsaak, ""));

            //--- fajr ---//
            String Cm_Fajar = String.valueOf(prayerTimes.fajr());
            String jamFajar = Cm_Fajar.substring(0, Cm_Fajar.length() - 3);
            c_jadwalsholat.add(new JadwalSholat(2, tgl_sekarang, "Fajar", jamFajar, ""));

            //--- sunrise ---//
            String Cm_Sunrise = String.valueOf(prayerTimes.shuruq());
            String jamSunrise = Cm_Sunrise.substring(0, Cm_Sunrise.length() - 3);
            c_jadwalsholat.add(new JadwalSholat(3, tgl_sekarang, "Sunrise", jamSunrise, ""));

            //--- Zuhr -- Jumah if Friday ---//
            String Cm_Zuhr = String.valueOf(prayerTimes.thuhr());
            String jamZuhr = Cm_Zuhr.substring(0, Cm_Zuhr.length() - 3);

            //--- check friday ----------------//
            if (harinya.equals("Fri")) {
                c_jadwalsholat.add(new JadwalSholat(4, tgl_sekarang, "Jum\u02BFah", jamZuhr, ""));
            } else {
                c_jadwalsholat.add(new JadwalSholat(4, tgl_sekarang, "Zuhr", jamZuhr, ""));
            }

            //--- Asr ---//
            String Cm_Asr = String.valueOf(prayerTimes.assr());
            String jamAsr = Cm_Asr.substring(0, Cm_Asr.length() - 3);
            c_jadwalsholat.add(new JadwalSholat(5, tgl_sekarang, "Asr", jamAsr, ""));

            //--- Maghrib ---//
            String Cm_Maghrib = String.valueOf(prayerTimes.maghrib());
            String jamMaghrib = Cm_Maghrib.substring(0, Cm_Maghrib.length() - 3);
            c_jadwalsholat.add(new JadwalSholat(6, tgl_sekarang, "Maghrib", jamMaghrib, ""));

            //--- Isha ---//
            String Cm_Isha = String.valueOf(prayerTimes.ishaa());
            String jamIsha = Cm_Isha.substring(0, Cm_Isha.length() - 3);
            c_jadwalsholat.add(new JadwalSholat(7, tgl_sekarang, "Isha'", jamIsha, ""));

            // Same adapter setup as in the placeholder branch.
            c_mrecyclerView = rootview.findViewById(R.id.recyclevPrayingTime);
            c_PrayListAdapter = new PrayingTimeListAdapter(c_jadwalsholat);
            c_mrecyclerView.setLayoutManager(new LinearLayoutManager(rootview.getContext()));
            c_mrecyclerView.setAdapter(c_PrayListAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; with it and another request code a Canceled toast appears,
        // while any other result does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NEW_MAP_REQUEST_CODE) {
                // MapsActivity returns the point in rspLat and rspLong and the address text in
                // rspAddress; a missing coordinate becomes 0.0, which Hitung treats as unset.
                cm_latitude = data.getDoubleExtra("rspLat", 0.0);
                cm_longitude = data.getDoubleExtra("rspLong", 0.0);
                cm_kota = data.getStringExtra("rspAddress");

                cm_GMT = getTimeZone(getContext());
                cm_metode_azan = Integer.valueOf(sharedPreferences.getString("pref_azan_methode", "2"));
                cm_DST = PrefConfig.loadPrefDST(getContext());

                c_txtvwInfo.setText(cm_kota + System.getProperty("line.separator") + "GMT: " + cm_GMT + " ( Dst: " + cm_DST + " )");

                // Saved before recomputing so the chosen point survives the next onViewCreated.
                PrefConfig.savePrefLatitude(getContext(), cm_latitude);
                PrefConfig.savePrefLongitude(getContext(), cm_longitude);
                PrefConfig.savePrefKota(getContext(), cm_kota);

                Hitung(getView(), cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
                Toast.makeText(getContext(), "Successfully set location.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Canceled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers this fragment for preference changes each time it starts; onViewCreated and
     * onResume register it again on the same preferences.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Only the calculation method key is handled: the list is recomputed with the new method and
     * the offset and DST values already held, and the info text then shows the city or the prompt.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pref_azan_methode")) {
            cm_metode_azan = Integer.valueOf(sharedPreferences.getString("pref_azan_methode", "2"));
            // update calculasi
            if (cm_latitude != 0.0 && cm_longitude != 0.0) {
                Hitung(getView(), cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
            } else {
                c_txtvwInfo.setText("Please set location first..(click pin)");
            }
            if (!cm_kota.equals("")) {
                c_txtvwInfo.setText(cm_kota + System.getProperty("line.separator") + "GMT: " + cm_GMT + " ( Dst: " + cm_DST + " )");
                Hitung(getView(), cm_latitude, cm_longitude, cm_metode_azan, cm_GMT, cm_DST);
            } else {
                c_txtvwInfo.setText("Please set location first..(click pin)");
            }
        }
    }
}
