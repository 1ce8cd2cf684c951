/*
 * Drives the converter tab of MainActivity with Robolectric. One test converts a picked Hijri date
 * to Gregorian and a picked Gregorian date back to Hijri, then resets both sides to today. The
 * other adds, edits and deletes a custom event through AddCustEventsActivity. The form is built
 * separately, so its result is handed back with receiveResult. Because list updates come from
 * background writes, they are waited for with settle.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.velveto.MyIslamicCalendar.ADAPTERS.eventsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class ConverterFragmentTest extends TestSupport {

    private MainActivity activity;

    @Before
    public void openConverterTab() {
        // setup() creates, starts and resumes the activity. Position 1 is the converter tab in
        // MainActivity's adapter order.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
    }

    @Test
    public void convertsPickedDatesBothWaysAndResetsToToday() {
        // The Hijri month is 0-based here, so 8 is Ramadhan. 1 Ramadhan 1445 H maps to Monday 11
        // March 2024, which gives the three Gregorian values checked below.
        pickHijri(1, 8, 1445);
        assertEquals("11", text(activity, R.id.textViewTglGregCvt));
        assertEquals("Monday", text(activity, R.id.textViewHariGregCvt));
        assertEquals("March 2024", text(activity, R.id.textViewBulanTahunGregCvt));

        activity.findViewById(R.id.matCardVGreg).performClick();
        idle();
        // The Gregorian picker fragment wraps a platform DatePickerDialog. Setting its date and
        // pressing OK stands in for the user's choice.
        DatePickerDialog gregorian = (DatePickerDialog) ((GregorianDatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("GregorianDatePickerDialog")).getDialog();
        // 7 July 2024 is 1 Muharram 1446 H, a Sunday, so the weekday is "Al-Ahad".
        gregorian.updateDate(2024, Calendar.JULY, 7);
        clickLatestDialog(OK);
        assertEquals("1", text(activity, R.id.textViewTglHijrHomeCvt));
        assertEquals("Al-Ahad", text(activity, R.id.textViewHariHijrConverter));
        assertEquals("Muharram, 1446 H", text(activity, R.id.textViewBulanTahunHijrCvt));

        activity.findViewById(R.id.ImgVResetToday).performClick();
        assertEquals(Integer.toString(new UmmalquraCalendar().get(Calendar.DAY_OF_MONTH)), text(activity, R.id.textViewTglHijrHomeCvt));
        // The Gregorian day text is parsed and rewritten, so a zero-padded value such as "07"
        // still matches "7".
        assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                Integer.toString(Integer.parseInt(text(activity, R.id.textViewTglGregCvt))));
    }

    @Test
    public void ownEventIsAddedEditedAndDeleted() {
        // The FAB starts AddCustEventsActivity for a result. The intent is captured and the form
        // is built from it.
        activity.findViewById(R.id.fabConverter).performClick();
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddCustEventsActivity form = Robolectric.buildActivity(AddCustEventsActivity.class, add).setup().get();
        // With an empty title, Save shows a toast and leaves the form open.
        form.findViewById(R.id.buttonSave).performClick();
        assertEquals("Please insert a title/name", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.editTextEventsName)).setText("Family day");
        ((Spinner) form.findViewById(R.id.sEventType)).setSelection(1);
        form.findViewById(R.id.buttonSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The insert happens in the background after the result arrives, so the row count is
        // polled rather than read at once.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        RecyclerView list = activity.findViewById(R.id.recyclerviewConverter);
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Family day", text(row(list, 0), R.id.primary_events));
        UmmalquraCalendar today = new UmmalquraCalendar();
        // A new event defaults to today's Hijri date. The month is converted from 0-based
        // Calendar.MONTH to the stored 1-based form before formatting.
        assertEquals(myLibrary.cust_convHijri2HijriDateFull(today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.YEAR)), text(row(list, 0), R.id.sub_Hijri));

        // edit from the row menu, taking over the converter's date with the paste icon
        pickHijri(1, 8, 1445);
        openRowMenu(list).findViewById(R.id.mnBttnEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        form = Robolectric.buildActivity(AddCustEventsActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.editTextEventsName);
        assertEquals("Family day", name.getText().toString());
        assertEquals("stored type 2, Formal", 1, ((Spinner) form.findViewById(R.id.sEventType)).getSelectedItemPosition());
        assertEquals(View.VISIBLE, form.findViewById(R.id.imageViewPaste).getVisibility());
        // Pasting asks for confirmation, which OK accepts. After that, both full dates show the
        // picked day.
        form.findViewById(R.id.imageViewPaste).performClick();
        idle();
        clickLatestDialog(OK);
        assertEquals("1 Ramadhan 1445 H", text(form, R.id.textViewTGLHijriFULL));
        assertEquals("Monday, 11 March 2024", text(form, R.id.textViewTGLGregFULL));
        name.setText("Family day 2");
        form.findViewById(R.id.buttonSave).performClick();
        // The edit result updates the existing row instead of adding one, so row 0 carries the new
        // name and date.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        settle(() -> text(row(list, 0), R.id.primary_events).equals("Family day 2"));
        assertEquals("1 Ramadhan 1445 H", text(row(list, 0), R.id.sub_Hijri));

        // Back closes an open row menu and stays; with no menu open it leaves
        openRowMenu(list);
        // With a row menu open, Back is consumed: the menu closes and the activity stays.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(((eventsListAdapter) list.getAdapter()).isMenuShown());
        assertFalse(activity.isFinishing());

        // delete asks first
        openRowMenu(list).findViewById(R.id.mnBttnDelete).performClick();
        idle();
        // The row is still present while the confirmation dialog is waiting.
        assertEquals(1, list.getAdapter().getItemCount());
        clickLatestDialog(OK);
        settle(() -> list.getAdapter().getItemCount() == 0);
        // With no menu open, Back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private View openRowMenu(RecyclerView list) {
        // A long click on row 0's container opens its menu. The holder is looked up again after
        // idle, and that view is returned for the menu buttons.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performLongClick();
        idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens the Hijri picker from the Hijri card and picks the date (month 0-based). */
    private void pickHijri(int day, int month, int year) {
        activity.findViewById(R.id.matCardVHijri).performClick();
        idle();
        HijriDatePickerDialog picker = (HijriDatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The dialog's NumberPicker wheels are day, month and year at indices 0, 1 and 2. Year is
        // set first, then month, then day.
        List<NumberPicker> wheels = findAll(picker.getDialog().getWindow().getDecorView(), NumberPicker.class);
        wheels.get(2).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(0).setValue(day);
        clickLatestDialog(OK);
        // The month-year text ending with the chosen year shows that the pick reached the
        // fragment.
        assertTrue(text(activity, R.id.textViewBulanTahunHijrCvt).endsWith(year + " H"));
    }
}
