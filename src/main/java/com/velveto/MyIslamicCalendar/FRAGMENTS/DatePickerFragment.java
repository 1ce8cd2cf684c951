package com.velveto.MyIslamicCalendar.FRAGMENTS;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.velveto.MyIslamicCalendar.R;

import java.util.Calendar;

/**
 * Dialog wrapper around the platform DatePickerDialog, opened on today's date and reporting to the
 * listener set with setCallBack.
 */
public class DatePickerFragment  extends DialogFragment {
    private boolean isModal = false;
    /**
     * May be null when the dialog is created, as after a rebuild; then the activity takes the
     * choice if it is a listener.
     */
    DatePickerDialog.OnDateSetListener onDateSet;

    public DatePickerFragment() {
        // Required empty public constructor
    }

    /**
     * Only instances made here are modal, and their arguments keep it so when rebuilt. The plain
     * constructor inflates a layout instead of acting as a dialog.
     */
    public static DatePickerFragment newInstance() {
        DatePickerFragment f = new DatePickerFragment();
        f.isModal = true;
        f.setArguments(new Bundle());
        f.getArguments().putBoolean("isModal", true);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Zero-based, which is what DatePickerDialog expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        if (onDateSet == null && getActivity() instanceof DatePickerDialog.OnDateSetListener) {
            onDateSet = (DatePickerDialog.OnDateSetListener) getActivity();
        }
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), onDateSet, year, month, day);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A modal instance returns the DialogFragment default view and relies on onCreateDialog
        // for its content.
        if (isModal || (getArguments() != null && getArguments().getBoolean("isModal"))) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return inflater.inflate(R.layout.fragment_home, container, false);
        }
    }

    public void setCallBack(DatePickerDialog.OnDateSetListener datesetlist) {
        onDateSet = datesetlist;
    }



}
