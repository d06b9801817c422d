/*
 * Password-change screen: on a button tap it reads the old password and the new one typed twice,
 * and calls the presenter's editPassword only when the two new entries match after trimming.
 * Results come back through a CommonView callback: success shows a toast and closes the screen,
 * failure shows the presenter's message, and onError shows a network error toast.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.ToastUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class EditPasswordActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.et_oldpassword)
    EditText mOldpassword;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.et_password2)
    EditText mPassword2;
    @BindView(R.id.bt_UpdatePassword)
    Button mBtn;
    LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        //设置导航栏返回按钮点击事件
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        设置标题
        navigation.mTitle.setText("修改密码");

        presenter=new LechebaoPresenterImpl();
    }

    @OnClick(R.id.bt_UpdatePassword)
    public void onClick() {
        String oldPassword = mOldpassword.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String password2 = mPassword2.getText().toString().trim();

        // Only the two new entries are compared; the old password is not checked here. Trimmed
        // values are compared, so "abc " and "abc" match, and two empty fields also match and are
        // sent.
        if(password.equals(password2)){
            // Argument order is the new password first, then the old one.
            presenter.editPassword(EditPasswordActivity.this,password,oldPassword, new CommonView() {
                @Override
                public void onSuccess(Object object) {
                    ToastUtil.showToast(EditPasswordActivity.this,"密码修改成功");
                    finish();
                }

                @Override
                public void onFailed(String message) {
                    ToastUtil.showToast(EditPasswordActivity.this, message);
                }

                @Override
                public void onError() {
                    ToastUtil.showToast(EditPasswordActivity.this, "网络请求错误...");
                }

                @Override
                public void onComplete() {
                }
            });
        }else{
            // On a mismatch nothing is sent and all three fields keep what was typed.
            ToastUtil.showToast(this,"两次输入的密码不同，请重新输入");
        }
    }



}
