/*
 * Confirm listener for the dialog that PayAuthSubscriber shows when the account has no pay
 * password. Confirming dismisses the popup and opens PhoneVerificationActivity from the
 * subscriber's activity, without reading the typed input; cancelling does nothing.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.content.Intent;

import com.galsaren.edaycome.modules.me.activity.PhoneVerificationActivity;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;

public class PhoneVerifyListener implements CenterJudgePopup.ConfirmListener {
    public final PayAuthSubscriber subscriber;
    public final CenterJudgePopup popup;

    public PhoneVerifyListener(PayAuthSubscriber subscriber, CenterJudgePopup popup) {
        this.subscriber = subscriber;
        this.popup = popup;
    }

    @Override
    public void onConfirm(String input) {
        popup.dismiss();
        Intent intent = new Intent(subscriber.activity, PhoneVerificationActivity.class);
        subscriber.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {

    }
}
