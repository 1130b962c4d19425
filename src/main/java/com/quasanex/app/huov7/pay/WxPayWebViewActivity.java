package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.V8PayResultBean;
import com.quasanex.app.h5.ui.H5AccountConfirmOrderActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

public class WxPayWebViewActivity extends AppCompatActivity implements IPayListener {

    private static final String logTag = WxPayWebViewActivity.class.getSimpleName();
    private WebView webView;
    /**
     * Set only after startActivity succeeds for a non-web link, so the first onResume after
     * onCreate does not query the order.
     */
    private boolean launchedExternalApp = false;
    /**
     * Both are read from the launch intent in loadPayPage and stay null when the WeChat check
     * fails and the activity finishes.
     */
    private String payUrl, orderId;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setBackgroundColor(0);
        // -1 is MATCH_PARENT, so the WebView fills the window in both directions.
        setContentView(webView, new ViewGroup.LayoutParams(-1, -1));
        configureWebView(webView);
        // Runs after configureWebView so the client and the JS bridge are in place before the
        // first page loads.
        loadPayPage();
    }

    @Override protected void onResume() {
        super.onResume();
        if (launchedExternalApp) {
            queryPayResult(orderId, "支付结果查询中……");
        }
    }

    private void loadPayPage() {
        if (!isWeChatInstalled()) {
            T.showToast(this, "您未安装微信，请先安装微信后使用微信支付");
            finish();
        } else {
            payUrl = getIntent().getStringExtra("url");
            orderId = getIntent().getStringExtra("order_id");
            webView.loadUrl(payUrl);
        }
    }

    private void configureWebView(WebView webView) {
        webView.setBackgroundColor(0);
        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(0);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        // Page scripts reach CommonJsForWeb as "huosdk". This activity is passed as its listener,
        // so page callbacks arrive in onPaySuccess and onPayResult.
        webView.addJavascriptInterface(new CommonJsForWeb(this, "", this),
            "huosdk");
        webView.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                L.log(logTag + "打开 " + url);
                // Any URL starting with "http" (which covers https) or "ftp" keeps result false,
                // so the WebView loads it in place.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                } else {
                    // Non-web schemes (e.g. weixin://) are handed to the system
                    result = true;
                    // If no app handles the scheme, startActivity throws and the flag stays false.
                    // result stays true either way, so the WebView never tries to load the scheme
                    // itself.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                        launchedExternalApp = true;
                    } catch (Exception e) {
                        //当打开不了该协议的时候，提示用户没有安装的应用。
                        L.log(logTag + "无法打开 " + url + " " + e);
                        T.showToast(WxPayWebViewActivity.this, "未安装可打开该链接的应用");
                    }
                }
                return result;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //no cache
    }

    /**
     * The orderId passed here is the one sent to the order query when the user returns.
     */
    public static void start(Context context, String url, String orderId) {
        Intent intent = new Intent(context, WxPayWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * text is shown as a toast at once and again when the returned status is not 2.
     */
    private void queryPayResult(String orderId, String text) {
        T.showToast(this, text);
        // The common device parameters plus order_id are sent to account/order/query.
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        httpParams.put("order_id", orderId);
        NetRequest.request(this).setParams(httpParams)
            .execute(AppApi.getUrl("account/order/query"), new HttpJsonCallBackDialog<V8PayResultBean>() {
                @Override public void onDataSuccess(V8PayResultBean data) {
                    V8PayResultBean bean = data;
                    // A null bean or null data shows no result toast, but the screens are still
                    // closed below.
                    if (bean != null && bean.getData() != null) {
                        // Status 2 counts as paid. Any other value repeats the caller's text.
                        if (bean.getData().getStatus() == 2) {
                            T.showToast(WxPayWebViewActivity.this, "支付成功");
                        } else {
                            T.showToast(WxPayWebViewActivity.this, text);
                        }
                    }
                    // Closes the confirm-order screen together with this one, so both go away
                    // after the result.
                    AppManager.getInstance().finishActivity(H5AccountConfirmOrderActivity.class);
                    WxPayWebViewActivity.this.finish();
                }

                // A failed query still closes both screens and only tells the user the result is
                // still being checked.
                @Override public void onFailure(int errorNo, String strMsg, String responseString) {
                    T.showToast(WxPayWebViewActivity.this, "支付结果查询中，请稍后");
                    AppManager.getInstance().finishActivity(H5AccountConfirmOrderActivity.class);
                    WxPayWebViewActivity.this.finish();
                }
            });
    }

    private boolean isWeChatInstalled() {
        Uri uri = Uri.parse("weixin://");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = getApplicationContext().getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * The server query still runs, so the status returned by the server decides which toast
     * follows the first one.
     */
    @Override public void onPaySuccess(String orderId, float amount) {
        queryPayResult(orderId, "支付成功");
    }

    /**
     * The message from the page is shown first and shown again if the server status is not 2.
     */
    @Override public void onPayResult(String orderId, float amount, boolean success, String message) {
        queryPayResult(orderId, message);
    }
}
