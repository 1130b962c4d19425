package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页页面: shows a web page (or given HTML) under a title bar with back and close.
 */
public class WebViewActivity extends BaseWebViewActivity {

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
    protected void initView() {
        final String title = getIntent().getStringExtra("title");
        tvTitleName.setText(title);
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
        loadWithToken(url);
    }
}
