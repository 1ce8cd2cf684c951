/*
 * Builds the main tabbed screen. Three fragments are registered with TabAdapter, the adapter is
 * set on the ViewPager, and the TabLayout takes its tabs from the pager. Each page change rebuilds
 * every tab's custom view, so the selected tab gets the adapter's selected view and the other tabs
 * get the plain view. The options menu opens the settings or credits screens.
 */
package com.velveto.MyIslamicCalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velveto.MyIslamicCalendar.ADAPTERS.TabAdapter;
import com.velveto.MyIslamicCalendar.FRAGMENTS.ConverterFragment;
import com.velveto.MyIslamicCalendar.FRAGMENTS.HomeFragment;
import com.velveto.MyIslamicCalendar.FRAGMENTS.PrayEventsFragment;

/**
 * Main screen after the splash: three tabs (home, converter, prayer times) in a ViewPager, the
 * selected tab drawn with TabAdapter's selected view.
 */
public class MainActivity extends AppCompatActivity {

    private TabAdapter adapter;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // The order of the addFragment calls fixes the tab positions: 0 home, 1 converter, 2
        // prayer times. The tests select position 1 to reach the converter.
        adapter = new TabAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(new HomeFragment(), "Home", R.mipmap.ic_masjidstar);
        adapter.addFragment(new ConverterFragment(), "Converter", R.mipmap.ic_mosaic1);
        adapter.addFragment(new PrayEventsFragment(), "Prayer Times", R.mipmap.ic_mosaic2);
        viewPager.setAdapter(adapter);
        // The tabs are created from the adapter here, so custom views can only be applied after
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        // The pager starts on page 0, and the listener below fires only on later changes, so the
        // first tab is highlighted by hand.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);
            }
        });
    }

    private void highLightCurrentTab(int position) {
        // Every tab is rebuilt, not just the old and new selections, so exactly one tab shows the
        // selected view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(i == position ? adapter.getSelectedTabView(i) : adapter.getTabView(i));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_credits) {
            startActivity(new Intent(this, AdPageShare.class));
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
