/*
 * Creates a WithdrawalsActivity_ViewBinding for the target and source and returns it as the
 * Unbinder used to clear those bindings.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalsActivity_ViewBinder implements ViewBinder<WithdrawalsActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalsActivity target, Object source) {
    return new WithdrawalsActivity_ViewBinding<>(target, finder, source);
  }
}
