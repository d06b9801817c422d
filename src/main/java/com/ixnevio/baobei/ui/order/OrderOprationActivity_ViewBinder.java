/*
 * Used by ButterKnife to bind an OrderOprationActivity; returns a new
 * OrderOprationActivity_ViewBinding for the given target, finder and source.
 */
package com.ixnevio.baobei.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderOprationActivity_ViewBinder implements ViewBinder<OrderOprationActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderOprationActivity target, Object source) {
    return new OrderOprationActivity_ViewBinding<>(target, finder, source);
  }
}
