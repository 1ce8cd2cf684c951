/*
 * Robolectric tests that build a Widget1_Provider widget through the shadow AppWidgetManager and
 * read its text views. With a saved latitude, longitude and city, the test expects the date line
 * and the prayer-time labels to be filled, and a click on the first button to start MainActivity.
 * With nothing saved, the time labels are expected to show dashes.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class Widget1ProviderTest extends TestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedLocationShowsTodayAndTheTimes() {
        PrefConfig.savePrefLatitude(app, 21.4225);
        PrefConfig.savePrefLongitude(app, 39.8262);
        PrefConfig.savePrefKota(app, "Makkah");
        View widget = createWidget();
        String[] today = myLibrary.today_date_is();
        // The expected text joins fields 3, 0 and 4 of today_date_is with spaces, then puts field
        // 5 on a new line.
        assertEquals(today[3] + " " + today[0] + " " + today[4] + "\n" + today[5], text(widget, R.id.textViewDateHijrWidget));
        assertTrue(text(widget, R.id.textViewFajarClk).matches("Fajar \\d\\d:\\d\\d"));
        assertTrue(text(widget, R.id.textViewIshaClk).matches("Isha' \\d\\d:\\d\\d"));
        // getValue counts Monday as 1, so 5 means Friday, the day the Zuhr label is expected to
        // read Jum'ah.
        boolean friday = LocalDate.now().getDayOfWeek().getValue() == 5;
        assertEquals(friday ? "Jum'ah" : "Zuhr", text(widget, R.id.textViewZuhr));

        widget.findViewById(R.id.wdg1Button1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // half an hour more on the device's zone gives times half an hour later
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
            int whole = minutes(text(createWidget(), R.id.textViewFajarClk));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            // The delta of 2 allows two minutes either way: 05:12 then 05:41 gives 29 and passes.
            assertEquals(30, minutes(text(createWidget(), R.id.textViewFajarClk)) - whole, 2);
        } finally {
            // Restoring the zone in finally keeps a failed assertion from leaving GMT+05:30 in
            // force for later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    private static int minutes(String label) {
        // Takes the text after the first space as HH:mm, so "Fajar 05:12" gives 5*60+12 = 312. A
        // label with no colon throws.
        String[] hm = label.substring(label.indexOf(' ') + 1).split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    @Test
    public void noLocationShowsDashes() {
        View widget = createWidget();
        assertEquals("--", text(widget, R.id.textViewImsaakClk));
        assertEquals("--", text(widget, R.id.textViewMaghribClk));
    }

    private View createWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Each call registers a new widget id with the mic_widget1 layout, so each view is built
        // after any preference or zone change made before it.
        return widgets.getViewFor(widgets.createWidget(Widget1_Provider.class, R.layout.mic_widget1));
    }
}
