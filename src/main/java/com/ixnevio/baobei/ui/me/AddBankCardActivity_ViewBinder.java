/*
 * Entry point ButterKnife calls for AddBankCardActivity: bind builds an
 * AddBankCardActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBankCardActivity_ViewBinder implements ViewBinder<AddBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, AddBankCardActivity target, Object source) {
    return new AddBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
