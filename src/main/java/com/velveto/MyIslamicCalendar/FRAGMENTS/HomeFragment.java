/*
 * Shows today's date as four text fields and, below them, a list of upcoming events. Date parts
 * come from myLibrary.today_date_is(). The numeric day, month and year also build the query for
 * EVENTS_VIEW_MODEL, whose LiveData fills HomeListAdapter. Tapping the Hijri day opens a
 * HijriDatePickerDialog under a fixed tag, and onResume finds that dialog by the same tag to set
 * this fragment as its listener again.
 */
package com.velveto.MyIslamicCalendar.FRAGMENTS;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.velveto.MyIslamicCalendar.ADAPTERS.HomeListAdapter;
import com.velveto.MyIslamicCalendar.DB.DAO.eventsDAO;
import com.velveto.MyIslamicCalendar.DB.MODEL.EVENTS_VIEW_MODEL;
import com.velveto.MyIslamicCalendar.R;
import com.velveto.MyIslamicCalendar.myLibrary;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class HomeFragment extends Fragment implements HijriDatePickerDialog.OnDateSetListener{

    private SharedPreferences sharedPreferences;

    private TextView
            textViewTglBulanTahun, textViewHariHijr,textViewTglHijr,textViewBulanTahunHijr;

    private HomeListAdapter
            mListEventsAdapter;

    private Boolean
            cm_ADJDAY=false;

    private Integer
            cm_ADJVAL=0;

    private EVENTS_VIEW_MODEL
            mEventsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        textViewTglBulanTahun = view.findViewById(R.id.textViewTglBulanTahunHome);
        textViewHariHijr = view.findViewById(R.id.textViewHariHijrHome);
        textViewTglHijr = view.findViewById(R.id.textViewTglHijrHome);
        textViewBulanTahunHijr = view.findViewById(R.id.textViewBulanTahunHijrHome);

        // The array is read by fixed index: entries 0 to 2 are parsed as integers for day, month
        // and year, and entries 3 to 5 are shown as text, so a non-numeric value at 0 to 2 makes
        // Integer.valueOf throw before the list is set up.
        String[] _arr_date = myLibrary.today_date_is();

        textViewTglBulanTahun.setText(_arr_date[5]);
        textViewHariHijr.setText(_arr_date[3]);
        textViewTglHijr.setText(_arr_date[0]);
        textViewBulanTahunHijr.setText(_arr_date[4]);

        final int day = Integer.valueOf(_arr_date[0]);
        final int month = Integer.valueOf(_arr_date[1]);
        final int thnNow = Integer.valueOf(_arr_date[2]);

        textViewTglHijr.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    UmmalquraCalendar now = new UmmalquraCalendar();
                    // The picker starts on today's Umm al-Qura date taken from a new calendar, not
                    // on the parsed values above.
                    HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(
                            HomeFragment.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    // With thnNow = 1445 the picker allows dates from the first day of 1440 up to
                    // the first day of 1450, because Calendar.JANUARY is month 0.
                    dpd.setMinDate(new UmmalquraCalendar(thnNow - 5, Calendar.JANUARY, 1));
                    dpd.setMaxDate(new UmmalquraCalendar(thnNow + 5, Calendar.JANUARY, 1));
                    dpd.setVersion(HijriDatePickerDialog.Version.VERSION_1);
                    dpd.setLocale(Locale.getDefault());
                    // This tag must match the lookup in onResume, or the dialog is not found
                    // there.
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }catch (Exception ex) {
                    // Both Exception and Error are logged and shown as a toast, so a failure while
                    // building or showing the picker does not escape the click handler.
                    Log.e("","ERROR parse : "+ex.toString());
                    Toast.makeText(getActivity(),ex.toString(),Toast.LENGTH_SHORT).show();
                }catch (Error er) {
                    Log.e("","ERROR parse2 : "+er.toString());
                    Toast.makeText(getActivity(),er.toString(),Toast.LENGTH_SHORT).show();
                }

            }
        });


        /**
         * EVENTS LIST START HERE
         */
        RecyclerView recyclerView_ev_hm = view.findViewById(R.id.recycleEventsHome);
        recyclerView_ev_hm.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mListEventsAdapter = new HomeListAdapter();
        recyclerView_ev_hm.setAdapter(mListEventsAdapter);

        // month number followed by the two-digit day, e.g. "312"
        final Integer _custMonthDate = Integer.parseInt(month+1 + String.format("%02d", day));

        mEventsViewModel = ViewModelProviders.of(this).get(EVENTS_VIEW_MODEL.class);
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Each emitted list replaces the adapter's events.
        mEventsViewModel.findNextEventsDAO(_custMonthDate,thnNow).observe(getViewLifecycleOwner(), new Observer<List<eventsDAO.custNextevents>>() {
            @Override
            public void onChanged(List<eventsDAO.custNextevents> custNextevents) {
                mListEventsAdapter.setEvents(custNextevents);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This finds any picker already held by the fragment manager under the shared tag, such as
        // one kept across recreation, and points its callback at this fragment instance.
        HijriDatePickerDialog hijriDatePickerDialog = (HijriDatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if(hijriDatePickerDialog != null){
            hijriDatePickerDialog.setOnDateSetListener(this);
        }
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int month, int day) {
        // the picked date is not used
    }
}
