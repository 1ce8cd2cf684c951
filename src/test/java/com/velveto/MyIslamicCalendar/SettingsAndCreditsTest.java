/*
 * Robolectric tests of the settings and credits screens. The settings test drives preferences
 * through the fragment placed in android.R.id.content. It reads them back through the default
 * SharedPreferences or PrefConfig, proving that the keys match what the app reads. The credits
 * test checks the text, the up arrow, MainActivity as the parent and that the home item is
 * handled.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndCreditsTest extends TestSupport {

    @Test
    public void settingsWriteTheKeysTheAppReads() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        ((SwitchPreferenceCompat) settings.findPreference("SkipOpeningSound")).performClick();
        assertTrue(preferences.getBoolean("SkipOpeningSound", false));
        ListPreference method = settings.findPreference("pref_azan_methode");
        // The calculation-method list offers seven values.
        assertEquals(7, method.getEntryValues().length);
        method.setValue("6");
        // "2" is only this read's fallback. The assert shows that "6" was actually stored.
        assertEquals("6", preferences.getString("pref_azan_methode", "2"));
        ((ListPreference) settings.findPreference("pref_dst")).setValue("1");
        // The DST list stores a string, yet PrefConfig returns an int, so "1" must come back as 1.
        assertEquals(1, PrefConfig.loadPrefDST((Context) activity));
    }

    @Test
    public void creditsShowAndUpReturnsToMain() {
        AdPageShare activity = Robolectric.buildActivity(AdPageShare.class).setup().get();
        assertTrue(text(activity, R.id.tvNextFeatures).startsWith("Credits to:"));
        // The display-options bitmask must include the home-as-up flag.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
        // clickMenuItem returns true only when the activity handled the home item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    }
}
