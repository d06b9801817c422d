/*
 * Lets ButterKnife bind a MyMoneyActivity by returning a new MyMoneyActivity_ViewBinding for the
 * given finder and source.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMoneyActivity_ViewBinder implements ViewBinder<MyMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMoneyActivity target, Object source) {
    return new MyMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
