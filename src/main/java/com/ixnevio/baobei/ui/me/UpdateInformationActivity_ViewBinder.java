/*
 * Builds an UpdateInformationActivity_ViewBinding for the target and source, returning it as the
 * Unbinder through which the bindings are later cleared.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateInformationActivity_ViewBinder implements ViewBinder<UpdateInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateInformationActivity target, Object source) {
    return new UpdateInformationActivity_ViewBinding<>(target, finder, source);
  }
}
