/*
 * Receives the password typed in PayPwdPopup and sends it to one of two payment flows, chosen by
 * the constructor that built it. With an AuthPayInfoCallback it calls
 * OrderDetailActivity.submitPaymentWithPassword; otherwise it calls payDirectWithPassword on the
 * subscriber's activity, with orderId parsed as an int.
 */
package com.galsaren.edaycome.modules.order.activity;

import com.galsaren.edaycome.xpopup.PayPwdPopup;

/**
 * 输入支付密码回调
 */
public class PayPasswordCallback implements PayPwdPopup.PayPwdCallback {
    public final PayAuthSubscriber subscriber;
    public final AuthPayInfoCallback authCallback;

    public PayPasswordCallback(PayAuthSubscriber subscriber) {
        this.subscriber = subscriber;
        this.authCallback = null;
    }

    public PayPasswordCallback(AuthPayInfoCallback authCallback) {
        this.subscriber = null;
        this.authCallback = authCallback;
    }

    @Override
    public void onPasswordComplete(String password) {
        if (authCallback != null) {
            OrderDetailActivity.submitPaymentWithPassword(authCallback.activity, authCallback.payCode, password);
            return;
        }
        subscriber.activity.payDirectWithPassword(subscriber.payType,
                Integer.parseInt(subscriber.activity.orderId), password);
    }

    @Override
    public void onCancel() {

    }
}
