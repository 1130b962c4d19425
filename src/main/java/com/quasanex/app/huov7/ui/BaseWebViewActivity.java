package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.liang530.control.LoginControl;

import java.util.HashMap;
import java.util.Map;

/**
 * A web view (JavaScript and DOM storage on) under a title bar: back goes back in the page's
 * history first, close leaves. The subclass sets up the rest and what it loads in initView.
 */
public abstract class BaseWebViewActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    protected TextView tvTitleName;
    @BindView(R.id.webView)
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game web page's layout holds the same title bar and web view.
        setContentView(R.layout.activity_webview_game);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this page, not in another browser.
        webView.setWebViewClient(new WebViewClient());
        initView();
    }

    /** Sets the title, the rest of the web view and what it loads. */
    protected abstract void initView();

    /** Loads the url; the server knows the user of a page by this header, as for the game web pages. */
    protected void loadWithToken(String url) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(LoginControl.getToken())) {
            headers.put("USER-TOKEN", LoginControl.getToken());
        }
        webView.loadUrl(url, headers);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                onBackPressed();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
