package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tabTextView)).getText().toString());
        assertEquals("Converter", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabTextView)).getText().toString());
        assertEquals("Prayer Times", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tabTextView)).getText().toString());
    }
}
