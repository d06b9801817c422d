/*
 * Exercises the presenter against the test server: a signed login must succeed, and the same body
 * signed without the token must be refused. A second test checks that, with no stored login, a
 * call sends nothing and no callback runs. Callbacks are collected through a recording view.
 */
package com.ixnevio.baobei.presenter.impl;

import com.ixnevio.baobei.api.MyHttpHelper;
import com.ixnevio.baobei.bean.LoginResponseBean;
import com.ixnevio.baobei.util.Base64;
import com.ixnevio.baobei.util.MD5;
import com.ixnevio.baobei.view.CommonView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Request signing (body = Base64(json), Signature = MD5(json + token)) and the logged-out guard. */
@RunWith(RobolectricTestRunner.class)
public class LechebaoPresenterImplTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void signedLoginIsAcceptedAndASignatureWithoutTheTokenRefused() throws Exception {
        List<Object> calls = new ArrayList<>();
        // Time 1 and token "safe" are fixed so the JSON below can reproduce this request's body.
        new LechebaoPresenterImpl().login(PHONE, PASSWORD, 1L, "safe", record(calls));
        waitFor(() -> !calls.isEmpty());
        assertTrue(calls.toString(), calls.get(0) instanceof LoginResponseBean);
        // The seed member has uid "1".
        assertEquals("1", ((LoginResponseBean) calls.get(0)).getData().getUid());

        // The body is encoded the same way, but the signature here is MD5 of the JSON alone, so
        // only the missing token sets this request apart.
        String json = "{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\",\"time\":1,\"token\":\"safe\"}";
        LoginResponseBean refused = MyHttpHelper.getInstance(server.api.baseUrl())
                .login(MD5.GetMD5Code(json), Base64.encode(json)).execute().body();
        assertEquals("签名错误", refused.getMessage());
    }

    @Test
    public void loggedOutCallSendsNothing() {
        List<Object> calls = new ArrayList<>();
        // No login has happened, so nothing is stored for the presenter to use.
        new LechebaoPresenterImpl().getNotPayOrder(context(), 1, record(calls));
        // Gives any answer time to arrive; the list must stay empty, so even onError and
        // onComplete count as failures.
        settle();
        assertTrue(calls.toString(), calls.isEmpty());
    }

    /**
     * Each callback appends its argument, or a fixed marker, so a test can check both the order
     * and the content.
     */
    private static CommonView record(final List<Object> calls) {
        return new CommonView() {
            @Override
            public void onSuccess(Object object) {
                calls.add(object);
            }

            @Override
            public void onFailed(String message) {
                calls.add(message);
            }

            @Override
            public void onError() {
                calls.add("error");
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        };
    }
}
