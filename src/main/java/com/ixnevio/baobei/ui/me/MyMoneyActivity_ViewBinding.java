/*
 * Binds MyMoneyActivity's top bar, two cash text views, the cash button and the bank card and
 * record rows, and routes clicks on those last three to the activity's single onClick. unbind
 * nulls every field, detaches the three listeners and throws if it is called twice.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class MyMoneyActivity_ViewBinding<T extends MyMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also held here, because unbind nulls the target's fields before it
   * detaches the listeners.
   */
  private View btCashView;
  private View layoutBankcardView;
  private View layoutRecordView;

  public MyMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.tvCash1 = finder.findRequiredViewAsType(source, R.id.tv_cash1, "field 'tvCash1'", TextView.class);
    target.tvCash2 = finder.findRequiredViewAsType(source, R.id.tv_cash2, "field 'tvCash2'", TextView.class);
    // Lookup and cast are separate steps so the same View object is both stored in the field and
    // given the listener.
    view = finder.findRequiredView(source, R.id.bt_cash, "field 'btCash' and method 'onClick'");
    target.btCash = finder.castView(view, R.id.bt_cash, "field 'btCash'", Button.class);
    btCashView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has posted back, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bankcard, "field 'layoutBankcard' and method 'onClick'");
    target.layoutBankcard = finder.castView(view, R.id.layout_bankcard, "field 'layoutBankcard'", LinearLayout.class);
    layoutBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_record, "field 'layoutRecord' and method 'onClick'");
    target.layoutRecord = finder.castView(view, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.tvCash1 = null;
    target.tvCash2 = null;
    target.btCash = null;
    target.layoutBankcard = null;
    target.layoutRecord = null;

    // Clearing the listeners breaks the path from view to binding to activity, so a view that
    // outlives the activity does not keep it reachable.
    btCashView.setOnClickListener(null);
    btCashView = null;
    layoutBankcardView.setOnClickListener(null);
    layoutBankcardView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;

    this.target = null;
  }
}
