// Stand-in for com.shizhefei.view.indicator.Indicator (shizhefei's indicator library, not served
// here), written from the app's callers.
package com.shizhefei.view.indicator;

import android.support.v4.view.ViewPager;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/** A row of tabs for the pages of a ViewPager. */
public interface Indicator {
    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionTextListener listener);

    /** Shows one tab per page of the adapter; a tap on a tab selects its page in the pager. */
    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, ViewPager viewPager);

    /** Marks the tab of this page as the selected one. */
    void setCurrentItem(int item);
}
