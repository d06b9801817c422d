/*
 * Shows one MessageBean entry passed as the Serializable "bean" extra: its title goes into the top
 * bar, its content is rendered as HTML in the web view, and the back button only finishes.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.MessageBean;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;

/**
 * Shows one message from the "bean" extra: its title in the bar, its text in the web view.
 */
public class DetailMessageActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar mTopBar;
    @BindView(R.id.wv_detail_message)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_message);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        mTopBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no "bean" extra the cast gives null and the next line throws; an extra of another
        // type throws ClassCastException here.
        MessageBean.DataBean.ListsBean bean = (MessageBean.DataBean.ListsBean) getIntent().getSerializableExtra("bean");
        mTopBar.mTitle.setText(bean.getTitle());
        // With a null base URL the page loads as about:blank, so relative links or image paths in
        // the content have no host to resolve against.
        mWebView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }
}
