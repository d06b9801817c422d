/*
 * Callbacks reporting an operation's success result, failure message, error or completion.
 */
package com.ixnevio.baobei.view;

public interface CommonView {
    void onSuccess(Object result);
    void onFailed(String msg);
    void onError();
    void onComplete();
}
