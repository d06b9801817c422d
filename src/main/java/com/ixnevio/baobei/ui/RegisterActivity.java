/*
 * Shows the registration screen. The register button sends the trimmed phone, password and
 * verification code to the presenter, and on success shows a toast and closes. The code button
 * starts a 60-second countdown on itself and asks the presenter to send a code to the phone number
 * entered. The top bar's back control closes the screen without registering.
 */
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

public class RegisterActivity extends Activity{

    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.et_verification)
    EditText mVerification;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_validate_code)
    Button btnValidateCode;
    @BindView(R.id.navigation)
    TopBar navigation;

    private LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        presenter = new LechebaoPresenterImpl();

        //topbar
        navigation.mTitle.setText("注册");
        // Calls finish directly, so leaving through the top bar sends nothing and keeps no state.
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Runs after setContentView, so the window already has its content when the status bar is
        // changed.
        StatusBarUtil.StatusBar2transparent(getWindow());
    }

    @OnClick({R.id.btn_register, R.id.btn_validate_code})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_register:
                String mobile = mPhone.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                String code = mVerification.getText().toString().trim();
                // Fields are passed as typed, only trimmed, including empty strings. Any rejection
                // reaches the user through onFailed with the server's message.
                presenter.register(mobile, password, code, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success. After a failure or a network error,
                        // the entered values stay in place for another attempt.
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        Toast.makeText(RegisterActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(RegisterActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
            case R.id.btn_validate_code:
                // The countdown starts before the request is sent and runs whatever the outcome.
                // With a 60000 ms total and a 1000 ms interval it ticks about 60 times on
                // btnValidateCode. Every click creates a new TimerCount.
                TimerCount countDownTimer =new TimerCount(60000, 1000, btnValidateCode);
                countDownTimer.start();
                String phone = mPhone.getText().toString().trim();
                presenter.sendVerification(phone, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        // Success only means the request was accepted, so the message tells the
                        // user the code is on its way.
                        Toast.makeText(RegisterActivity.this, "正在获取验证码...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String error) {
                        Toast.makeText(RegisterActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(RegisterActivity.this, "网络请求错误...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
        }
    }

}
