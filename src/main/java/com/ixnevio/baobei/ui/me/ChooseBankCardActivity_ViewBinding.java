/*
 * Binds ChooseBankCardActivity's top bar and card list by id in the constructor; unbind nulls both
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.ixnevio.baobei.ui.me;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class ChooseBankCardActivity_ViewBinding<T extends ChooseBankCardActivity> implements Unbinder {
  protected T target;

  public ChooseBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'topBar'", TopBar.class);
    // The view with id lv_chooseCard must exist and be a ListView, or binding throws at this
    // point.
    target.lvChooseCard = finder.findRequiredViewAsType(source, R.id.lv_chooseCard, "field 'lvChooseCard'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.lvChooseCard = null;

    this.target = null;
  }
}
