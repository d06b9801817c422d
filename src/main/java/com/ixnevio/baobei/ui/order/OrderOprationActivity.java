/*
 * Shows either an order's detail page or its payment page in a WebView, chosen by the "flag"
 * extra. DETAIL builds the address from the "orderNo" extra, PAY takes it from the "url" extra,
 * and any other flag leaves it empty. Only http or https addresses are loaded, and later link
 * navigation stays in the same WebView.
 */
package com.ixnevio.baobei.ui.order;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;

public class OrderOprationActivity extends Activity {
    @BindView(R.id.wv_web1)
    WebView mWebView;
    @BindView(R.id.navigation)
    TopBar navigation;

    private String orderNo;
    private int flag;
    public static final int PAY = 0;//支付

    public static final int DETAIL = 1;//详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_opration);
        // Binding must follow setContentView, or the annotated views are not yet in the window.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigation.mTitle.setText("保单详情");

        // The default of -1 matches neither constant, so no page is loaded.
        flag = getIntent().getIntExtra("flag", -1);
        orderNo = getIntent().getStringExtra("orderNo");

        String url = "";
        if (flag == DETAIL) {
            url = "http://m.insurer.example/mobile/viewOrder?orderNo=" + orderNo;

        } else if (flag == PAY) {
            url = getIntent().getStringExtra("url");
            Log.i("------->", "onCreate: " + url);
        }
        // The empty default and a null extra both fail this check, leaving the WebView blank.
        if (isWebUrl(url)) {
            mWebView.loadUrl(url);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps navigation inside this WebView rather
            // than handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //加载新的url
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
