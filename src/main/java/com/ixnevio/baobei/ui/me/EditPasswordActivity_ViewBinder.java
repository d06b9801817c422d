/*
 * Creates the binding object that attaches EditPasswordActivity's views and click handler,
 * returning it as the Unbinder that later clears them.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPasswordActivity_ViewBinder implements ViewBinder<EditPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPasswordActivity target, Object source) {
    return new EditPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
