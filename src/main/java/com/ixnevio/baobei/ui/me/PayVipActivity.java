package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;

/**
 * The VIP entry of the me tab; the API offers no purchase call, so it only shows a note.
 */
public class PayVipActivity extends Activity {
    TopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        StatusBarUtil.StatusBar2transparent(getWindow());

        topBar = (TopBar) findViewById(R.id.navigation);
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.mTitle.setText("开通会员");
    }
}
