/*
 * Binds MyBankCardActivity's three fields to their views by id and routes clicks on the add-card
 * button to its no-argument onClick; unbind clears the fields and that button's listener.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  private View btAddCardView;

  public MyBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'topBar'", TopBar.class);
    target.listViewBankcard = finder.findRequiredViewAsType(source, R.id.listView_Bankcard, "field 'listViewBankcard'", ListView.class);
    view = finder.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onClick'");
    target.btAddCard = finder.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    // The button is kept here because unbind must remove its listener after the activity field is
    // nulled.
    btAddCardView = view;
    // The debouncing listener ignores repeat taps until it re-enables on the main thread, so a
    // double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.listViewBankcard = null;
    target.btAddCard = null;

    btAddCardView.setOnClickListener(null);
    btAddCardView = null;

    this.target = null;
  }
}
