/*
 * Walks the orders tab's three lists, each indexed by its fragment's "num" argument, against the
 * fake server's orders after a login. The first list fills on opening, the second stays empty
 * until its indicator is clicked, and the third fills on its own click. Reused row views are
 * checked for their insurance labels, a made-up drag reloads the full list after the server loses
 * an order, and an "OrderLogout" broadcast empties all three lists. plates reads each row's car
 * text through the adapter, skipping the header at position 0.
 */
package com.ixnevio.baobei.ui.order;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevio.baobei.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;

/** The orders tab lists unpaid, paid and all orders; a pull reloads; logout empties the lists. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void tabsListOrdersPullReloadsLogoutEmpties() {
        login();
        OrderFragment orders = (OrderFragment) openTab(1, OrderDetailFragment.class).getParentFragment();
        ListView[] lists = new ListView[3];
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            // "num" is used straight as the index, so it must be 0, 1 or 2.
            lists[f.getArguments().getInt("num")] = f.getView().findViewById(R.id.order_listView);
        }
        waitFor(() -> plates(lists[0]).equals(Arrays.asList("京A12345 - 张三", "京B67890 - 李四")));
        // The paid list loads only once its tab is chosen.
        assertEquals(0, plates(lists[1]).size());

        ViewGroup tabs = orders.getView().findViewById(R.id.fragment_tabmain_indicator);
        tabs.getChildAt(1).performClick();
        waitFor(() -> plates(lists[1]).equals(Arrays.asList("京C24680 - 王五", "京D13579 - 赵六")));
        tabs.getChildAt(2).performClick();
        waitFor(() -> plates(lists[2]).size() == 4);
        // Recycled rows: order 1 has both insurances, order 4 only the commercial one and order 2
        // only the compulsory one.
        ListAdapter all = lists[2].getAdapter();
        // Row 4 is drawn into row 1's view; row 1 showed both insurances, so the second label has
        // to be hidden again, and row 2 then reuses that view with only the first label.
        View row = all.getView(4, all.getView(1, null, lists[2]), lists[2]);
        assertEquals(View.GONE, row.findViewById(R.id.tv_insurance2).getVisibility());
        row = all.getView(2, row, lists[2]);
        assertEquals("交强险", ((TextView) row.findViewById(R.id.tv_insurance1)).getText().toString());

        // Dropping the server's first order leaves three, which only a reload can show.
        server.api.state().getAsJsonArray("orders").remove(0);
        pull(lists[2]);
        waitFor(() -> plates(lists[2]).size() == 3);

        orders.getActivity().sendBroadcast(new Intent("OrderLogout"));
        waitFor(() -> plates(lists[0]).isEmpty() && plates(lists[1]).isEmpty() && plates(lists[2]).isEmpty());
    }

    /**
     * Three events 50 ms apart at x 100 with y 10, 260 and 510, a 500-pixel downward drag; each
     * event goes back to the pool once dispatched.
     */
    private static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, 10 + i * 250, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The car and holder line of each row the user sees (row 0 is the refresh header). */
    private static List<String> plates(ListView list) {
        List<String> rows = new ArrayList<>();
        // A list without an adapter gives an empty result instead of throwing.
        for (int i = 1; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView car = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_carNum);
            rows.add(car.getText().toString());
        }
        return rows;
    }
}
