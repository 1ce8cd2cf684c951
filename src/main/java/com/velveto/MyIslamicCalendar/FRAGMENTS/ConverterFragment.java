/*
 * Shows today's date in both the Umm al-Qura Hijri and the Gregorian calendars, lets the user pick
 * a date in either calendar through a picker dialog and converts it to the other, and lists saved
 * events with swipe-to-reveal edit and delete menus. Five fields carry the shown date between
 * steps: the three converted* integers hold the Hijri day, one-based month and year for event
 * forms and new records, while nowTglHijr and nowTglGreg hold dash-separated strings that seed the
 * next picker. The reset icon and both onDateSet callbacks rewrite all five together, so labels,
 * forms and pickers stay on one date. Event changes go through EVENTS_VIEW_MODEL, whose LiveData
 * list refreshes the adapter. A banner ad is loaded with the view and follows the fragment's
 * pause, resume and view-destroy calls.
 */
package com.velveto.MyIslamicCalendar.FRAGMENTS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velveto.MyIslamicCalendar.ADAPTERS.eventsListAdapter;
import com.velveto.MyIslamicCalendar.AddCustEventsActivity;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;
import com.velveto.MyIslamicCalendar.DB.MODEL.EVENTS_VIEW_MODEL;
import com.velveto.MyIslamicCalendar.R;
import com.velveto.MyIslamicCalendar.myLibrary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class ConverterFragment extends Fragment implements
        eventsListAdapter.eventsListAdapter_CALLBACK,
        HijriDatePickerDialog.OnDateSetListener,
        GregorianDatePickerDialog.OnDateSetListener{

    /**
     * The first three labels show the Hijri day number, weekday and "month, year H"; the last
     * three show the Gregorian day, weekday and "month year" for the same moment.
     */
    private TextView
            textViewTglHijrCvt,
            textViewHariHijrCvt,
            textViewBlnThnHijrCvt,
            textViewTglGregCvt,
            textViewHariGregCvt,
            textViewBlnThnGregCvt;
    private ImageView ImgVResetToday;
    /**
     * nowTglHijr is "day-month-year" with a zero-based month, ready for the Hijri picker;
     * nowTglGreg is "dd-MM-yyyy" with a one-based month, so the Gregorian click handler subtracts
     * one before use.
     */
    private String   nowTglHijr,nowTglGreg;
    /**
     * Hijri date of the shown day with a one-based month, e.g. Calendar.MONTH 8 is stored as 9;
     * sent to the event form and used for new records.
     */
    private Integer
            convertedTglHijr,
            convertedBlnHijr,
            convertedThnHijr;
    private EVENTS_VIEW_MODEL mEventsViewModel;
    private eventsListAdapter mListEventsAdapter;
    /**
     * Request codes route the form's result in onActivityResult: 100 inserts a new event, 200
     * updates an existing one.
     */
    public static final int NEW_EVENTS_REQUEST_CODE = 100;
    public static final int UPDATE_EVENTS_REQUEST_CODE= 200;
    /**
     * Starts empty and is handed to the adapter; the real rows arrive later through setEvents from
     * the LiveData observer.
     */
    private final List<entity_events> mDataEventsItemList = new ArrayList<>();
    private AdView adView;

    public ConverterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_converter, container, false);

        Context context  = view.getContext();
        // The fragment passes itself as the adapter's callback, so its edit and delete buttons
        // land in onEditButtonClick and onDeleteButtonClick.
        mListEventsAdapter = new eventsListAdapter(context,mDataEventsItemList,this);
        RecyclerView recyclerView =  view.findViewById(R.id.recyclerviewConverter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (mDataEventsItemList != null) {   mListEventsAdapter.setListData(mDataEventsItemList); }
        recyclerView.setAdapter(mListEventsAdapter);

        // The ViewModel is scoped to this fragment, so the same instance is returned when the view
        // is rebuilt while the fragment lives.
        mEventsViewModel = ViewModelProviders.of(this).get(EVENTS_VIEW_MODEL.class);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a rebuilt view does not stack a second observer on the same LiveData.
        mEventsViewModel.getLiveAllFavEventsASC().observe(getViewLifecycleOwner(), new Observer<List<entity_events>>() {
            @Override public void onChanged(final List<entity_events> events) {
                mListEventsAdapter.setEvents(events);
            }
        });

        // swiping an item reveals its menu instead of removing it
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT) {
            // Built once per callback and reused for every frame drawn during a swipe.
            private final ColorDrawable background = new ColorDrawable(getResources().getColor(R.color.background));

            @Override
            public boolean onMove(final  RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
                // Drag-to-reorder is not supported; returning false keeps items in place.
                return false;
            }
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int i) {
                // The menu is opened on a later pass of the message loop, after ItemTouchHelper
                // has finished handling the swipe, rather than changing the adapter from inside
                // the callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListEventsAdapter.showMenu(viewHolder.getAdapterPosition());
                    }
                });
            }

            @Override
            public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
                // The default drawing moves the item by dX; the background is then painted over
                // the strip the item has uncovered.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                View itemView = viewHolder.itemView;
                    if (dX > 0) {
                    // A right swipe uncovers the left edge: for left 0 and dX 120 the strip spans
                    // 0 to 120.
                    background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX), itemView.getBottom());
                } else if (dX < 0) {
                    // A left swipe uncovers the right edge: for right 1080 and dX -120 the strip
                    // spans 960 to 1080.
                    background.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                } else {
                    // With no offset the bounds are empty, so the draw below paints nothing.
                    background.setBounds(0,0,0,0);
                }
                background.draw(c);
            }
        };

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any scroll closes an open menu so it does not stay on a row that has
                        // moved; posted for the same reason as the swipe handler.
                        mListEventsAdapter.closeMenu();
                    }
                });
            }
        });




        // Back closes an open item menu; with no menu open it is handed on to the activity.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mListEventsAdapter.isMenuShown()) mListEventsAdapter.closeMenu();
                else {
                    // Disabling this callback before re-dispatching keeps the dispatcher from
                    // calling it again in a loop, so the press reaches the next callback or the
                    // activity; it is re-enabled for later presses.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // one is not added per rebuild.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);


        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The device ID comes from a string resource and is registered as a test device; ad
        // content is limited to the G rating.
        String deviceId = getString(R.string.my_samsung_device_id);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(deviceId))
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adView = view.findViewById(R.id.ad_viewCVT);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request goes out while the view is being built; the adView field lets the lifecycle
        // methods below pause, resume and destroy it.
        adView.loadAd(adRequest);

        return view;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewTglHijrCvt  = view.findViewById(R.id.textViewTglHijrHomeCvt);
        textViewHariHijrCvt     = view.findViewById(R.id.textViewHariHijrConverter);
        textViewBlnThnHijrCvt   = view.findViewById(R.id.textViewBulanTahunHijrCvt);

        textViewTglGregCvt      = view.findViewById(R.id.textViewTglGregCvt);
        textViewHariGregCvt     = view.findViewById(R.id.textViewHariGregCvt);
        textViewBlnThnGregCvt   = view.findViewById(R.id.textViewBulanTahunGregCvt);

        // An empty pattern is set here, and each use below applies its own pattern first; the
        // English locale fixes day and month names.
        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
        UmmalquraCalendar hijridayCalendar = new UmmalquraCalendar();
        hijridayCalendar.getTime();

        // On the Umm al-Qura calendar DATE, MONTH and YEAR are the Hijri fields of the current
        // moment.
        textViewTglHijrCvt.setText(Integer.toString(hijridayCalendar.get(Calendar.DATE)));
        // DAY_OF_WEEK is the standard Calendar value, Sunday 1 through Saturday 7, passed
        // unchanged to the library helper.
        textViewHariHijrCvt.setText(myLibrary.fNamaHariHijr(hijridayCalendar.get(Calendar.DAY_OF_WEEK)));
        textViewBlnThnHijrCvt.setText(hijridayCalendar.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, Locale.ENGLISH)+", "+
                hijridayCalendar.get(Calendar.YEAR)+" H");

        convertedTglHijr = hijridayCalendar.get(Calendar.DATE);
        convertedBlnHijr  = hijridayCalendar.get(Calendar.MONTH) + 1;
        convertedThnHijr  = hijridayCalendar.get(Calendar.YEAR);

        // month is kept zero-based here, as the Hijri picker expects it
        nowTglHijr = hijridayCalendar.get(Calendar.DATE)+"-"+ hijridayCalendar.get(Calendar.MONTH)+"-"+ hijridayCalendar.get(Calendar.YEAR);

        // SimpleDateFormat formats the plain Date instant with its own calendar, so these four
        // lines yield the Gregorian equivalent of the same moment.
        dateFormat.applyPattern("dd");
        textViewTglGregCvt.setText(dateFormat.format(hijridayCalendar.getTime()));
        dateFormat.applyPattern("EEEE");
        textViewHariGregCvt.setText(dateFormat.format(hijridayCalendar.getTime()));
        dateFormat.applyPattern("MMMM yyyy");
        textViewBlnThnGregCvt.setText(dateFormat.format(hijridayCalendar.getTime()));
        dateFormat.applyPattern("dd-MM-yyyy");
        // The "dd-MM-yyyy" pattern pads day and month to two digits, e.g. day 5 of month 3 gives
        // "05-03-" plus a four-digit year; the Gregorian card click splits it on "-".
        nowTglGreg = dateFormat.format(hijridayCalendar.getTime());

        ImgVResetToday = view.findViewById(R.id.ImgVResetToday);
        // Repeats the start-up steps for the current moment, so every label and all five date
        // fields return to today together.
        ImgVResetToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Reset", Toast.LENGTH_SHORT).show();
                SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
                UmmalquraCalendar hijridayCalendar = new UmmalquraCalendar();
                hijridayCalendar.getTime();

                textViewTglHijrCvt.setText(Integer.toString(hijridayCalendar.get(Calendar.DATE)));
                textViewHariHijrCvt.setText(myLibrary.fNamaHariHijr(hijridayCalendar.get(Calendar.DAY_OF_WEEK)));
                textViewBlnThnHijrCvt.setText(hijridayCalendar.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, Locale.ENGLISH)+", "+
                        hijridayCalendar.get(Calendar.YEAR)+" H");

                convertedTglHijr = hijridayCalendar.get(Calendar.DATE);
                convertedBlnHijr  = hijridayCalendar.get(Calendar.MONTH) + 1;
                convertedThnHijr  = hijridayCalendar.get(Calendar.YEAR);

                nowTglHijr = hijridayCalendar.get(Calendar.DATE)+"-"+ hijridayCalendar.get(Calendar.MONTH)+"-"+ hijridayCalendar.get(Calendar.YEAR);

                dateFormat.applyPattern("dd");
                textViewTglGregCvt.setText(dateFormat.format(hijridayCalendar.getTime()));
                dateFormat.applyPattern("EEEE");
                textViewHariGregCvt.setText(dateFormat.format(hijridayCalendar.getTime()));
                dateFormat.applyPattern("MMMM yyyy");
                textViewBlnThnGregCvt.setText(dateFormat.format(hijridayCalendar.getTime()));
                dateFormat.applyPattern("dd-MM-yyyy");
                nowTglGreg = dateFormat.format(hijridayCalendar.getTime());
            }
        });


        MaterialCardView matCardVHijri = view.findViewById(R.id.matCardVHijri);
        matCardVHijri.setOnClickListener(new View.OnClickListener() {
            @Override             
            public void onClick(View view) {
                try {
                    // The string is in day, month, year order; nowTglHijr is set before this
                    // listener is attached, so it is never null on a click.
                    String[] mDate = nowTglHijr.split("-");
                    UmmalquraCalendar c = new UmmalquraCalendar();
                    // The month part is already zero-based, as Calendar.set expects, so it passes
                    // through unchanged.
                    c.set(Integer.parseInt(mDate[2]), Integer.parseInt(mDate[1]), Integer.parseInt(mDate[0]));

                    HijriDatePickerDialog hl_dpd = HijriDatePickerDialog.newInstance(ConverterFragment.this,
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH),
                            c.get(Calendar.DATE)
                    );
                        // Calendar.JANUARY is 0, used here as the first Hijri month, so the
                        // earliest selectable date is day 1 of month 1 of year 1300 H.
                        hl_dpd.setMinDate(new UmmalquraCalendar(1300, Calendar.JANUARY, 1));
                        hl_dpd.setVersion(HijriDatePickerDialog.Version.VERSION_1);
                        hl_dpd.setLocale(Locale.getDefault());
                        hl_dpd.show(getFragmentManager(), "Datepickerdialog");
                } catch (Exception e) {
                    // Parsing and dialog errors, including Errors, are logged and shown as a toast
                    // instead of ending the app.
                    Log.e("", "ERROR parse : " + e.toString());
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                } catch (Error er) {
                    Log.e("", "ERROR parse2 : " + er.toString());
                    Toast.makeText(getActivity(), er.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });


        MaterialCardView matCardVGreg = view.findViewById(R.id.matCardVGreg);
        matCardVGreg.setOnClickListener(new View.OnClickListener() {
            @Override             
            public void onClick(View view) {
                // nowTglGreg is also set before this listener is attached; unlike the Hijri card,
                // no try/catch guards the parsing here.
                String[] mDate = nowTglGreg.split("-");
                    Calendar c = Calendar.getInstance();
                    // The stored month is one-based, e.g. "05-03-..." becomes Calendar month 2.
                    c.set(Integer.parseInt(mDate[2]),Integer.parseInt(mDate[1])-1, Integer.parseInt(mDate[0]));

                    GregorianDatePickerDialog greg_dpd = GregorianDatePickerDialog.newInstance(ConverterFragment.this,
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH)
                                 );
                    greg_dpd.setVersion(GregorianDatePickerDialog.Version.VERSION_1);
                    greg_dpd.setLocale(Locale.getDefault());
                    greg_dpd.show(getFragmentManager(), "GregorianDatePickerDialog");
            }
        });


        FloatingActionButton fab = view.findViewById(R.id.fabConverter);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override             
            public void onClick(View view) {
                // The extras carry the shown Hijri date with a one-based month as the form's
                // starting date.
                startActivityForResult((new Intent(getActivity(),AddCustEventsActivity.class))
                        .putExtra("tglH",convertedTglHijr)
                        .putExtra("blnH",convertedBlnHijr)
                        .putExtra("thnH",convertedThnHijr)
                        ,NEW_EVENTS_REQUEST_CODE);
            }
        });


    }


    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // A fresh calendar starts at the current moment; the picker's year, zero-based month and
        // day then replace those fields, leaving the time of day as it was.
        UmmalquraCalendar c = new UmmalquraCalendar();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);


        GregorianCalendar cg = new GregorianCalendar();
        // Both calendars then share one instant, so cg yields the Gregorian side of the chosen
        // Hijri date.
        cg.setTime(c.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
        textViewTglHijrCvt.setText(Integer.toString(c.get(Calendar.DATE)));
        textViewHariHijrCvt.setText(myLibrary.fNamaHariHijr(c.get(Calendar.DAY_OF_WEEK)));
        textViewBlnThnHijrCvt.setText(
                                c.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, Locale.ENGLISH) + ", "
                                + c.get(Calendar.YEAR) + " H");

        convertedTglHijr = c.get(Calendar.DATE);
        convertedBlnHijr  = c.get(Calendar.MONTH) + 1;
        convertedThnHijr  = c.get(Calendar.YEAR);

        // Kept zero-based, so the next Hijri picker opens on this date.
        nowTglHijr = c.get(Calendar.DATE)+"-"+ c.get(Calendar.MONTH)+"-"+ c.get(Calendar.YEAR);

        dateFormat.applyPattern("dd");
        textViewTglGregCvt.setText(dateFormat.format(cg.getTime()));
        dateFormat.applyPattern("EEEE");
        textViewHariGregCvt.setText(dateFormat.format(cg.getTime()));
        dateFormat.applyPattern("MMMM yyyy");
        textViewBlnThnGregCvt.setText(dateFormat.format(cg.getTime()));
        dateFormat.applyPattern("dd-MM-yyyy");
        // Rewritten so the next Gregorian picker opens on the converted date.
        nowTglGreg = dateFormat.format(cg.getTime());

    }


    @Override
    public void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Built the same way as the Hijri callback: current moment, then the picker's year,
        // zero-based month and day.
        GregorianCalendar c = new GregorianCalendar();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        UmmalquraCalendar cg = new UmmalquraCalendar();
        // Setting the shared instant on the Umm al-Qura calendar converts the chosen Gregorian day
        // to Hijri.
        cg.setTime(c.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
        textViewTglHijrCvt.setText(Integer.toString(cg.get(UmmalquraCalendar.DATE)));
        textViewHariHijrCvt.setText(myLibrary.fNamaHariHijr(cg.get(UmmalquraCalendar.DAY_OF_WEEK)));
        textViewBlnThnHijrCvt.setText(cg.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, Locale.ENGLISH)+", "+
                cg.get(UmmalquraCalendar.YEAR)+" H");

        // Same zero-based Hijri string the Hijri picker expects.
        nowTglHijr = cg.get(Calendar.DATE)+"-"+ cg.get(Calendar.MONTH)+"-"+ cg.get(Calendar.YEAR);

        convertedTglHijr = cg.get(Calendar.DATE);
        convertedBlnHijr  = cg.get(Calendar.MONTH) + 1;
        convertedThnHijr  = cg.get(Calendar.YEAR);

        dateFormat.applyPattern("dd");
        textViewTglGregCvt.setText(dateFormat.format(c.getTime()));
        dateFormat.applyPattern("EEEE");
        textViewHariGregCvt.setText(dateFormat.format(c.getTime()));
        dateFormat.applyPattern("MMMM yyyy");
        textViewBlnThnGregCvt.setText(dateFormat.format(c.getTime()));
        dateFormat.applyPattern("dd-MM-yyyy");
        nowTglGreg = dateFormat.format(c.getTime());

    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are dropped; with RESULT_OK, a request code other than the
        // two handled ones shows the "Edit Canceled" toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NEW_EVENTS_REQUEST_CODE) {
                String namaEvent = intent.getStringExtra("nama");
                Integer tipeEvent = intent.getIntExtra("type", 1);
                // A new event takes the Hijri date shown when the result arrives and the type
                // picked in the form. A null id lets the store assign one.
                entity_events events = new entity_events(null,namaEvent,convertedTglHijr,convertedBlnHijr,convertedThnHijr,tipeEvent,
                        null,null,null,null,null,null,null);
                mEventsViewModel.insert(events);
                Toast.makeText(getActivity(), "Event saved", Toast.LENGTH_SHORT).show();
            } else if (requestCode == UPDATE_EVENTS_REQUEST_CODE) {
                // A missing id reads as 0, and a missing date part falls back to its literal
                // default.
                Long id           = intent.getLongExtra("id",0);
                String sNama      = intent.getStringExtra("nama");
                Integer iTgl      = intent.getIntExtra("tglH", 1);
                Integer iBln      = intent.getIntExtra("blnH", 9);
                Integer iThn      = intent.getIntExtra("thnH", 1442);
                Integer iTipe     = intent.getIntExtra("type", 1);
                entity_events events = new entity_events(id,sNama,iTgl,iBln,iThn,iTipe,
                        null,null,null,null,null,null,null);
                // The update passes through the ViewModel; the observer in onCreateView then
                // refreshes the list.
                mEventsViewModel.update(events);
            } else {
                Toast.makeText(getActivity(), "Edit Canceled",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The form receives the whole record and its id, but its tglH, blnH and thnH extras carry the
     * date currently shown on screen, not the record's stored date.
     */
    @Override public void onEditButtonClick(final entity_events data_in) {
        startActivityForResult(new Intent(getActivity(), AddCustEventsActivity.class)
                        .putExtra("dataRecord", data_in)
                        .putExtra("id",data_in.getM_id())
                        .putExtra("tglH",convertedTglHijr)
                        .putExtra("blnH",convertedBlnHijr)
                        .putExtra("thnH",convertedThnHijr)
                        , UPDATE_EVENTS_REQUEST_CODE);

    }

    @Override public void onDeleteButtonClick(final entity_events data_in) {
        // No confirmation step; the LiveData observer removes the row once the store changes.
        mEventsViewModel.delete(data_in);
    }


    @Override
    public void onPause() {
        // The ad is paused before the fragment's own pause runs.
        if (adView != null) { adView.pause(); }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed only after the fragment has resumed.
        if (adView != null) { adView.resume(); }
    }

    @Override
    public void onDestroyView() {
        // Destroyed together with the view that holds it; the next onCreateView finds and loads a
        // new one.
        if (adView != null) { adView.destroy(); }
        super.onDestroyView();
    }



}
