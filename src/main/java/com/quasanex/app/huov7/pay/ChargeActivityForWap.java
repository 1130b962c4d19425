package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;

import com.quasanex.app.huov7.ui.BaseWebViewActivity;
import com.liang530.log.T;

/**
 * WAP pay page (platform coin top-up, buying an account, redeeming a recycled account): loads the
 * server's page for the given id with the user's token; the page reports how the payment ended
 * through the "huosdk" bridge.
 */
public class ChargeActivityForWap extends BaseWebViewActivity implements IPayListener {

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
    protected void initView() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new CommonJsForWeb(this, "", this), "huosdk");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getIntent().hasExtra("id")) {
            url = url + (url.contains("?") ? "&" : "?") + "id=" + getIntent().getIntExtra("id", 0);
        }
        loadWithToken(url);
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
}
