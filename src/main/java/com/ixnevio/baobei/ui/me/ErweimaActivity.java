/*
 * Shows a QR code that invites others to join the user's team, with the user's avatar beside it.
 * onCreate binds the views and reads uid and img from the userInfo preferences. It then encodes an
 * invite URL holding the uid into a 570 by 570 bitmap and loads the avatar with Glide. The back
 * button only finishes the activity.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.BitmapUtil;
import com.ixnevio.baobei.util.RoundImageView;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;

public class ErweimaActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    SharedPreferences sharedPreferences;
    @BindView(R.id.img_head)
    RoundImageView imgHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erweima);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        // "userInfo" is the same file MeFragment reads for login state and profile.
        sharedPreferences = getApplicationContext().getSharedPreferences("userInfo", MODE_PRIVATE);
        navigation.mTitle.setText("扫一扫加入团队");
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //生成二维码
        String url = "http://app.example/safe/app/invite?uid=" + sharedPreferences.getString("uid", "");
        imgErweima.setImageBitmap(BitmapUtil.create2DCoderBitmap(url, 570, 570));
        // An empty string is passed to Glide when no avatar has been stored.
        String img = sharedPreferences.getString("img", "");
        Glide.with(this).load(img).into(imgHead);

    }


}
