/*
 * Robolectric tests of the main screen, each starting from a MainActivity built through its full
 * start-up. The first test checks the three tab labels and which label is drawn white as the view
 * pager moves. The second checks that the two menu entries start the settings and credits
 * activities.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    @Test
    public void showsThreeTabsWithTheSelectedOneInWhite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabText(tabs, 0).getText().toString());
        assertEquals("Converter", tabText(tabs, 1).getText().toString());
        assertEquals("Prayer Times", tabText(tabs, 2).getText().toString());
        // Only the selected tab's label is white. Page 0 is selected at start, so tab 2's label
        // has some other colour.
        assertEquals(Color.WHITE, tabText(tabs, 0).getCurrentTextColor());
        assertNotEquals(Color.WHITE, tabText(tabs, 2).getCurrentTextColor());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Draining the main looper lets the tab selection follow the pager before the label
        // colours are read again.
        idle();
        assertNotEquals(Color.WHITE, tabText(tabs, 0).getCurrentTextColor());
        assertEquals(Color.WHITE, tabText(tabs, 2).getCurrentTextColor());
    }

    @Test
    public void menuOpensSettingsAndCredits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the start it caused.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_credits);
        assertEquals(AdPageShare.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The labels live in each tab's custom view, so the lookup goes through getCustomView and the
     * tabTextView inside it.
     */
    private static TextView tabText(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tabTextView);
    }
}
