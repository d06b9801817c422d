/*
 * Wires MoneyRecordActivity's annotated fields and click method to its views. The constructor
 * looks up each view by id, stores it on the activity and sets click listeners on the two tab
 * buttons; unbind reverses this. Only the two button views are kept in the binding, because unbind
 * needs them to remove their listeners after the activity's fields are cleared.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class MoneyRecordActivity_ViewBinding<T extends MoneyRecordActivity> implements Unbinder {
  protected T target;

  private View btGetMoneyView;

  private View btCashMoneyView;

  public MoneyRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, and names the
    // field in the message.
    target.topBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'topBar'", TopBar.class);
    view = finder.findRequiredView(source, R.id.bt_get_money, "field 'btGetMoney' and method 'onClick'");
    target.btGetMoney = finder.castView(view, R.id.bt_get_money, "field 'btGetMoney'", Button.class);
    btGetMoneyView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a double tap on a tab calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cash_money, "field 'btCashMoney' and method 'onClick'");
    target.btCashMoney = finder.castView(view, R.id.bt_cash_money, "field 'btCashMoney'", Button.class);
    btCashMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeft = finder.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.imageRight = finder.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.mRecord = finder.findRequiredViewAsType(source, R.id.lv_record, "field 'mRecord'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.btGetMoney = null;
    target.btCashMoney = null;
    target.imageLeft = null;
    target.imageRight = null;
    target.mRecord = null;

    btGetMoneyView.setOnClickListener(null);
    btGetMoneyView = null;
    btCashMoneyView.setOnClickListener(null);
    btCashMoneyView = null;

    this.target = null;
  }
}
