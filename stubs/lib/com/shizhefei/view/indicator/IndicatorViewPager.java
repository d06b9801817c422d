// Stand-in for com.shizhefei.view.indicator.IndicatorViewPager (shizhefei's indicator library, not
// served here), written from the app's callers.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/** Joins an Indicator and a ViewPager: page changes select the tab and reach the listener. */
public class IndicatorViewPager {
    private Indicator indicator;
    private ViewPager viewPager;
    private OnIndicatorPageChangeListener listener;
    private int current;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        // Only page selection is passed on here; swipe offsets never reach the indicator, unlike
        // the library's IndicatorViewPager, which also forwards page scrolling so the indicator
        // can follow a drag.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pre = current;
                current = position;
                IndicatorViewPager.this.indicator.setCurrentItem(position);
                if (listener != null) {
                    listener.onIndicatorPageChange(pre, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        current = viewPager.getCurrentItem();
        indicator.setAdapter(adapter, viewPager);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.listener = listener;
    }

    public static abstract class IndicatorFragmentPagerAdapter extends FragmentPagerAdapter {
        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragmentForPage(position);
        }

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }
}
