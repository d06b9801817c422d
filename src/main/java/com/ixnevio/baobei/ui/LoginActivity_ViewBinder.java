/*
 * Creates a LoginActivity_ViewBinding for the target and source, whose constructor does all the
 * view lookups and click wiring.
 */
package com.ixnevio.baobei.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
