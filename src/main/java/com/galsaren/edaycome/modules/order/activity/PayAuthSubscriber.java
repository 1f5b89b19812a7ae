/*
 * Handles the account's pay-auth info for OrderContainerDetailActivity's password payment. If the
 * account has a pay password, it shows PayPwdPopup with a PayPasswordCallback, which later calls
 * the activity's payDirectWithPassword. Otherwise it shows a confirm dialog whose
 * PhoneVerifyListener opens phone verification. It reuses the activity's popupBuilder and creates
 * it if absent.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.content.Context;

import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.PayPwdPopup;

import network.ProgressSubscriber;

import com.lxj.xpopup.XPopup;

public class PayAuthSubscriber extends ProgressSubscriber<AuthPayInfoModel> {
    public final int payType;
    public final OrderContainerDetailActivity activity;

    public PayAuthSubscriber(OrderContainerDetailActivity activity,
                             Context context, int payType) {
        super(context);
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onNext(AuthPayInfoModel value) {
        if (activity.popupBuilder == null) {
            activity.popupBuilder = new XPopup.Builder(activity);
        }

        // getHasPayPassword is read through intValue, so a null value throws here; any value other
        // than 1 leads to the phone-verification dialog.
        if (value.getHasPayPassword().intValue() == 1) {
            PayPwdPopup payPwdPopup = new PayPwdPopup(activity, new PayPasswordCallback(this));
            activity.popupBuilder.asCustom(payPwdPopup).show();
        } else {
            CenterJudgePopup judgePopup = new CenterJudgePopup(activity,
                    "",
                    null,
                    null, "", false);
            judgePopup.setOnBtnClickListener(new PhoneVerifyListener(this, judgePopup));
            activity.popupBuilder.asCustom(judgePopup).show();
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.loadingPopup.dismiss();
        super.onError(t);
    }
}
