/*
 * Binds EditPasswordActivity's top bar, three password fields and update button to the activity's
 * fields, and sends button clicks to its onClick. unbind undoes each of those steps in turn.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class EditPasswordActivity_ViewBinding<T extends EditPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after target.mBtn has been
   * nulled.
   */
  private View mBtnView;

  public EditPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.mOldpassword = finder.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'mOldpassword'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    target.mPassword2 = finder.findRequiredViewAsType(source, R.id.et_password2, "field 'mPassword2'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_UpdatePassword, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.bt_UpdatePassword, "field 'mBtn'", Button.class);
    mBtnView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap calls onClick once.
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
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;
    target.mOldpassword = null;
    target.mPassword = null;
    target.mPassword2 = null;
    target.mBtn = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    mBtnView.setOnClickListener(null);
    mBtnView = null;

    this.target = null;
  }
}
