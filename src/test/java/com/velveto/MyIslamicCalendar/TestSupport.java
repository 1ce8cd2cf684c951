package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveto.MyIslamicCalendar.DB.DB_EVENTS;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: waits for the database's background work and closes the database
 * singleton after each test, since Robolectric gives every test new files.
 */
public abstract class TestSupport {

    @After
    public void closeDatabase() throws Exception {
        // INSTANCE is private to DB_EVENTS, so it is read by reflection.
        Field instance = DB_EVENTS.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        DB_EVENTS db = (DB_EVENTS) instance.get(null);
        if (db != null) {
            // The condition never holds, so all 10 rounds run, about 100 ms, letting pending
            // database work finish before the close.
            settle(() -> false, 10);
            db.close();
            // Cleared so the next test opens a new database on its new files instead of a closed
            // one.
            instance.set(null, null);
        }
    }

    /** Runs the main looper, giving background threads time, until done holds (at most 5 s). */
    static void settle(BooleanSupplier done) {
        // 500 rounds of 10 ms each, about 5 s.
        assertTrue("condition not reached", settle(done, 500));
    }

    private static boolean settle(BooleanSupplier done, int rounds) {
        // The condition is checked before each round, so the loop stops as soon as it holds.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep lets background threads post their results to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final run handles what was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the dialog shown last (platform or AppCompat AlertDialog). */
    static void clickLatestDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The AppCompat and platform dialogs are separate classes; any other dialog type throws
        // ClassCastException.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    /** The views of the given type under root, in layout order. */
    static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order, so a match is listed before the views inside it.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Row i of a RecyclerView, bound by its adapter whether or not it is on screen. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView recyclerView, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
        // A new holder on each call, not the one on screen, so changes to it never reach the list;
        // i must be below the item count.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The positive button, the usual argument to clickLatestDialog.
     */
    static final int OK = DialogInterface.BUTTON_POSITIVE;
}
