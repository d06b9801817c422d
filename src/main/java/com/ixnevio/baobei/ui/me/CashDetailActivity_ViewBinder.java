/*
 * Entry point ButterKnife calls for CashDetailActivity: bind creates a
 * CashDetailActivity_ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashDetailActivity_ViewBinder implements ViewBinder<CashDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CashDetailActivity target, Object source) {
    return new CashDetailActivity_ViewBinding<>(target, finder, source);
  }
}
