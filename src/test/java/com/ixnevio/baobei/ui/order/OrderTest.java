/*
 * Checks an order row's two buttons against the fake server after a login. On the unpaid list the
 * first button starts the operation screen on a URL ending in the order number, and the second
 * starts the same screen on the server's pay page for that order. On the paid list, shown by
 * clicking the second indicator child and found by its "num" argument, the second button deletes
 * the order from both the list and the server's "orders".
 */
package com.ixnevio.baobei.ui.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixnevio.baobei.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A row's buttons open the order's detail or pay page; a paid order can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void rowButtonsOpenDetailAndPayPages() {
        // The orders tab hands back its unpaid list first.
        OrderDetailFragment unpaid = openTab(1, OrderDetailFragment.class);
        ListView list = unpaid.getView().findViewById(R.id.order_listView);
        // Three rows are the refresh header plus two orders, so row 1 is the first order.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);

        row.findViewById(R.id.btn_first).performClick();
        OrderOprationActivity detail = start(OrderOprationActivity.class, nextStarted(unpaid.getActivity()));
        String url = shadowOf((WebView) detail.findViewById(R.id.wv_web1)).getLastLoadedUrl();
        // The message argument prints the URL when the check fails.
        assertTrue(url, url.endsWith("orderNo=BD202406010001"));

        row.findViewById(R.id.btn_second).performClick();
        OrderOprationActivity pay = start(OrderOprationActivity.class, nextStarted(unpaid.getActivity()));
        // The pay page is the server's base URL with the order number as order_no.
        assertEquals(server.api.baseUrl() + "pay?order_no=BD202406010001",
                shadowOf((WebView) pay.findViewById(R.id.wv_web1)).getLastLoadedUrl());
    }

    @Test
    public void deletingAPaidOrderRemovesItFromListAndServer() {
        // The lists are children of a parent fragment that holds the indicator and the child
        // fragment manager.
        Fragment orders = openTab(1, OrderDetailFragment.class).getParentFragment();
        ((ViewGroup) orders.getView().findViewById(R.id.fragment_tabmain_indicator)).getChildAt(1).performClick();
        OrderDetailFragment paid = null;
        // The paid list is the child whose "num" is HAVE_PAID; without one, paid stays null and
        // the next line throws.
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("num") == OrderDetailFragment.HAVE_PAID) {
                paid = (OrderDetailFragment) f;
            }
        }
        ListView list = paid.getView().findViewById(R.id.order_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // On the paid list the second button deletes the first order with no step in between.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_second).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The deleted order is gone from the server's JSON while the other paid order remains.
        assertFalse(server.api.state().get("orders").toString().contains("BD202405150003"));
        assertTrue(server.api.state().get("orders").toString().contains("BD202405200004"));
    }
}
