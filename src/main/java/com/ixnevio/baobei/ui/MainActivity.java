/*
 * Runs three fixed pages in a pager that cannot be swiped, so pages change only by tapping a tab
 * or by setCurrentItem. Every page change reads the "userInfo" preferences, and a switch to page 1
 * with no login opens LoginActivity on top. A receiver for the "changePage" action is registered
 * in onCreate and removed in onDestroy, and moves the pager to the int "page" extra.
 */
package com.ixnevio.baobei.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.ui.home.HomeFragment;
import com.ixnevio.baobei.ui.me.MeFragment;
import com.ixnevio.baobei.ui.order.OrderFragment;
import com.ixnevio.baobei.util.StatusBarUtil;

/**
 * Bottom tabs over the home, orders and me pages (0, 1, 2). The orders tab asks for login first.
 */
public class MainActivity extends FragmentActivity {

    @BindView(R.id.tabmain_indicator)
    FixedIndicatorView mIndicator;
    @BindView(R.id.tabmain_viewPager)
    SViewPager mViewPager;
    private IndicatorViewPager indicatorViewPager;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        mIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources()
                .getColor(R.color.theme_color), getResources().getColor(R.color.tab_unselected_color)));
        mViewPager.setCanScroll(false);
        // A limit of 2 with three pages keeps every fragment alive once it is created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(mIndicator, mViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
                // Read on every change, not cached, so a login or logout made on another screen is
                // seen at the next tap.
                SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
                // An empty uid or an empty token each count as logged out, and missing keys read
                // as "" through the default; the pager still moves to page 1, with LoginActivity
                // opening above it.
                if (currentItemPosition == 1 && (sp.getString("uid", "").equals("") || sp.getString("token", "").equals(""))) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });

        //登录页返回时切回首页
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Without a "page" extra the default 0 selects the first tab; false skips the
                // scroll animation.
                indicatorViewPager.setCurrentItem(intent.getIntExtra("page", 0), false);
            }
        };
        registerReceiver(mReceiver, new IntentFilter("changePage"));
    }

    @Override
    protected void onDestroy() {
        // onCreate always registers mReceiver, so there is always a registration to remove here;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Tab order must match the switch in getFragmentForPage (0, 1, then the rest), and
         * getCount comes from this array's length.
         */
        String[] tabNames = {"首页", "保单", "我的"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates tab_top only when no view is offered for reuse; the cast below assumes that
            // layout's root is a TextView.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            ((TextView) convertView).setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new OrderFragment();
                // With getCount at 3, only position 2 reaches this branch.
                default:
                    return new MeFragment();
            }
        }
    }
}
