/*
 * Points the model's requests at a path the test server does not serve and checks that the failing
 * login answer arrives through onError. Every callback is recorded in order, and the first
 * recorded one must be an HttpException carrying status 404.
 */
package com.ixnevio.baobei.model.impl;

import com.ixnevio.baobei.bean.LoginResponseBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import rx.Subscriber;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;

/** An answer with a non-2xx status reaches the subscriber as an error that keeps the status. */
@RunWith(RobolectricTestRunner.class)
public class LechebaoModelImplTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void errorStatusGoesToOnError() {
        // Overrides the base URL the Server rule set, so every request goes under an unknown
        // prefix.
        System.setProperty("api.base.url", server.api.baseUrl() + "missing/");
        List<Object> calls = new ArrayList<>();
        new LechebaoModelImpl().login(new Subscriber<LoginResponseBean>() {
            @Override
            public void onCompleted() {
                calls.add("complete");
            }

            @Override
            public void onError(Throwable e) {
                calls.add(e);
            }

            @Override
            public void onNext(LoginResponseBean bean) {
                calls.add("next " + bean);
            }
        }, "", "");
        // Returns as soon as any callback has run.
        waitFor(() -> !calls.isEmpty());
        // The cast also requires that onError came first, before any onNext or onCompleted.
        assertEquals(404, ((HttpException) calls.get(0)).code());
    }
}
