/*
 * Creates the UpdateNameActivity_ViewBinding that looks up this activity's views and returns it as
 * the Unbinder that clears them.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateNameActivity_ViewBinder implements ViewBinder<UpdateNameActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateNameActivity target, Object source) {
    return new UpdateNameActivity_ViewBinding<>(target, finder, source);
  }
}
