/*
 * Lets the splash screen start MainActivity, opens that intent and checks that the first fragment
 * is the home tab. It waits until the tab pages have registered their broadcast receivers,
 * destroys the activity and then requires no receiver to be left for any of the four actions. No
 * Server rule is used.
 */
package com.ixnevio.baobei.ui;

import android.content.Intent;

import com.ixnevio.baobei.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ixnevio.baobei.AppHost.nextStarted;
import static com.ixnevio.baobei.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash opens MainActivity, which shows the home tab of three. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainOnTheHomeTab() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Repeats until the splash has started some activity, keeping the first intent seen.
        waitFor(() -> (next[0] = nextStarted(guide)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash's own thread finishes it just after starting MainActivity.
        waitFor(guide::isFinishing);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // The pager adds fragments after setup, so this waits until at least one exists.
        waitFor(() -> main.get().getSupportFragmentManager().getFragments().size() > 0);
        assertTrue(main.get().getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        // The tab pages (home, orders with its three lists, me) unregister their receivers with
        // their views.
        waitFor(() -> receivers("isSee") == 3 && receivers("update") == 3);
        // Destroying the activity must take the receivers away with the views.
        main.destroy();
        for (String action : new String[]{"isSee", "update", "OrderLogout", "updateUserinfo"}) {
            assertEquals(action, 0, receivers(action));
        }
    }

    /**
     * Counts the receivers the application currently has registered for the action.
     */
    private static int receivers(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }
}
