package com.galsaren.edaycome.modules.order.activity;

import com.galsaren.edaycome.xpopup.PayPwdPopup;

public class PayPasswordCallback implements PayPwdPopup.PayPwdCallback {
    public final PayAuthSubscriber subscriber;

    public PayPasswordCallback(PayAuthSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onPasswordComplete(String password) {
        subscriber.activity.payDirectWithPassword(subscriber.payType,
                Integer.parseInt(subscriber.activity.orderId), password);
    }

    @Override
    public void onCancel() {

    }
}
