/*
 * Entry point ButterKnife calls for DetailMessageActivity: bind creates a
 * DetailMessageActivity_ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailMessageActivity_ViewBinder implements ViewBinder<DetailMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailMessageActivity target, Object source) {
    return new DetailMessageActivity_ViewBinding<>(target, finder, source);
  }
}
