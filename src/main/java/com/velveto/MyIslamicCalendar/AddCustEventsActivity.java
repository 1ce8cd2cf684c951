/*
 * Shows a form for creating or editing a custom event dated by Hijri day, month and year, with a
 * banner ad below it. onCreate reads the caller's intent extras: an id, a date, and a parcelable
 * "dataRecord" for existing events. An id of -100 marks a new event, and FillVarToForm then fills
 * the form state either from the passed date or from the record. Save checks the name and returns
 * every field to the caller in a result Intent, while Cancel returns RESULT_CANCELED. The ad view
 * gets the same setup and lifecycle forwarding as the other ad pages.
 */
package com.velveto.MyIslamicCalendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velveto.MyIslamicCalendar.ADAPTERS.CustomEventTypeAdapter;
import com.velveto.MyIslamicCalendar.DB.DB_EVENTS;
import com.velveto.MyIslamicCalendar.DB.ENTITY.entity_events;

import java.util.Arrays;

/**
 * The activity is its own click listener for both buttons and its own listener for the spinner.
 */
public class AddCustEventsActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    //region var UI
    private TextView textViewTGLHijriFULL;
    private TextView textViewTGLGregFULL;
    private EditText editTextEventsName;
    private Spinner spinner;
    private ImageView imageViewIcon;
    private ImageView tglPaste;
    private Button btnCancel;
    private Button btnSimpan;
    //endregion var UI

    //#define the DB entity
    private entity_events MyEventsRecord;

    //region var form passed in
    private Long pp_events_id;
    private String pp_events_name;
    /**
     * pp_ fields hold what the caller passed in, while the m fields hold the current form state
     * that is sent back on save.
     */
    private Integer pp_events_tglH, pp_events_blnH, pp_events_thnH, pp_events_type;
    private String pp_prof1;
    //endregion var form passed in

    //region var form state
    private Integer mEventsTGL, mEventsBLN, mEventsTHN, mEventsType;
    private String mEventsName;
    private String mEventsProf1;
    //endregion var form state

    //region var flags
    boolean isNewEvents = false;
    //endregion var flags

    String[] EventTypeNames = {"Personal", "Formal", "Birthday", "Other"}; //index correspond to events_type value(int) - 1
    /**
     * Parallel to EventTypeNames: position i pairs icon i with name i, and the stored type is i +
     * 1.
     */
    int[] randIcons = {R.mipmap.ic_mosaic1, R.mipmap.ic_mosaic2, R.mipmap.ic_mosaic3, R.mipmap.ic_mosaic4};

    /**
     * Room handle to the database file "DB_ISLAMIC_CALENDAR", built in onCreate.
     */
    private DB_EVENTS myDatabase;

    //region AD

    private AdView adView;
    //endregion AD

    @Override
    protected void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cust_events);

        // connect to DB

        myDatabase = Room.databaseBuilder(
                getApplicationContext(),
                DB_EVENTS.class, "DB_ISLAMIC_CALENDAR")
                .build();


        textViewTGLHijriFULL = findViewById(R.id.textViewTGLHijriFULL);
        textViewTGLGregFULL = findViewById(R.id.textViewTGLGregFULL);

        editTextEventsName = findViewById(R.id.editTextEventsName);

        btnCancel = findViewById(R.id.buttonCancel);
        btnCancel.setOnClickListener(this);
        btnSimpan = findViewById(R.id.buttonSave);
        btnSimpan.setOnClickListener(this);


        // <-- spinner dropdown
        spinner = findViewById(R.id.sEventType);

        // The selection callbacks are empty, so the chosen type is read from the spinner only when
        // Save is pressed.
        spinner.setOnItemSelectedListener(this);

        // Creating adapter for spinner

        CustomEventTypeAdapter customAdapter = new CustomEventTypeAdapter(getApplicationContext(), randIcons, EventTypeNames);

        spinner.setAdapter(customAdapter);

        // -100 is the default when no "id" extra is given; the check further down uses it to mean
        // a new event.
        pp_events_id = getIntent().getLongExtra("id", -100);
        // Sentinel defaults (-9, -99, -9999) are used for a missing day, month or year.
        pp_events_tglH = getIntent().getIntExtra("tglH", -9);
        pp_events_blnH = getIntent().getIntExtra("blnH", -99);
        pp_events_thnH = getIntent().getIntExtra("thnH", -9999);



        tglPaste = findViewById(R.id.imageViewPaste);

        // Offers to replace the form's date with the date passed in the intent, showing it in both
        // Hijri and Gregorian form for confirmation.
        tglPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new MaterialAlertDialogBuilder(view.getContext())
                        .setTitle("Date to Paste")
                        .setMessage("Do you want to use :" + System.getProperty("line.separator") + System.getProperty("line.separator") + "        " + myLibrary.cust_convHijri2HijriDateFull(pp_events_tglH, pp_events_blnH, pp_events_thnH) + System.getProperty("line.separator") + "OR " + System.getProperty("line.separator") + "        " + myLibrary.cust_convHijri2GregDateFull(pp_events_tglH, pp_events_blnH, pp_events_thnH) + System.getProperty("line.separator") + System.getProperty("line.separator") + "AS your updated date ?")

                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // take over the passed-in date
                                mEventsTGL = pp_events_tglH;
                                mEventsBLN = pp_events_blnH;
                                mEventsTHN = pp_events_thnH;
                                // Both labels are refreshed so the display matches the new state;
                                // the name and type are left as they are.
                                textViewTGLHijriFULL.setText(myLibrary.cust_convHijri2HijriDateFull(mEventsTGL, mEventsBLN, mEventsTHN));
                                textViewTGLGregFULL.setText(myLibrary.cust_convHijri2GregDateFull(mEventsTGL, mEventsBLN, mEventsTHN));
                                Toast.makeText(view.getContext(), "Date value has changed.", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .show();
            }
        });


        // The record is only read when editing; for a new event it is not used.
        MyEventsRecord = getIntent().getParcelableExtra("dataRecord");
        // Exactly one of the two calls runs: with id -100 isNewEvents becomes true and the second
        // check is skipped; any other id skips the first block and runs the second.
        if (pp_events_id == -100) {
            isNewEvents = true;
            FillVarToForm();
        }
        if (!isNewEvents) FillVarToForm();

        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        String my_samsung = getString(R.string.my_samsung_device_id);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(my_samsung))
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize adView with corresponding view.
        adView = findViewById(R.id.ad_viewCE);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    /**
     * Fills the form state and then the views. A new event takes the passed date and type 3. An
     * existing event copies the date, type, name and prof1 from the record, puts the name into the
     * edit text and shows the paste icon. Both cases then select spinner position type - 1 and
     * render the date in both calendars.
     */
    public void FillVarToForm() {
        if (isNewEvents) {

                mEventsTGL = pp_events_tglH;
                mEventsBLN = pp_events_blnH;
                mEventsTHN = pp_events_thnH;

            // Default type 3 maps to spinner position 2, "Birthday".
            mEventsType = pp_events_type = 3;


        }

        if (!isNewEvents) {
            mEventsTGL = MyEventsRecord.getM_events_tgl();
            mEventsBLN = MyEventsRecord.getM_events_bln();
            mEventsTHN = MyEventsRecord.getM_events_thn();
            mEventsType = MyEventsRecord.getM_events_type();
            mEventsName = MyEventsRecord.getM_events_name();
            mEventsProf1 = MyEventsRecord.getM_events_prof1();
            //fill editText with the MyEventRecord contents
            editTextEventsName.setText(mEventsName);

            // Only this branch makes the paste icon visible.
            tglPaste.setVisibility(View.VISIBLE);
        }


        // Types are 1-based and spinner positions 0-based; for example, type 4 selects position 3,
        // "Other".
        spinner.setSelection(mEventsType - 1);

        textViewTGLHijriFULL.setText(myLibrary.cust_convHijri2HijriDateFull(mEventsTGL, mEventsBLN, mEventsTHN));
        textViewTGLGregFULL.setText(myLibrary.cust_convHijri2GregDateFull(mEventsTGL, mEventsBLN, mEventsTHN));
    }

    @Override
    public void onClick(View v) {

        // Both buttons share this handler, so the view id decides which action runs.
        int i = v.getId();
        if (i == R.id.buttonCancel) {
            // Cancelling returns no data Intent.
            setResult(RESULT_CANCELED);
            finish();
        } else if (i == R.id.buttonSave) {
            // Only an empty name blocks saving; a name of only spaces is accepted.
            if (editTextEventsName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please insert a title/name", Toast.LENGTH_SHORT).show();
                return;
            }

            pp_events_name = mEventsName = editTextEventsName.getText().toString();
            // Position 0 to 3 is stored as type 1 to 4.
            pp_events_type = mEventsType = spinner.getSelectedItemPosition() + 1; //spinner index start from 0

            if (isNewEvents) {
                Toast.makeText(this, "Save New Events", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Updated", Toast.LENGTH_SHORT).show();
            }

            // The id is sent back exactly as received, so a new event returns -100. prof1 is only
            // set when editing, so it is null for a new event. The name travels under the key
            // "nama".
            Intent output = new Intent();
            output.putExtra("id", pp_events_id);
            output.putExtra("nama", mEventsName);
            output.putExtra("tglH", mEventsTGL);
            output.putExtra("blnH", mEventsBLN);
            output.putExtra("thnH", mEventsTHN);
            output.putExtra("type", mEventsType);
            output.putExtra("prof1", mEventsProf1);
            setResult(RESULT_OK, output);
            finish();

        }
    }

    /**
     * Left empty; see the spinner setup in onCreate.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    //region AD
    @Override
    public void onPause() {
        // The ad pauses before super.onPause, resumes after super.onResume and is destroyed before
        // super.onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    //endregion AD
}
