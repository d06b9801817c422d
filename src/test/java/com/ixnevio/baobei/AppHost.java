package com.ixnevio.baobei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnevio.baobei.ui.LoginActivity;
import com.ixnevio.baobei.ui.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API stand-in server for a test, points the app at it and drives the main looper. */
public final class AppHost {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private AppHost() {
    }

    /** A fresh server with the seed data; the base-URL setting points the app at it. */
    public static ApiServer startServer() {
        try {
            // A test that failed right after a click leaves ButterKnife's shared click gate shut.
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Runs each test against a fresh server. */
    public static final class Server extends ExternalResource {
        public ApiServer api;

        @Override
        protected void before() {
            api = startServer();
        }

        @Override
        protected void after() {
            api.stop();
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, with its delayed tasks, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
            assertTrue("condition not reached", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the looper time for answers that should not change anything. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        // Lets ButterKnife reopen its click gate even when the test ends here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String stored(String key) {
        return context().getSharedPreferences("userInfo", 0).getString(key, "");
    }

    /** Logs the seed member in through the login screen, as a user does. */
    public static void login() {
        login(PHONE, PASSWORD);
    }

    public static void login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    /** Opens MainActivity and taps tab i; returns that tab's fragment once its view exists. */
    public static <F extends Fragment> F openTab(int i, Class<F> type) {
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(i).performClick();
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = find(main.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    /** The first shown fragment of that type, child fragments included. */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        if (fragments == null) {
            return null;
        }
        for (Fragment f : fragments) {
            if (f == null || f.getView() == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return f;
            }
            Fragment child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
