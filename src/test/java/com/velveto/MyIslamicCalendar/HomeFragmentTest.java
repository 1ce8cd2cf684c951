/*
 * Checks the home tab. Today's Hijri header and English Gregorian date must match
 * UmmalquraCalendar. The list of 14 seeded holidays must start from today and wrap into next year,
 * with each row's Hijri date, Gregorian date and countdown text. Tapping the Hijri day opens the
 * picker, and after recreation the picker returns with today's date and its year range.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends TestSupport {

    /** The seeded holidays as month * 100 + day, in calendar order, and their names. */
    private static final int[] HOLIDAYS = {101, 312, 727, 901, 917, 919, 921, 923, 925, 927, 929, 1001, 1209, 1210};
    /**
     * Matches HOLIDAYS index by index.
     */
    private static final String[] NAMES = {"Islamic New Year", "Mawlid", "Isra and Mi'raj", "Ramadhan", "Nuzul al-Qur'an",
            "Laylat al-Qadr", "Laylat al-Qadr", "Laylat al-Qadr", "Laylat al-Qadr", "Laylat al-Qadr", "Laylat al-Qadr",
            "Eid al-Fitr", "Day of Arafat", "Eid al-Adha"};

    @Test
    public void showsTodayAndTheComingHolidaysAndOpensThePicker() {
        // The controller is kept so the activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        UmmalquraCalendar today = new UmmalquraCalendar();
        assertEquals(Integer.toString(today.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.textViewTglHijrHome));
        assertEquals(myLibrary.fNamaHariHijr(today.get(Calendar.DAY_OF_WEEK)), text(activity, R.id.textViewHariHijrHome));
        assertEquals(today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + ", " + today.get(Calendar.YEAR) + " H",
                text(activity, R.id.textViewBulanTahunHijrHome));
        assertEquals(new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(today.getTime()),
                text(activity, R.id.textViewTglBulanTahunHome));

        // from today to the end of this Hijri year, then next year's up to today
        int todayKey = (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        // For example, on 3 Rajab todayKey is 703. Year 0 keeps keys 727 to 1210, and year 1 keeps
        // 101 and 312, so each holiday appears exactly once across the 14 rows.
        List<int[]> expected = new ArrayList<>();
        for (int year = 0; year < 2; year++) {
            for (int i = 0; i < HOLIDAYS.length; i++) {
                // The condition is true in two cases: a holiday on or after today in this year, or
                // a holiday before today in next year.
                if ((year == 0) == (HOLIDAYS[i] >= todayKey)) expected.add(new int[]{i, today.get(Calendar.YEAR) + year});
            }
        }
        RecyclerView list = activity.findViewById(R.id.recycleEventsHome);
        settle(() -> list.getAdapter().getItemCount() == HOLIDAYS.length);
        for (int r = 0; r < expected.size(); r++) {
            int i = expected.get(r)[0], year = expected.get(r)[1];
            // UmmalquraCalendar months are 0-based, so 1209 gives month 11 and day 9.
            UmmalquraCalendar day = new UmmalquraCalendar(year, HOLIDAYS[i] / 100 - 1, HOLIDAYS[i] % 100);
            assertEquals(NAMES[i], text(row(list, r), R.id.primary_events));
            assertEquals(HOLIDAYS[i] % 100 + " " + day.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + year + " H",
                    text(row(list, r), R.id.sub_Hijri));
            assertEquals(new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(day.getTime()), text(row(list, r), R.id.sub_Greg));
            // Days are counted between local dates, giving 0 for "Today", 1 for "Tomorrow", and
            // otherwise the number of days left.
            long days = ChronoUnit.DAYS.between(LocalDate.now(), day.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
            assertEquals(days == 0 ? "Today" : days == 1 ? "Tomorrow" : days + " days left", text(row(list, r), R.id.sub_Remainding));
        }

        activity.findViewById(R.id.textViewTglHijrHome).performClick();
        idle();
        HijriDatePickerDialog picker = (HijriDatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue(picker.getDialog().isShowing());

        // the picker comes back with its date and years when the screen is recreated
        controller.recreate();
        idle();
        picker = (HijriDatePickerDialog) controller.get().getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        List<NumberPicker> wheels = findAll(picker.getDialog().getWindow().getDecorView(), NumberPicker.class);
        // The wheels are day, month (0-based, as in Calendar.MONTH) and year.
        assertEquals(today.get(Calendar.DAY_OF_MONTH), wheels.get(0).getValue());
        assertEquals(today.get(Calendar.MONTH), wheels.get(1).getValue());
        assertEquals(today.get(Calendar.YEAR), wheels.get(2).getValue());
        // The year wheel starts five years before the current Hijri year.
        assertEquals(today.get(Calendar.YEAR) - 5, wheels.get(2).getMinValue());
    }
}
