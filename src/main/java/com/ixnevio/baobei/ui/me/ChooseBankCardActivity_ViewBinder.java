/*
 * Entry point ButterKnife calls for ChooseBankCardActivity: bind creates a
 * ChooseBankCardActivity_ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseBankCardActivity_ViewBinder implements ViewBinder<ChooseBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseBankCardActivity target, Object source) {
    return new ChooseBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
