package com.quasanex.app.huov7.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge of the pay and game pages (added as "huosdk"): the page reports how a
 * payment ended, and the listener hears it on the main thread.
 */
public class CommonJsForWeb {
    private final Activity activity;
    /** The order being paid when the page does not name it ("" when unknown). */
    private final String orderId;
    private final IPayListener payListener;

    public CommonJsForWeb(Activity activity, String orderId, IPayListener payListener) {
        this.activity = activity;
        this.orderId = orderId;
        this.payListener = payListener;
    }

    private String orderOf(String pageOrderId) {
        return TextUtils.isEmpty(pageOrderId) ? orderId : pageOrderId;
    }

    @JavascriptInterface
    public void paySuccess(final String orderId, final float amount) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payListener.onPaySuccess(orderOf(orderId), amount);
            }
        });
    }

    @JavascriptInterface
    public void payResult(final String orderId, final float amount, final boolean success, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payListener.onPayResult(orderOf(orderId), amount, success, message);
            }
        });
    }
}
