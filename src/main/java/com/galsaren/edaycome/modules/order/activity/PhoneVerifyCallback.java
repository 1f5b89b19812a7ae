/*
 * Handles the button of the popup that AuthPayInfoCallback shows when no pay password is set.
 * Confirming dismisses the activity's current judge popup and opens PhoneVerificationActivity from
 * that activity; cancelling does nothing.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.content.Intent;

import com.galsaren.edaycome.modules.me.activity.PhoneVerificationActivity;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;

/**
 * 核对手机号回调
 */
public class PhoneVerifyCallback implements CenterJudgePopup.ConfirmListener {
    public final AuthPayInfoCallback authCallback;
    public PhoneVerifyCallback(AuthPayInfoCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onConfirm(String input) {
        OrderDetailActivity.getJudgePopup(authCallback.activity).dismiss();
        authCallback.activity.startActivity(new Intent(authCallback.activity, PhoneVerificationActivity.class));
    }

    @Override
    public void onCancel() {

    }
}
