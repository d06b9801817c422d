/*
 * Drives the login screen against the test server. A good login must store the member, broadcast
 * the update actions and let the unpaid order list load; a wrong password shows the server's
 * message and empties the field. Back from login returns the pager to the home tab, and a stopped
 * server shows the network error toast.
 */
package com.ixnevio.baobei.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.ui.order.OrderDetailFragment;
import com.ixnevio.baobei.ui.order.OrderFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login stores the member, sends the updates and closes; a wrong password clears it; back goes home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void loginStoresTheMemberAndOrdersLoad() {
        login();
        // These are read from the "userInfo" preferences that login writes.
        assertEquals("1", stored("uid"));
        assertEquals("测试用户", stored("name"));
        assertFalse(stored("token").isEmpty());
        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Joins each action with its "page" extra, or -1 when absent, so "update" with page 2
            // becomes "update2".
            sent.add(i.getAction() + i.getIntExtra("page", -1));
        }
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList("update0", "update1", "update2", "updateUserinfo-1")));
        // Tab 1 holds the order lists; the first shown OrderDetailFragment is the unpaid one.
        OrderDetailFragment unpaid = openTab(1, OrderDetailFragment.class);
        ListView list = unpaid.getView().findViewById(R.id.order_listView);
        // More than one row proves the orders were loaded from the server.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
    }

    @Test
    public void wrongPasswordShowsTheMessageAndClearsIt() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The password field has been emptied after the refusal.
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void backFromLoginReturnsToTheHomeTab() {
        // Logged out, opening the orders tab starts the login screen instead.
        OrderFragment orders = openTab(1, OrderFragment.class);
        MainActivity main = (MainActivity) orders.getActivity();
        ViewPager pager = main.findViewById(R.id.tabmain_viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The intent that choosing the tab produced is the one this test then opens.
        Intent intent = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, intent);
        login.onBackPressed();
        // Back must both finish login and bring the pager to item 0.
        waitFor(() -> login.isFinishing() && pager.getCurrentItem() == 0);
    }

    @Test
    public void unreachableServerShowsTheNetworkToast() {
        // Stopping the server first makes the login request fail to connect.
        server.api.stop();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        waitFor(() -> "网络连接错误...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
