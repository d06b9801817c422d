/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up two
 * EditTexts and three Buttons by id through the Finder and assigns them to the activity's fields.
 * On each button it installs a debouncing listener that forwards to target.onClick. It keeps the
 * three button views so that unbind can detach their listeners later. unbind clears every field
 * and listener, and may be called only once.
 */
package com.ixnevio.baobei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View btnLoginView;
  private View btnRegisterView;
  private View btnForgetView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'mAccount'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    View view;
    // The description string goes into the exception message when no view with this id exists in
    // the source.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
    btnLoginView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any bound view until its
    // posted re-enable runs. A double tap therefore starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mRegister' and method 'onClick'");
    target.mRegister = finder.castView(view, R.id.btn_register, "field 'mRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onClick'");
    target.btnForget = finder.castView(view, R.id.btn_forget, "field 'btnForget'", Button.class);
    btnForgetView = view;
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
    // The target is nulled at the end of unbind, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccount = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mRegister = null;
    target.btnForget = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // calling into an activity that has been unbound.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;

    this.target = null;
  }
}
