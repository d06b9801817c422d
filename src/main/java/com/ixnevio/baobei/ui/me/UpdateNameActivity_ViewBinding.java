/*
 * Binds UpdateNameActivity's navigation and mUsername fields to their views and clears them again
 * on unbind.
 */
package com.ixnevio.baobei.ui.me;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class UpdateNameActivity_ViewBinding<T extends UpdateNameActivity> implements Unbinder {
  protected T target;

  public UpdateNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the layout
    // or the view is of another type.
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.mUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'mUsername'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.mUsername = null;

    this.target = null;
  }
}
