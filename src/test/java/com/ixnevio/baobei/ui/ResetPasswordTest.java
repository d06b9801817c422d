/*
 * Resets the seed member's password with the code the server sent, then logs in with the new
 * password. The successful login shows that the server stored the change.
 */
package com.ixnevio.baobei.ui;

import com.ixnevio.baobei.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;

/** Reset the password with a code; logging in with the new one works. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void resetThenLogInWithTheNewPassword() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.et_phone, PHONE);
        click(reset, R.id.btn_validate_code);
        waitFor(() -> server.api.lastCode(PHONE) != null);
        // The code is read from the server's record for this phone.
        type(reset, R.id.et_verification, server.api.lastCode(PHONE));
        type(reset, R.id.et_password, "abcdef");
        click(reset, R.id.btn_submit);
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        login(PHONE, "abcdef");
        // Login with the new password stored the seed member's uid.
        assertEquals("1", stored("uid"));
    }
}
