/*
 * Shows the sign-in screen. When the login button is pressed, it hands the trimmed account and
 * password, the current time and a fixed tag to the presenter. On success it saves the user's
 * token, id, name, vip value and image into the "userInfo" preferences. It then sends three
 * "update" broadcasts for pages 0, 1 and 2 and one "updateUserinfo" broadcast, and one second
 * later it shows a toast and closes. The other two buttons open the registration and
 * password-reset screens. The back key sends a "changePage" broadcast and closes the screen after
 * half a second.
 */
package com.ixnevio.baobei.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.LoginResponseBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.ToastUtil;
import com.ixnevio.baobei.view.CommonView;

public class LoginActivity extends Activity {

    @BindView(R.id.et_account)
    EditText mAccount;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.btn_login)
    Button mLogin;
    @BindView(R.id.btn_register)
    Button mRegister;
    @BindView(R.id.btn_forget)
    Button btnForget;

    private LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBar2transparent(getWindow());

        // Each activity instance creates its own presenter, so no presenter state is shared
        // between screens.
        presenter = new LechebaoPresenterImpl();
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_forget})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_login:
                String account = mAccount.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                String requestTag = "safe";
                // Milliseconds since the epoch, boxed because the presenter's login signature
                // takes a Long.
                Long timestamp = System.currentTimeMillis();
                presenter.login(account, password, timestamp, requestTag, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        // The cast assumes the presenter delivers a LoginResponseBean. Any other
                        // type throws ClassCastException here, and a null getData() throws
                        // NullPointerException on the next lines.
                        LoginResponseBean bean = (LoginResponseBean) object;
                        // Uses the application context and the file name "userInfo", so any screen
                        // that opens the same name reads these values.
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("userInfo", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("token", bean.getData().getToken());
                        editor.putString("uid", bean.getData().getUid());
                        editor.putString("name", bean.getData().getName());
                        editor.putString("vip", bean.getData().getVip());
                        editor.putString("img", bean.getData().getImg());
                        // commit writes to disk synchronously on this thread and returns whether
                        // the write succeeded, but the result is ignored here.
                        editor.commit();

                        //登录成功发送广播改变fragment状态
                        Intent i = new Intent();
                        // The three "update" intents differ only in the "page" extra, with values
                        // 0, 1 and 2. A receiver registered for "update" therefore runs three
                        // times, once per page.
                        i.setAction("update");
                        i.putExtra("page",0);
                        sendBroadcast(i);

                        Intent e = new Intent();
                        e.setAction("update");
                        e.putExtra("page",1);
                        sendBroadcast(e);

                        Intent h = new Intent();
                        h.setAction("update");
                        h.putExtra("page",2);
                        sendBroadcast(h);

                        Intent m = new Intent();
                        m.setAction("updateUserinfo");
                        sendBroadcast(m);

                        // A Handler built with no arguments binds to the looper of the thread
                        // running onSuccess. The toast and finish therefore run on that thread
                        // 1000 ms after the broadcasts have been sent.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(LoginActivity.this, "登录成功");

                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailed(String error) {
                        // A null error shows a generic message and keeps the password. A non-null
                        // error shows the server's text and clears the password field so the user
                        // can retype it.
                        if (error == null)
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        else {
                            Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                            mPassword.setText("");  //清空密码
                        }
                    }

                    @Override
                    public void onError() {
                        // Shows a fixed network message and leaves both fields unchanged, so the
                        // user can retry at once.
                        Toast.makeText(LoginActivity.this, "网络连接错误...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
            case R.id.btn_register:
                Intent intent1 = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_forget:
                Intent intent2 = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //返回键发送切换首页的广播
        Intent in = new Intent();
        in.setAction("changePage");
        sendBroadcast(in);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
