/*
 * Binds DetailMessageActivity's mTopBar and mWebView fields by id in the constructor, and unbind
 * nulls them again and drops the target, so unbind works only once.
 */
package com.ixnevio.baobei.ui.me;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class DetailMessageActivity_ViewBinding<T extends DetailMessageActivity> implements Unbinder {
  protected T target;

  public DetailMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTopBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'mTopBar'", TopBar.class);
    // The view with id wv_detail_message must be a WebView, or binding throws here.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.wv_detail_message, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
