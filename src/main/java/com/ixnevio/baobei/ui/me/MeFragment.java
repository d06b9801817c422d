/*
 * Builds the "me" tab: the avatar, name and VIP badge read from the userInfo preferences, plus
 * entry rows that open feature screens. onCreateViewLazy runs initView, which finds the views,
 * creates the presenter and loads the profile. It then runs initEvent, which wires the clicks and
 * registers two broadcast receivers, and isUnread, which sets the message dot. Every entry row and
 * the top bar's more button check isLogin and open LoginActivity when uid or token is missing. The
 * receivers refresh the dot on isSee and the profile on updateUserinfo, and a scanned QR code
 * comes back through onActivityResult to the presenter's invite call.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.karics.library.zxing.android.CaptureActivity;
import com.shizhefei.fragment.LazyFragment;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.UnreadBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.ui.LoginActivity;
import com.ixnevio.baobei.util.RoundImageView;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class MeFragment extends LazyFragment {
    private SharedPreferences sharedPreferences;
    private LinearLayout mLoginLinearLayout;
    private LinearLayout mPayLinearLayout;
    private LinearLayout mTeamLinearLayout;
    private LinearLayout mErweimaLinearLayout;
    private LinearLayout mMoneyLinearLayout;
    private LinearLayout mCaptureLinearLayout;
    private LinearLayout mSettingLinearLayout;
    private TopBar topBar;

    /**
     * Request code passed to startActivityForResult for the scanner and checked in
     * onActivityResult. The two keys name the extras read from the scanner's result.
     */
    private static final int REQUEST_CODE_SCAN = 0;  //扫描二维码
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private RoundImageView mImageView;
    private TextView mUsername;
    private LechebaoPresenter presenter;
    private ImageView mVip;
    /**
     * Receivers for the isSee and updateUserinfo broadcasts. initEvent registers them and
     * onDestroyView unregisters them.
     */
    private BroadcastReceiver mReceiver;
    private BroadcastReceiver mReceiver2;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_me);
        // initView must run first: initEvent attaches listeners to the views it finds, and
        // isUnread uses the presenter and topBar it sets up.
        initView();
        initEvent();
        isUnread();

    }

    /**
     * The receivers registered with this view go with it.
     */
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mReceiver);
        getActivity().unregisterReceiver(mReceiver2);
        super.onDestroyView();
    }

    private void initView() {
        presenter = new LechebaoPresenterImpl();
        mLoginLinearLayout = (LinearLayout) findViewById(R.id.layout_login);
        mPayLinearLayout = (LinearLayout) findViewById(R.id.layout_pay);
        mTeamLinearLayout = (LinearLayout) findViewById(R.id.layout_team);
        mErweimaLinearLayout = (LinearLayout) findViewById(R.id.layout_erweima);
        mMoneyLinearLayout = (LinearLayout) findViewById(R.id.layout_money);
        topBar = (TopBar) findViewById(R.id.navigation);
        topBar.mTitle.setText("我的");
        // The back arrow is hidden and the more button is shown. Like the entry rows, the more
        // button opens its screen only when the user is logged in.
        topBar.mBack.setVisibility(View.INVISIBLE);
        topBar.mMore.setVisibility(View.VISIBLE);
        topBar.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mCaptureLinearLayout = (LinearLayout) findViewById(R.id.layout_capture);
        mSettingLinearLayout = (LinearLayout) findViewById(R.id.layout_settings);
        // Must be set before loadUserImage below and before any click handler calls isLogin,
        // because both read from it.
        sharedPreferences = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        mImageView = (RoundImageView) findViewById(R.id.image_custom);
        mUsername = (TextView) findViewById(R.id.tv_username);
        mVip = (ImageView) findViewById(R.id.img_vip);
        loadUserImage();

    }

    /**
     * Fills the header from stored profile values. An empty img shows the bundled default avatar
     * and an empty name shows the login prompt. The VIP badge is visible only when vip is exactly
     * "1", so an empty or other value hides it. Called from initView and again each time
     * updateUserinfo is broadcast.
     */
    private void loadUserImage() {
        String img = sharedPreferences.getString("img", "");
        String name = sharedPreferences.getString("name", "");
        String vip = sharedPreferences.getString("vip", "");
        if (!img.equals("")) {
            Glide.with(this)
                    .load(img).into(mImageView);
        } else {
            Glide.with(this)
                    .load(R.mipmap.default_head).into(mImageView);
        }

        if (name.equals("")) {
            mUsername.setText("点击登录");

        } else {
            mUsername.setText(name);
        }
        if (vip.equals("1")) {
            mVip.setVisibility(View.VISIBLE);
        } else {
            mVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each entry row follows one pattern: when isLogin is true it opens its screen, otherwise it
     * opens LoginActivity. Login state is read again on every click, so signing in elsewhere takes
     * effect without rebuilding the view.
     */
    private void initEvent() {
        mTeamLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mLoginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), UpdateInformationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        mCaptureLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    // The scanner's result comes back to onActivityResult under REQUEST_CODE_SCAN.
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });


        mSettingLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mPayLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), PayVipActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        mErweimaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ErweimaActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mMoneyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MyMoneyActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // MessageCenterActivity broadcasts isSee after a message is marked read, so the unread
        // count is fetched again from the presenter rather than the dot being cleared locally.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isUnread();
            }
        };
        IntentFilter intentFilter = new IntentFilter("isSee");
        getActivity().registerReceiver(mReceiver, intentFilter);
        //更新用户信息
        mReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadUserImage();
            }
        };
        // Any component that sends an updateUserinfo broadcast makes the header read the
        // preferences again.
        IntentFilter intentFilter2 = new IntentFilter("updateUserinfo");
        getActivity().registerReceiver(mReceiver2, intentFilter2);
    }

    /**
     * Asks the presenter for the unread message count. The top bar dot is shown when the count is
     * above zero and hidden at zero. On failure or error the dot keeps its current state.
     */
    private void isUnread() {
        presenter.isUnread(getActivity(), new CommonView() {
            @Override
            public void onSuccess(Object object) {
                UnreadBean bean = (UnreadBean) object;
                if (bean.getCount() > 0) {
                    topBar.mDot.setVisibility(View.VISIBLE);
                } else {
                    topBar.mDot.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //扫二维码接收信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the scan request is handled, so a cancelled scan does
        // nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                // Takes everything after the first "=" as the id. For the invite URL that
                // ErweimaActivity encodes, "…invite?uid=42" gives "42". If there is no "=",
                // indexOf returns -1 and the whole content is used.
                String s_id = content.substring(content.indexOf("=") + 1);
                Log.i("------->", "onActivityResult: " + s_id);

                // Sends the scanned id to the presenter's invite call and reports the outcome in a
                // toast, using the server's message on failure.
                presenter.invite(getActivity(), s_id, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getActivity(), "网络请求错误...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        }
    }

    /**
     * Logged in means both uid and token are stored and non-empty; if either is missing the
     * callers send the user to LoginActivity.
     */
    private boolean isLogin() {
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        if (uid.equals("") || token.equals("")) {
            return false;
        } else {
            return true;
        }
    }
}
