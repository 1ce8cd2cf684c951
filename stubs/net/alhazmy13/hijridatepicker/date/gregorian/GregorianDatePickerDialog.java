/*
 * Stand-in for the Hijri date picker library's Gregorian picker (not served by a registry here): a
 * platform DatePicker dialog reporting the picked date with a 0-based month.
 */
package net.alhazmy13.hijridatepicker.date.gregorian;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Locale;

public class GregorianDatePickerDialog extends DialogFragment {

    public enum Version {VERSION_1}

    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    /** The date lives in the arguments, so a restored dialog still has it. */
    public static GregorianDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        GregorianDatePickerDialog dialog = new GregorianDatePickerDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", monthOfYear);
        args.putInt("day", dayOfMonth);
        dialog.setArguments(args);
        return dialog;
    }

    public void setVersion(Version version) {
    }

    /**
     * Ignored here, unlike the library, where the locale sets the picker's language.
     */
    public void setLocale(Locale locale) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (listener != null) {
                    listener.onDateSet(GregorianDatePickerDialog.this, year, monthOfYear, dayOfMonth);
                }
            }
        }, getArguments().getInt("year"), getArguments().getInt("month"), getArguments().getInt("day"));
    }
}
