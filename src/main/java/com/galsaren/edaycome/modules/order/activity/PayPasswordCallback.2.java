package com.galsaren.edaycome.modules.order.activity;

import com.galsaren.edaycome.xpopup.PayPwdPopup;

/**
 * 输入支付密码回调
 */
public class PayPasswordCallback implements PayPwdPopup.PayPwdCallback {
    public final AuthPayInfoCallback authCallback;
    public PayPasswordCallback(AuthPayInfoCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onPasswordComplete(String pwd) {
        OrderDetailActivity.submitPaymentWithPassword(authCallback.activity, authCallback.payCode, pwd);
    }

    @Override
    public void onCancel() {

    }
}
