/*
 * Runs registration against the test server: request a code, read the code the server recorded,
 * try a wrong one and then the right one. A wrong code shows the server's message and the screen
 * stays open; the right one finishes it and adds the member with the chosen password. A second
 * test follows the code button's countdown on the main looper's clock.
 */
package com.ixnevio.baobei.ui;

import android.os.Looper;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.ixnevio.baobei.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Get a code, register with it; a wrong code shows the server's message. Also the countdown. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A phone absent from the seed members, so registering it is new.
     */
    private static final String NEW_PHONE = "13900000009";
    @Rule
    public final Server server = new Server();

    @Test
    public void registerWithTheCodeAndRefuseAWrongOne() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, NEW_PHONE);
        type(register, R.id.et_password, "654321");
        click(register, R.id.btn_validate_code);
        // The server records the code it sent for each phone.
        waitFor(() -> server.api.lastCode(NEW_PHONE) != null);
        String code = server.api.lastCode(NEW_PHONE);

        // Picks a code that surely differs from the real one: "111111" when the real code is
        // "000000", else "000000".
        type(register, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        type(register, R.id.et_verification, code);
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        boolean found = false;
        // The new member must be stored with exactly this phone and password.
        for (JsonElement m : server.api.state().getAsJsonArray("members")) {
            found |= m.getAsJsonObject().get("phone").getAsString().equals(NEW_PHONE)
                    && m.getAsJsonObject().get("password").getAsString().equals("654321");
        }
        assertTrue(found);
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        RegisterActivity register = start(RegisterActivity.class);
        Button button = register.findViewById(R.id.btn_validate_code);
        String text = button.getText().toString();
        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.btn_validate_code);
        // About 1.5 s in, around 58.5 s are left, so the label reads "58s" and matches "5\ds".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String first = button.getText().toString();
        assertTrue(first, first.matches("5\\ds"));
        assertFalse(button.isEnabled());
        // At about 11.5 s, around 48.5 s remain, which matches "4\ds".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(button.getText().toString().matches("4\\ds"));
        assertFalse(button.isEnabled());
        // At about 61.5 s the countdown has ended, the first label is back and the button is
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(text, button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
