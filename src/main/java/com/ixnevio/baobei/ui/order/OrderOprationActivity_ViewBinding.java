/*
 * Binds the activity's top bar and web view fields from a source view during construction, and
 * nulls them on unbind. A second unbind throws, because the first one clears the stored target.
 */
package com.ixnevio.baobei.ui.order;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class OrderOprationActivity_ViewBinding<T extends OrderOprationActivity> implements Unbinder {
  protected T target;

  public OrderOprationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.wv_web1, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.mWebView = null;

    this.target = null;
  }
}
