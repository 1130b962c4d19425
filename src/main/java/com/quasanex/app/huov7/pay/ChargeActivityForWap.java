package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.liang530.log.T;

import java.util.HashMap;
import java.util.Map;

/**
 * WAP pay page (platform coin top-up, buying an account, redeeming a recycled account): loads the
 * server's page for the given id with the user's token; the page reports how the payment ended
 * through the "huosdk" bridge.
 */
public class ChargeActivityForWap extends ImmerseActivity implements IPayListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * @param id the goods or record the page is for; null when the page needs none
     */
    public static void start(Context context, String url, String title, Integer id) {
        Intent starter = new Intent(context, ChargeActivityForWap.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        if (id != null) {
            starter.putExtra("id", id.intValue());
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_game);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new CommonJsForWeb(this, "", this), "huosdk");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getIntent().hasExtra("id")) {
            url = url + (url.contains("?") ? "&" : "?") + "id=" + getIntent().getIntExtra("id", 0);
        }
        // The server knows the paying user by this header, as for the other web pages.
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(LoginControl.getToken())) {
            headers.put("USER-TOKEN", LoginControl.getToken());
        }
        webView.loadUrl(url, headers);
    }

    @Override
    public void onPaySuccess(String orderId, float amount) {
        T.show(mContext, "支付成功");
        finish();
    }

    /**
     * A payment that did not go through keeps the page open, so the user can read its answer.
     */
    @Override
    public void onPayResult(String orderId, float amount, boolean success, String message) {
        if (success) {
            onPaySuccess(orderId, amount);
            return;
        }
        T.show(mContext, TextUtils.isEmpty(message) ? "支付未完成" : message);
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
