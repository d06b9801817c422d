/*
 * Connects the fields of a WithdrawalsActivity to the views in its layout and sends three views'
 * clicks to the activity. The constructor finds every required view by id, assigns it to the
 * target's field, and attaches a click listener to three of them: the selectable layout, the
 * select-all text and the withdraw button. Those three views are also kept in this object's own
 * fields. That lets unbind detach their listeners after it has nulled the target's fields and
 * cleared the target, which marks the bindings as released.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

/**
 * The type parameter lets any subclass of WithdrawalsActivity be bound by this same code.
 */
public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind reads null here as the sign
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * The same view object as the target's field, held here so unbind can still reach it after that
   * field is nulled.
   */
  private View llayoutCommissionWithdrawToselectView;

  private View tvCommissionWithdrawSelectallView;

  private View btnCommissionWithdrawView;

  public WithdrawalsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description is what the failure message names if the id is absent or the view is
    // not of the given type.
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.tvAccoutn = finder.findRequiredViewAsType(source, R.id.tv_accoutn, "field 'tvAccoutn'", TextView.class);
    target.tvCommissionWihtdrawType = finder.findRequiredViewAsType(source, R.id.tv_commission_wihtdraw_type, "field 'tvCommissionWihtdrawType'", TextView.class);
    target.tvCommissionWihtdrawAccount = finder.findRequiredViewAsType(source, R.id.tv_commission_wihtdraw_account, "field 'tvCommissionWihtdrawAccount'", TextView.class);
    // The view is looked up untyped and then cast, so the plain View can also receive the click
    // listener below.
    view = finder.findRequiredView(source, R.id.llayout_commission_withdraw_toselect, "field 'llayoutCommissionWithdrawToselect' and method 'onClick'");
    target.llayoutCommissionWithdrawToselect = finder.castView(view, R.id.llayout_commission_withdraw_toselect, "field 'llayoutCommissionWithdrawToselect'", RelativeLayout.class);
    llayoutCommissionWithdrawToselectView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick; all three
    // clickable views share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCommissionWithdraw = finder.findRequiredViewAsType(source, R.id.edt_commission_withdraw, "field 'edtCommissionWithdraw'", EditText.class);
    target.tvCommissionWithdrawBalance = finder.findRequiredViewAsType(source, R.id.tv_commission_withdraw_balance, "field 'tvCommissionWithdrawBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_commission_withdraw_selectall, "field 'tvCommissionWithdrawSelectall' and method 'onClick'");
    target.tvCommissionWithdrawSelectall = finder.castView(view, R.id.tv_commission_withdraw_selectall, "field 'tvCommissionWithdrawSelectall'", TextView.class);
    tvCommissionWithdrawSelectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commission_withdraw, "field 'btnCommissionWithdraw' and method 'onClick'");
    target.btnCommissionWithdraw = finder.castView(view, R.id.btn_commission_withdraw, "field 'btnCommissionWithdraw'", Button.class);
    btnCommissionWithdrawView = view;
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
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.tvAccoutn = null;
    target.tvCommissionWihtdrawType = null;
    target.tvCommissionWihtdrawAccount = null;
    target.llayoutCommissionWithdrawToselect = null;
    target.edtCommissionWithdraw = null;
    target.tvCommissionWithdrawBalance = null;
    target.tvCommissionWithdrawSelectall = null;
    target.btnCommissionWithdraw = null;

    // Removing the listeners drops the anonymous classes that still reference the target.
    llayoutCommissionWithdrawToselectView.setOnClickListener(null);
    llayoutCommissionWithdrawToselectView = null;
    tvCommissionWithdrawSelectallView.setOnClickListener(null);
    tvCommissionWithdrawSelectallView = null;
    btnCommissionWithdrawView.setOnClickListener(null);
    btnCommissionWithdrawView = null;

    // Cleared last, after all fields and listeners, so the guard above only trips once everything
    // is released.
    this.target = null;
  }
}
