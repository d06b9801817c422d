package com.ixnevio.baobei.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shizhefei.fragment.LazyFragment;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.UnreadBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.ui.LoginActivity;
import com.ixnevio.baobei.ui.me.MessageCenterActivity;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class HomeFragment extends LazyFragment {
    private WebView mWebView;
    private TopBar topBar;
    SharedPreferences sharedPreferences;
    private LechebaoPresenter presenter;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        presenter = new LechebaoPresenterImpl();
        topBar = (TopBar) findViewById(R.id.navigation);

        topBar.mTitle.setText("车险报价");
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });

        topBar.mMore.setVisibility(View.VISIBLE);
        topBar.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mWebView = (WebView) findViewById(R.id.wv_homeWebView);
        //设置 后可以使网页支持javascript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        sharedPreferences = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String url = "http://m.wxb.com.cn/mobile/?channelNo=YOUR_CHANNEL_NO&channelSite=s01";
        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 页面标题到达后注入报价组件脚本，已加载时直接显示
                String caller = "javascript:(function(a,b,c,d){" +
                        "a[c]?" +
                        "a[c].ui.show():" +
                        "(d=b.createElement('script'),d.id='bx_script',d.setAttribute('charset','utf-8'),d.src='http://bx.egretloan.com/public/js/api/a.js?'+Math.floor(+new Date/10000000),b.body.appendChild(d))" +
                        "})(window,document,'BX_GLOBAL');";
                mWebView.loadUrl(caller);
            }
        });


        isUnread();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isUnread();
            }
        };
        IntentFilter intentFilter = new IntentFilter("isSee");
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * The receiver registered with this view goes with it.
     */
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }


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

    private boolean isLogin() {
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");

        if (!uid.equals("") && !token.equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
