/*
 * Stand-in for the Hijri date picker library (not served by a registry here): a dialog with day,
 * month and year wheels over the Umm al-Qura calendar (month lengths from UmmalquraCalendar),
 * reporting the picked date with a 0-based month.
 */
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;

public class HijriDatePickerDialog extends DialogFragment {

    public enum Version {VERSION_1}

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private Locale locale = Locale.getDefault();

    /** The date and the year range live in the arguments, so a restored dialog still has them. */
    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", monthOfYear);
        args.putInt("day", dayOfMonth);
        args.putInt("minYear", 1300);
        args.putInt("maxYear", 1600);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * This stub keeps only the year of the bound, so the limit applies to whole years, unlike the
     * library, which stops at the given day.
     */
    public void setMinDate(UmmalquraCalendar minDate) {
        getArguments().putInt("minYear", minDate.get(Calendar.YEAR));
    }

    public void setMaxDate(UmmalquraCalendar maxDate) {
        getArguments().putInt("maxYear", maxDate.get(Calendar.YEAR));
    }

    /**
     * This stub ignores the version and always shows the same three wheels, unlike the library,
     * where the version picks the dialog's look.
     */
    public void setVersion(Version version) {
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = getArguments().getInt("year");
        int month = getArguments().getInt("month");
        int day = getArguments().getInt("day");
        final NumberPicker dayPicker = new NumberPicker(getActivity());
        final NumberPicker monthPicker = new NumberPicker(getActivity());
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(getArguments().getInt("minYear"));
        yearPicker.setMaxValue(getArguments().getInt("maxYear"));
        yearPicker.setValue(year);
        String[] months = new String[12];
        UmmalquraCalendar calendar = new UmmalquraCalendar();
        for (int m = 0; m < 12; m++) {
            calendar.set(year, m, 1);
            months[m] = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        }
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(months);
        monthPicker.setValue(month);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(new UmmalquraCalendar(year, month, 1).lengthOfMonth());
        dayPicker.setValue(day);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(new UmmalquraCalendar(yearPicker.getValue(), monthPicker.getValue(), 1).lengthOfMonth());
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateSet(HijriDatePickerDialog.this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
