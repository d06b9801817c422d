package com.ixnevio.baobei.ui.me;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.ixnevio.baobei.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message list with unread dots; a tap marks read and opens the text; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void tapMarksReadAndOpensTheTextAndPullReloads() {
        View meDot = openTab(2, MeFragment.class).getView().findViewById(R.id.img_dot);
        waitFor(() -> meDot.getVisibility() == View.VISIBLE);
        MessageCenterActivity center = start(MessageCenterActivity.class);
        ListView list = center.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("0 0 4", dots(list));

        // Newest first: row 1 is message 3, row 2 message 2; position 0 is the refresh header.
        list.performItemClick(null, 2, 0);
        DetailMessageActivity detail = start(DetailMessageActivity.class, nextStarted(center));
        assertEquals("您为京A12345 投保的保单尚未支付，请在截止日期前完成支付。",
                shadowOf((WebView) detail.findViewById(R.id.wv_detail_message)).getLastLoadDataWithBaseURL().data);
        JsonArray messages = server.api.state().getAsJsonArray("messages");
        waitFor(() -> messages.get(1).getAsJsonObject().get("is_see").getAsInt() == 1);
        // Lets the unread count asked after this read come back before the next read is sent,
        // as a user's second tap comes well after the first answer.
        settle();
        list.performItemClick(null, 1, 0);
        waitFor(() -> messages.get(2).getAsJsonObject().get("is_see").getAsInt() == 1);
        waitFor(() -> meDot.getVisibility() == View.INVISIBLE);

        ListAdapter before = list.getAdapter();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
        waitFor(() -> list.getAdapter() != before);
        assertEquals("4 4 4", dots(list));
    }

    /** The rows' dot visibilities, drawn from the last row up into one reused view as a scrolling list does. */
    private static String dots(ListView list) {
        String dots = "";
        View row = null;
        for (int i = list.getAdapter().getCount() - 1; i > 0; i--) {
            row = list.getAdapter().getView(i, row, list);
            dots = row.findViewById(R.id.img_messagecenter_dot).getVisibility() + " " + dots;
        }
        return dots.trim();
    }
}
