package com.ixnevio.baobei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  private View btnValidateCodeView;

  private View btnSubmitView;

  public ResetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_validate_code, "field 'btnValidateCode' and method 'onClick'");
    target.btnValidateCode = finder.castView(view, R.id.btn_validate_code, "field 'btnValidateCode'", Button.class);
    btnValidateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TopBar.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mVerification = finder.findRequiredViewAsType(source, R.id.et_verification, "field 'mVerification'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnValidateCode = null;
    target.btnSubmit = null;
    target.navigation = null;
    target.mPhone = null;
    target.mVerification = null;
    target.mPassword = null;

    btnValidateCodeView.setOnClickListener(null);
    btnValidateCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
