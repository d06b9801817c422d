/*
 * Creates a SettingActivity_ViewBinding for the target and source and returns it as the Unbinder
 * that later releases those bindings.
 */
package com.ixnevio.baobei.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
