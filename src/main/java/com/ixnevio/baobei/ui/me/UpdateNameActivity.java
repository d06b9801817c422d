/*
 * Edits the user's display name. The field is prefilled from the "userInfo" preferences, and the
 * title bar's mMore button, relabelled and shown here, sends the trimmed text through
 * presenter.setUsername. Only on success is the name written back to preferences, an
 * "updateUserinfo" broadcast sent and the screen closed; a failure shows the server message and
 * keeps the screen open for another try. UpdateInformationActivity rereads the stored name in its
 * onResume once this screen finishes.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.ToastUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class UpdateNameActivity extends Activity{
    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.et_username)
    EditText mUsername;
    private LechebaoPresenter presenter;
    /**
     * Holds the trimmed text of the latest save attempt; onSuccess stores this value, not whatever
     * the field contains by then.
     */
    String name;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        sharedPreferences=getSharedPreferences("userInfo",MODE_PRIVATE);
        presenter=new LechebaoPresenterImpl();
        mUsername.setText(sharedPreferences.getString("name",""));
        navigation.mTitle.setText("账户信息");
        navigation.mMore.setText("保存");
        navigation.mMore.setVisibility(View.VISIBLE);
        // Removing the background drawable leaves mMore as plain text in the bar.
        navigation.mMore.setBackground(null);
        navigation.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so " ab " is sent and saved as "ab"; an all-blank entry is still sent
                // as an empty string.
                name=mUsername.getText().toString().trim();
                presenter.setUsername(UpdateNameActivity.this, name, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.showToast(UpdateNameActivity.this,"修改成功");
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("name",name);
                        // commit is synchronous, so the new name is stored before this screen
                        // finishes and UpdateInformationActivity resumes to reread it.
                        editor.commit();
                        Intent intent=new Intent();
                        intent.setAction("updateUserinfo");
                        sendBroadcast(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.showToast(UpdateNameActivity.this,message);
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast(UpdateNameActivity.this,"网络请求错误...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
