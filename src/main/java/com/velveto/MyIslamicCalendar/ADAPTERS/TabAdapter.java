/*
 * Backs a ViewPager with fragments added in order, and builds custom tab views with a title and
 * icon for each position. addFragment appends to three parallel lists, so one index picks the
 * fragment, its title and its icon together. getTabView and getSelectedTabView differ only in
 * tinting the text and icon white for the selected tab.
 */
package com.velveto.MyIslamicCalendar.ADAPTERS;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velveto.MyIslamicCalendar.R;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {
    /**
     * The three lists grow together only through addFragment, so equal lengths hold and one
     * position is valid in all of them.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<Integer> mFragmentIconList = new ArrayList<>();
    private final Context context;

    public TabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * Positions follow call order: the first fragment added is page 0 and tab 0.
     */
    public void addFragment(Fragment fragment, String title, int icon) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mFragmentIconList.add(icon);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page title is supplied; the title text lives only in the views built by getTabView
        // and getSelectedTabView.
        return null;
    }

    /**
     * Each call inflates a new custom_tab view, so callers swap it in on the tab instead of
     * reusing an earlier one.
     */
    public View getTabView(int position) {
        View tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = tab.findViewById(R.id.tabTextView);
        tv.setText(mFragmentTitleList.get(position));
        ImageView img = tab.findViewById(R.id.tabImageView);
        img.setImageResource(mFragmentIconList.get(position));
        return tab;
    }

    public View getSelectedTabView(int position) {
        View tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = tab.findViewById(R.id.tabTextView);
        tv.setText(mFragmentTitleList.get(position));
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        ImageView img = tab.findViewById(R.id.tabImageView);
        img.setImageResource(mFragmentIconList.get(position));
        // SRC_ATOP paints white over the icon's opaque pixels only, keeping its shape while
        // recolouring it.
        img.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);
        return tab;
    }
}
