/*
 * Looks up each of CashDetailActivity's eleven view fields by id in the given source, casting each
 * to its declared type, and nulls them all again in unbind. No click listeners are attached, so
 * unbind only has fields to clear before dropping the target. Binding happens entirely in the
 * constructor, and unbind can be called once.
 */
package com.ixnevio.baobei.ui.me;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class CashDetailActivity_ViewBinding<T extends CashDetailActivity> implements Unbinder {
  protected T target;

  public CashDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when the id is missing from
    // the layout or the view has another type, so a layout change fails here rather than as a null
    // later in onSuccess.
    target.topBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'topBar'", TopBar.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Bound as a TextView, so the view in the layout may be any TextView subclass, an EditText
    // included.
    target.edtCommissionWithdraw = finder.findRequiredViewAsType(source, R.id.edt_commission_withdraw, "field 'edtCommissionWithdraw'", TextView.class);
    target.tvDingdanhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvTixiandao = finder.findRequiredViewAsType(source, R.id.tv_tixiandao, "field 'tvTixiandao'", TextView.class);
    target.tvYinhangka = finder.findRequiredViewAsType(source, R.id.tv_yinhangka, "field 'tvYinhangka'", TextView.class);
    target.tvShenqingshijian = finder.findRequiredViewAsType(source, R.id.tv_shenqingshijian, "field 'tvShenqingshijian'", TextView.class);
    target.tvShijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvWanchengshijian = finder.findRequiredViewAsType(source, R.id.tv_wanchengshijian, "field 'tvWanchengshijian'", TextView.class);
    target.tvShijian2 = finder.findRequiredViewAsType(source, R.id.tv_shijian2, "field 'tvShijian2'", TextView.class);
    target.layoutWanchengshijian = finder.findRequiredViewAsType(source, R.id.layout_wanchengshijian, "field 'layoutWanchengshijian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind throws IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tvStatus = null;
    target.edtCommissionWithdraw = null;
    target.tvDingdanhao = null;
    target.tvTixiandao = null;
    target.tvYinhangka = null;
    target.tvShenqingshijian = null;
    target.tvShijian = null;
    target.tvWanchengshijian = null;
    target.tvShijian2 = null;
    target.layoutWanchengshijian = null;

    this.target = null;
  }
}
