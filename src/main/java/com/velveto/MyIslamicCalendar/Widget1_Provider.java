/*
 * Refreshes home-screen widgets with today's date text and the day's prayer times. Each update
 * reads coordinates, city and daylight-saving setting through PrefConfig, and takes the hour
 * offset from the device time zone via getLocale and getTimeZone. Then, for every widget id, it
 * builds a RemoteViews. It fills times from the Azan library when the city and both coordinates
 * are set, and "--" otherwise. It attaches a tap that opens MainActivity and pushes the views to
 * AppWidgetManager.
 */
package com.velveto.MyIslamicCalendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.azan.Azan;
import com.azan.AzanTimes;
import com.azan.Method;
import com.azan.astrologicalCalc.Location;
import com.azan.astrologicalCalc.SimpleDate;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Widget1_Provider extends AppWidgetProvider {

    /**
     * Fallback offset in hours, used when the time zone cannot be read.
     */
    private static final int DEFAULT_TIME_ZONE=0;

    private SharedPreferences sharedPreferences;
    private Double cm_latitude = 0.0;
    private Double cm_longitude = 0.0;
    private String cm_kota = "";
    /**
     * Hours east of UTC, taken from the device time zone rather than from preferences.
     */
    private Double cm_GMT = 0.0;
    /**
     * Picks the calculation method in onUpdate's switch; nothing in this class changes it after
     * this line.
     */
    private Integer cm_metode_azan = 1; //Egyptian General Authority of Survey (Default)
    /**
     * Daylight-saving value from preferences, passed straight to the Azan Location.
     */
    private Integer cm_DST = 0;
    private String cm_datetime = "";

    /**
     * Hours of the raw offset, with daylight saving left out; e.g. a raw offset of 19800000 ms
     * becomes 5.5. Any exception gives 0.
     */
    private static double getTimeZone(Context context) {
        try {
            Calendar c = Calendar.getInstance(getLocale(context));
            if (c != null) {
                return c.getTimeZone().getRawOffset()/3600000.0;
            }
        } catch (Exception e) {
            return DEFAULT_TIME_ZONE;
        }

        return DEFAULT_TIME_ZONE;
    }

    /**
     * Reads the locale from the system configuration; any exception or a null result falls back to
     * Locale.getDefault().
     */
    private static Locale getLocale(Context context) {
        Locale locale = null;

        try {
            Configuration config = new Configuration();
            // Resets the configuration before the system values are copied into it, so unset
            // fields hold defaults.
            config.setToDefaults();
            Settings.System.getConfiguration(context.getContentResolver(), config);

            locale = config.locale;
        } catch (Exception e) {
        }

        return (locale == null ? Locale.getDefault() : locale);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Joins elements 3, 0 and 4 of today_date_is with spaces, then element 5 on a new line.
        cm_datetime = myLibrary.today_date_is()[3] + " "+myLibrary.today_date_is()[0] +  " " + myLibrary.today_date_is()[4]  + System.getProperty("line.separator") + myLibrary.today_date_is()[5] ;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        cm_latitude = PrefConfig.loadPrefLatitude(context);
        cm_longitude = PrefConfig.loadPrefLongitude(context);
        cm_kota = PrefConfig.loadPrefKota(context);
        cm_GMT = getTimeZone(context);
        cm_DST = PrefConfig.loadPrefDST(context);

        // Get current time
        DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);
        String time = df.format(new Date());

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mic_widget1);

            views.setTextViewText(R.id.textViewDateHijrWidget,cm_datetime);

            // An empty city skips all calculation and shows "--" for every time.
            if (!cm_kota.equals("")){
                UmmalquraCalendar todayHijri = new UmmalquraCalendar();
                todayHijri.getTime(); //Creating a calendar object will create an object initialised with the current time.

                // The formatter uses its own calendar for the English locale, so the day, month
                // and year read from the date are Gregorian fields of the current moment, and
                // these are what SimpleDate receives.
                SimpleDateFormat hijriDate = new SimpleDateFormat("",Locale.ENGLISH);
                hijriDate.applyPattern ("dd");
                String day=hijriDate.format(todayHijri.getTime());
                hijriDate.applyPattern ("MM");
                String month=hijriDate.format(todayHijri.getTime());
                hijriDate.applyPattern ("yyyy");
                String year=hijriDate.format(todayHijri.getTime());
                // In the English locale, "EEE" gives "Fri" on Fridays, which selects the Jum'ah
                // label below.
                hijriDate.applyPattern ("EEE"); /* Ini buat cek khusus Jumat */
                String DayName=hijriDate.format(todayHijri.getTime());
                hijriDate.applyPattern ("dd-MMM-yyyy");
                String myTanggal = hijriDate.format(todayHijri.getTime()) ;

                // Both coordinates must be nonzero, so a location lying exactly on the equator or
                // the prime meridian also shows "--".
                if (cm_latitude !=0.0 && cm_longitude !=0.0) {

                    SimpleDate today = new SimpleDate(Integer.valueOf(day), Integer.valueOf(month), Integer.valueOf(year));
                    Location location = new Location(cm_latitude, cm_longitude, cm_GMT, cm_DST);

                    Azan azan;
                    // Values 1 to 7 map to the named methods; any other value falls back to the
                    // Egyptian survey method.
                    switch (cm_metode_azan) {
                        case 1: azan = new Azan(location, Method.Companion.getEGYPT_SURVEY());
                            break;
                        case 2: azan = new Azan(location, Method.Companion.getUMM_ALQURRA());
                            break;
                        case 3: azan = new Azan(location, Method.Companion.getKARACHI_HANAF());
                            break;
                        case 4: azan = new Azan(location, Method.Companion.getKARACHI_SHAF());
                            break;
                        case 5: azan = new Azan(location, Method.Companion.getMUSLIM_LEAGUE());
                            break;
                        case 6: azan = new Azan(location, Method.Companion.getNORTH_AMERICA());
                            break;
                        case 7: azan = new Azan(location, Method.Companion.getFIXED_ISHAA());
                            break;
                        default: azan = new Azan(location, Method.Companion.getEGYPT_SURVEY());
                            break;
                    }

                    AzanTimes prayerTimes = azan.getPrayerTimes(today);
                    String txtImsaak = String.valueOf(azan.getImsaak(today));
                    // Drops the last three characters, so a text of the form hh:mm:ss such as
                    // 04:35:10 would show as 04:35; a text shorter than three characters throws.
                    txtImsaak = txtImsaak.substring(0,txtImsaak.length() - 3);
                    // The string resource wraps the trimmed time in its label; each prayer below
                    // repeats this trim-and-format step.
                    views.setTextViewText(R.id.textViewImsaakClk,context.getResources().getString(R.string.wdgtimeimsaak, txtImsaak));
                    String txtFajr = String.valueOf(prayerTimes.fajr());
                    txtFajr = txtFajr.substring(0,txtFajr.length() - 3);
                    views.setTextViewText(R.id.textViewFajarClk,context.getResources().getString(R.string.wdgtimefajar, txtFajr));
                    String txtShuruq = String.valueOf(prayerTimes.shuruq());
                    txtShuruq = txtShuruq.substring(0,txtShuruq.length() - 3);
                    views.setTextViewText(R.id.textViewSunriseClk,context.getResources().getString(R.string.wdgtimesunrise, txtShuruq));
                    String txtDhuhr = String.valueOf(prayerTimes.thuhr());
                    txtDhuhr = txtDhuhr.substring(0,txtDhuhr.length() - 3);
                    views.setTextViewText(R.id.textViewZuhrClk,context.getResources().getString(R.string.wdgtimezuhr, txtDhuhr));
                    // On Fridays the Zuhr row is relabelled "Jum'ah" while keeping the Zuhr time.
                    if (DayName.equals("Fri")){
                        views.setTextViewText(R.id.textViewZuhr,"Jum'ah");
                    } else {
                        views.setTextViewText(R.id.textViewZuhr,"Zuhr");
                    }
                    String txtAsr = String.valueOf(prayerTimes.assr());
                    txtAsr = txtAsr.substring(0,txtAsr.length() - 3);
                    views.setTextViewText(R.id.textViewAsrClk,context.getResources().getString(R.string.wdgtimeasr, txtAsr));
                    String txtMaghrib = String.valueOf(prayerTimes.maghrib());
                    txtMaghrib = txtMaghrib.substring(0,txtMaghrib.length() - 3);
                    views.setTextViewText(R.id.textViewMaghribClk,context.getResources().getString(R.string.wdgtimemaghrib, txtMaghrib));
                    String txtIshaa = String.valueOf(prayerTimes.ishaa());
                    txtIshaa = txtIshaa.substring(0,txtIshaa.length() - 3);
                    views.setTextViewText(R.id.textViewIshaClk,context.getResources().getString(R.string.wdgtimeisha, txtIshaa));
                } else {
                    // Coordinates are missing, so every time slot gets the placeholder.
                    views.setTextViewText(R.id.textViewImsaakClk,"--");
                    views.setTextViewText(R.id.textViewFajarClk,"--");
                    views.setTextViewText(R.id.textViewSunriseClk,"--");
                    views.setTextViewText(R.id.textViewZuhrClk,"--");
                    views.setTextViewText(R.id.textViewAsrClk,"--");
                    views.setTextViewText(R.id.textViewMaghribClk,"--");
                    views.setTextViewText(R.id.textViewIshaClk,"--");
                }

                // When user clicks on widget, then it will open the application
                Intent intent = new Intent(context, MainActivity.class);
                // Tapping wdg1Button1 opens MainActivity; both branches attach the same intent so
                // the widget always responds.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                views.setOnClickPendingIntent(R.id.wdg1Button1, pendingIntent);

                // Request an update
                appWidgetManager.updateAppWidget(appWidgetId, views);

            } else {

                // Same placeholders and tap target as the missing-coordinates case, used when no
                // city is stored.
                views.setTextViewText(R.id.textViewImsaakClk,"--");
                views.setTextViewText(R.id.textViewFajarClk,"--");
                views.setTextViewText(R.id.textViewSunriseClk,"--");
                views.setTextViewText(R.id.textViewZuhrClk,"--");
                views.setTextViewText(R.id.textViewAsrClk,"--");
                views.setTextViewText(R.id.textViewMaghribClk,"--");
                views.setTextViewText(R.id.textViewIshaClk,"--");


                // When user clicks on widget, then it will open the application
                Intent intent = new Intent(context, MainActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                views.setOnClickPendingIntent(R.id.wdg1Button1, pendingIntent);

                // Request an update
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }


        }
    }
}
