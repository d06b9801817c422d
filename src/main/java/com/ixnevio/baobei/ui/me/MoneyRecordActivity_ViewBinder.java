/*
 * Lets ButterKnife bind a MoneyRecordActivity by building a MoneyRecordActivity_ViewBinding over
 * the given finder and view source, which it returns as the unbinder.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyRecordActivity_ViewBinder implements ViewBinder<MoneyRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, MoneyRecordActivity target, Object source) {
    return new MoneyRecordActivity_ViewBinding<>(target, finder, source);
  }
}
