package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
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
 * 网页页面: shows a web page (or given HTML) under a title bar with back and close.
 */
public class WebViewActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    /**
     * The game id (and H5 flag) of a news page: the page itself names its game, so only the url
     * is loaded.
     */
    public static void start(Context context, String title, String url, String gameId) {
        start(context, title, url);
    }

    public static void start(Context context, String title, String url, String gameId, boolean h5Game) {
        start(context, title, url);
    }

    /**
     * Shows the given HTML instead of loading a url.
     */
    public static void startWithData(Context context, String title, String html) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("html", html);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game web page's layout holds the same title bar and web view.
        setContentView(R.layout.activity_webview_game);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        final String title = getIntent().getStringExtra("title");
        tvTitleName.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this page, not in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Without a given title the page's own title is shown.
                if (TextUtils.isEmpty(title)) {
                    tvTitleName.setText(pageTitle);
                }
            }
        });
        // A download link (e.g. a game's download page) is handed to the system.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        String html = getIntent().getStringExtra("html");
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return;
        }
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The server knows the user of a page by this header, as for the game web pages.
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
