/*
 * Checks the home tab's web page and bell. The web view starts on the quote URL; a link taken
 * through the web view client loads in place, and the back button returns to the previous entry.
 * The bell opens login when logged out, and after login the unread dot appears and the bell opens
 * the message center.
 */
package com.ixnevio.baobei.ui.home;

import android.view.View;
import android.webkit.WebView;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.ui.LoginActivity;
import com.ixnevio.baobei.ui.me.MessageCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quote page, back in its history, the bell and the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The URL the home web view must load first.
     */
    private static final String QUOTE = "http://m.wxb.com.cn/mobile/?channelNo=YOUR_CHANNEL_NO&channelSite=s01";
    @Rule
    public final Server server = new Server();

    @Test
    public void quotePageLoadsAndBackStepsBackAndBellAsksForLogin() {
        HomeFragment home = openTab(0, HomeFragment.class);
        WebView web = home.getView().findViewById(R.id.wv_homeWebView);
        assertEquals(QUOTE, shadowOf(web).getLastLoadedUrl());
        // The shadow keeps no history by itself: record each page as the engine would.
        shadowOf(web).pushEntryToHistory(QUOTE);
        String next = "http://m.wxb.com.cn/mobile/quote";
        // Calls the client as the engine does for a tapped link; the view itself must then load
        // the link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(next);
        // Back must go to the earlier history entry, not leave the page.
        home.getView().findViewById(R.id.btn_back).performClick();
        assertEquals(QUOTE, web.getUrl());

        // Still logged out, so the bell leads to the login screen.
        home.getView().findViewById(R.id.btn_more).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void loggedInTheDotShowsAndTheBellOpensMessages() {
        login();
        HomeFragment home = openTab(0, HomeFragment.class);
        View dot = home.getView().findViewById(R.id.img_dot);
        // The dot shows only once the logged-in state reaches the home tab.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        home.getView().findViewById(R.id.btn_more).performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }
}
