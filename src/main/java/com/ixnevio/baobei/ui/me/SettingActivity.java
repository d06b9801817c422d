/*
 * Settings screen with a back button, a password entry that opens EditPasswordActivity and a
 * logout button; both taps arrive in one onClick, which tells them apart by view id.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;

/**
 * Settings: change the password, or log out (clears "userInfo" and tells the tabs).
 */
public class SettingActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.tv_edit_password)
    TextView tvEditPassword;
    @BindView(R.id.bt_logout)
    Button btLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigation.mTitle.setText("设置");
    }

    /**
     * Each id listed here needs a case below; Butter Knife sends clicks from both views into this
     * method.
     */
    @OnClick({R.id.tv_edit_password, R.id.bt_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_password:
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.bt_logout:
                // commit writes synchronously, so uid and token are gone from storage before the
                // broadcasts go out; MainActivity's check on page 1 will then open LoginActivity.
                getSharedPreferences("userInfo", MODE_PRIVATE).edit().clear().commit();
                // Each broadcast carries only an action; any receiver registered for "OrderLogout"
                // or "updateUserinfo" reacts, and the screen finishes right after.
                sendBroadcast(new Intent("OrderLogout"));
                sendBroadcast(new Intent("updateUserinfo"));
                finish();
                break;
        }
    }
}
