package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertArrayEquals;

import android.app.DatePickerDialog;

import com.velveto.MyIslamicCalendar.FRAGMENTS.DatePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFragmentTest extends TestSupport {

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
        assertArrayEquals(new int[]{2024, 2, 11}, picked);
    }
}
