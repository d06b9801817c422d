/*
 * Builds the orders screen: a top bar with a message-centre button and an unread dot, above three
 * tabs whose pages are OrderDetailFragment instances. initView wires the bar, styles the
 * indicator, attaches the pager adapter and adds a page-change listener. That listener broadcasts
 * "update" with the new tab index so the matching detail fragment reloads. The unread count is
 * fetched once at start and again on each "isSee" broadcast, and decides whether the dot shows.
 * The receiver for that broadcast is registered on the activity and released in onDestroyView.
 */
package com.ixnevio.baobei.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.UnreadBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.ui.me.MessageCenterActivity;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class OrderFragment extends LazyFragment {
    /**
     * Couples the tab indicator with the pager so selecting either moves the other.
     */
    private IndicatorViewPager indicatorViewPager;
    private TopBar topBar;
    /**
     * Must exist before isUnread is first called; initView creates it just before that call.
     */
    private LechebaoPresenter presenter;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order);
        initView();
    }

    /**
     * The receiver registered with this view goes with it.
     */
    @Override
    public void onDestroyView() {
        // Pairs the registerReceiver call at the end of initView.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    private void initView() {
        SViewPager sViewPager = (SViewPager) findViewById(R.id.fragment_tabmain_viewPager);
        Indicator indicator = (Indicator) findViewById(R.id.fragment_tabmain_indicator);
        topBar = (TopBar) findViewById(R.id.navigation);
        topBar.mTitle.setText("我的保单");
        // INVISIBLE keeps the back button's space in the bar, unlike GONE.
        topBar.mBack.setVisibility(View.INVISIBLE);
        topBar.mMore.setVisibility(View.VISIBLE);
        topBar.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                startActivity(intent);
            }
        });
        // Draws the selected-tab marker in the theme colour along the bottom of the indicator.
        indicator.setScrollBar(new ColorBar(getApplicationContext(),
                getResources().getColor(R.color.theme_color), 5, ScrollBar.Gravity.BOTTOM));
        // Selected and unselected tabs differ only in colour; both sizes are 14, so tab text does
        // not grow or shrink on selection.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources()
                .getColor(R.color.theme_color), getResources().getColor(R.color.tab_unselected_color))
                .setSize(14, 14));
        // With a limit of 3 and only three tabs, all detail fragments stay created, so each keeps
        // its "update" receiver registered and can react to tab changes.
        sViewPager.setOffscreenPageLimit(3);
        sViewPager.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(indicator, sViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Each tab change broadcasts the new index. Example: moving from the first to the second
        // tab sends page=1, and only the fragment created with num 1 reloads. The first tab does
        // not depend on this, since it loads itself on creation.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {

            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {

                Intent intent = new Intent();
                intent.setAction("update");
                intent.putExtra("page", currentItemPosition);
                getActivity().sendBroadcast(intent);
                Log.i("------->", "onItemSelected:currentItem=" + currentItemPosition);
            }
        });

        presenter = new LechebaoPresenterImpl();
        // Initial check so the dot reflects the current unread count as soon as the screen opens.
        isUnread();

        /*
        *  显示信息未读标记
        * */

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "isSee" broadcast triggers a fresh unread check.
                isUnread();
            }
        };
        IntentFilter intentFilter = new IntentFilter("isSee");
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 判断有没有未读的信息
     */
    private void isUnread() {
        // Only a successful response changes the dot; failure and error leave it as it was.
        presenter.isUnread(getActivity(), new CommonView() {
            @Override
            public void onSuccess(Object object) {
                UnreadBean unreadBean = (UnreadBean) object;
                // A count above 0 shows the dot; 0 or less hides it.
                if (unreadBean.getCount() > 0) {
                    topBar.mDot.setVisibility(View.VISIBLE);
                } else {
                    topBar.mDot.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Title部分布局
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Each name's index is both its page position and the "num" passed to OrderDetailFragment,
         * so the order must stay pending, paid, all to match that class's constants 0, 1 and 2.
         */
        String[] tabNames = {"待支付", "已支付", "全部订单"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The tab_top layout's root must be a TextView, since the view is cast to one
                // below.
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment per page, told its position through the "num" argument.
            OrderDetailFragment mainFragment = new OrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("num", position);
            mainFragment.setArguments(bundle);
            return mainFragment;
        }
    }
}
