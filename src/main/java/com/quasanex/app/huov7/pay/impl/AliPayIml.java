// Stand-in for the Alipay payment SDK (not served): no payment can be made, so every payment
// ends unpaid.
package com.quasanex.app.huov7.pay.impl;

import android.app.Activity;

import com.quasanex.app.huov7.model.PayResultBean;
import com.quasanex.app.huov7.pay.IPayListener;

/**
 * Pays an order through Alipay. Without the payment SDK the order stays unpaid: the listener is
 * told so at once.
 */
public class AliPayIml {

    public void startPay(Activity activity, final IPayListener listener, final float amount,
                         final PayResultBean payResult) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(payResult.getOrder_id(), amount, false, "支付未完成");
            }
        });
    }
}
