package com.ixnevio.baobei.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TimerCount;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class ResetPasswordActivity extends Activity {

    @BindView(R.id.btn_validate_code)
    Button btnValidateCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_verification)
    EditText mVerification;
    @BindView(R.id.et_password)
    EditText mPassword;
    private LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        presenter = new LechebaoPresenterImpl();
        navigation.mTitle.setText("找回密码");
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StatusBarUtil.StatusBar2transparent(getWindow());


    }

    @OnClick({R.id.btn_validate_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_validate_code:
                TimerCount timerCount = new TimerCount(60000, 1000, btnValidateCode);
                timerCount.start();
                presenter.sendVerification(mPhone.getText().toString().trim(), new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        Toast.makeText(ResetPasswordActivity.this, "正在获取验证码...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(ResetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(ResetPasswordActivity.this, "网络请求错误...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case R.id.btn_submit:

                presenter.resetPassword(mPhone.getText().toString().trim(),
                        mPassword.getText().toString().trim(),
                        mVerification.getText().toString().trim(), new CommonView() {
                            @Override
                            public void onSuccess(Object object) {
                                Toast.makeText(ResetPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onFailed(String message) {
                                Toast.makeText(ResetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError() {
                                Toast.makeText(ResetPasswordActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }
}
