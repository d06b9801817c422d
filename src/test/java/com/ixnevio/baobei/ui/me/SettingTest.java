/*
 * Runs the settings screen after a login in setUp. The password editor, reached through its row,
 * is tried three times against the server member's password: mismatched new entries, then a wrong
 * old password, then a valid change that closes the editor, with the password left unchanged after
 * the first two tries. Logout must clear the stored uid and token, empty the already loaded orders
 * list and reset the me tab's name.
 */
package com.ixnevio.baobei.ui.me;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.ui.order.OrderDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;

/** Change the password (new entries must match, old must be right) and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void changePasswordNeedsMatchingEntriesAndTheOldOne() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_edit_password);
        Intent next = nextStarted(setting);
        assertEquals(EditPasswordActivity.class.getName(), next.getComponent().getClassName());
        EditPasswordActivity edit = start(EditPasswordActivity.class, next);
        // The server's member object, read directly so each try's effect on its password can be
        // checked.
        JsonObject member = server.api.state().getAsJsonArray("members").get(0).getAsJsonObject();

        changePassword(edit, PASSWORD, "654321", "654320");
        // The mismatch toast is checked without waiting, so it is shown before any request.
        assertEquals("两次输入的密码不同，请重新输入", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(PASSWORD, member.get("password").getAsString());

        // A wrong old password reaches the server, which refuses it, so its toast has to be
        // awaited.
        changePassword(edit, "000000", "654321", "654321");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PASSWORD, member.get("password").getAsString());

        changePassword(edit, PASSWORD, "654321", "654321");
        waitFor(edit::isFinishing);
        assertEquals("654321", member.get("password").getAsString());
    }

    @Test
    public void logoutClearsTheMemberAndTellsTheTabs() {
        // The orders list is loaded first, three rows being the refresh header plus two orders, so
        // logout is seen to empty a filled list.
        ListView orders = openTab(1, OrderDetailFragment.class).getView().findViewById(R.id.order_listView);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 3);
        MeFragment me = openTab(2, MeFragment.class);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.bt_logout);
        // uid and token are cleared at once after the click, while the tabs change only later and
        // are awaited.
        assertEquals("", stored("uid"));
        assertEquals("", stored("token"));
        waitFor(() -> orders.getAdapter().getCount() == 1 // only the refresh header
                && "点击登录".equals(((TextView) me.getView().findViewById(R.id.tv_username)).getText().toString()));
    }

    /**
     * Fills old, new and repeated password and submits; the caller checks the toast or the finish.
     */
    private static void changePassword(EditPasswordActivity edit, String old, String password, String again) {
        type(edit, R.id.et_oldpassword, old);
        type(edit, R.id.et_password, password);
        type(edit, R.id.et_password2, again);
        click(edit, R.id.bt_UpdatePassword);
    }
}
