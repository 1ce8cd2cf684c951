/*
 * Checks that DatePickerFragment hands the picked date to the listener given through setCallBack.
 * A lambda listener receives the date directly. An activity listener still receives it after the
 * activity is recreated, from the fragment the manager restores. Months are 0-based throughout, so
 * 2 is March.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import com.velveto.MyIslamicCalendar.FRAGMENTS.DatePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFragmentTest extends TestSupport {

    /** An activity that takes the picked date itself. */
    public static class Host extends FragmentActivity implements DatePickerDialog.OnDateSetListener {
        /**
         * Null until a date is set.
         */
        int[] picked;

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            picked = new int[]{year, month, day};
        }
    }

    @Test
    public void dateSetInTheDialogReachesTheCallback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] picked = new int[3];
        DatePickerFragment fragment = DatePickerFragment.newInstance();
        fragment.setCallBack((view, year, month, day) -> {
            picked[0] = year;
            picked[1] = month;
            picked[2] = day;
        });
        fragment.show(activity.getSupportFragmentManager(), "date");
        idle();
        ((DatePickerDialog) fragment.getDialog()).updateDate(2024, 2, 11);
        clickLatestDialog(OK);
        // The values reach the callback unchanged, with the month still 0-based.
        assertArrayEquals(new int[]{2024, 2, 11}, picked);
    }

    @Test
    public void rebuiltDialogStaysAPickerAndReachesItsActivity() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        DatePickerFragment fragment = DatePickerFragment.newInstance();
        // The activity itself is the callback. After recreate, the date is read from the new Host
        // instance, so it has to reach the recreated activity.
        fragment.setCallBack(controller.get());
        fragment.show(controller.get().getSupportFragmentManager(), "date");
        idle();
        controller.recreate();
        idle();
        DatePickerFragment rebuilt = (DatePickerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("date");
        // The fragment shows only a dialog and has no content view.
        assertNull("no layout of its own", rebuilt.getView());
        ((DatePickerDialog) rebuilt.getDialog()).updateDate(2024, 2, 11);
        clickLatestDialog(OK);
        assertArrayEquals(new int[]{2024, 2, 11}, controller.get().picked);
    }
}
