/*
 * Checks the me tab before and after login, then joining a team by scan. Logged out, each entry
 * leads to login; logged in, the name, VIP mark, head image and unread dot appear, and each entry
 * opens its own screen. The scan test returns a fake scanner result and checks the server's answer
 * and stored parent.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.ui.LoginActivity;
import com.karics.library.zxing.android.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's profile, entries and unread dot, and joining a team by scanning. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * ENTRIES and SCREENS are parallel: ENTRIES[i] must open SCREENS[i] when logged in.
     */
    private static final int[] ENTRIES = {R.id.layout_login, R.id.layout_pay, R.id.layout_team, R.id.layout_erweima,
            R.id.layout_money, R.id.layout_capture, R.id.layout_settings, R.id.btn_more};
    private static final Class<?>[] SCREENS = {UpdateInformationActivity.class, PayVipActivity.class, MyTeamActivity.class,
            ErweimaActivity.class, MyMoneyActivity.class, CaptureActivity.class, SettingActivity.class, MessageCenterActivity.class};
    @Rule
    public final Server server = new Server();

    @Test
    public void profileEntriesAndDotFollowTheLogin() {
        MeFragment me = openTab(2, MeFragment.class);
        View v = me.getView();
        TextView name = v.findViewById(R.id.tv_username);
        // The name view shows the login prompt while logged out.
        assertEquals("点击登录", name.getText().toString());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.img_vip).getVisibility());
        // Every entry goes to login while logged out.
        for (int id : ENTRIES) {
            v.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted(me.getActivity()).getComponent().getClassName());
        }

        login();
        // The same fragment picks up the new login without being reopened.
        waitFor(() -> "测试用户".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, v.findViewById(R.id.img_vip).getVisibility());
        // The server's 4x4 head image, scaled up to the 64 px view (the default head is 48x48).
        ImageView avatar = v.findViewById(R.id.image_custom);
        waitFor(() -> shadowOf(((GlideBitmapDrawable) avatar.getDrawable().getCurrent()).getBitmap())
                .getDescription().contains("scale=16.0"));

        // openTab starts a new MainActivity, so this is a fresh fragment.
        MeFragment again = openTab(2, MeFragment.class);
        waitFor(() -> again.getView().findViewById(R.id.img_dot).getVisibility() == View.VISIBLE);
        for (int i = 0; i < ENTRIES.length; i++) {
            again.getView().findViewById(ENTRIES[i]).performClick();
            assertEquals(SCREENS[i].getName(), nextStarted(again.getActivity()).getComponent().getClassName());
        }
    }

    @Test
    public void scanSendsTheIdAfterTheEqualsSignOrTheWholeText() {
        // Member 5 is used so that it can join member 1's team.
        login("13800000005", PASSWORD);
        MeFragment me = openTab(2, MeFragment.class);

        // Member 5 scans: without "=" the whole text is the inviter's id (here its own, refused).
        scan(me, "5");
        waitFor(() -> "不能绑定自己".equals(ShadowToast.getTextOfLatestToast()));
        // The text after "=" is "1", the seed member's id.
        scan(me, "http://app.example/safe/app/invite?uid=1");
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Member 5 (index 4) now belongs to member 1's team.
        assertEquals("1", server.api.state().getAsJsonArray("members").get(4).getAsJsonObject().get("parent").getAsString());
    }

    /**
     * Clicks the capture entry, checks that it asked for the scanner, and returns the content
     * under "codedContent" as a finished scan would.
     */
    private static void scan(MeFragment me, String content) {
        me.getView().findViewById(R.id.layout_capture).performClick();
        Intent scanner = shadowOf(me.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(me.getActivity()).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }
}
