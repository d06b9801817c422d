/*
 * Creates the ErweimaActivity_ViewBinding that fills ErweimaActivity's view fields and returns it
 * as the Unbinder that later clears them.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErweimaActivity_ViewBinder implements ViewBinder<ErweimaActivity> {
  @Override
  public Unbinder bind(Finder finder, ErweimaActivity target, Object source) {
    return new ErweimaActivity_ViewBinding<>(target, finder, source);
  }
}
