package com.quasanex.app.huov7.pay;

/**
 * Outcome of a payment.
 */
public interface IPayListener {
    void onPaySuccess(String orderId, float amount);

    /** Any other outcome; success tells whether the payment went through, message says why. */
    void onPayResult(String orderId, float amount, boolean success, String message);
}
