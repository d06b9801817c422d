/*
 * Binds SettingActivity's top bar, password text view and logout button, and sends clicks from the
 * last two into its onClick through debounced listeners; unbind undoes both and may run only once.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners itself after it has nulled the target's fields.
   */
  private View tvEditPasswordView;
  private View btLogoutView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    // The quoted description names both the field and the method and appears in the exception
    // thrown when tv_edit_password is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_edit_password, "field 'tvEditPassword' and method 'onClick'");
    target.tvEditPassword = finder.castView(view, R.id.tv_edit_password, "field 'tvEditPassword'", TextView.class);
    tvEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onClick'");
    target.btLogout = finder.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    btLogoutView = view;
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
    target.tvEditPassword = null;
    target.btLogout = null;

    // Removing the listeners drops their reference to target, so a view kept elsewhere cannot hold
    // the finished activity.
    tvEditPasswordView.setOnClickListener(null);
    tvEditPasswordView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;

    this.target = null;
  }
}
