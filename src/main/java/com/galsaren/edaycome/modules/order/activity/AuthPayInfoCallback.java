/*
 * Takes the pay-password status that OrderDetailActivity.submitOrderAction requests and picks the
 * next popup on that activity. A flag of 1 shows a PayPwdPopup wired to a PayPasswordCallback; any
 * other value shows a CenterJudgePopup whose button listener is a PhoneVerifyCallback. Both
 * callbacks receive this object, so they reach the activity and payCode through its public fields.
 * On error the activity's loading popup is closed before the base handling runs.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.content.Context;

import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.PayPwdPopup;

import network.ProgressSubscriber;

import com.lxj.xpopup.XPopup;

/**
 * 获取是否有支付密码，决定是弹出密码输入框还是手机验证提示框
 */
public class AuthPayInfoCallback extends ProgressSubscriber<AuthPayInfoModel> {
    public final String payCode;
    public final OrderDetailActivity activity;
    public AuthPayInfoCallback(OrderDetailActivity activity, Context context, String payCode) {
        super(context);
        this.activity = activity;
        this.payCode = payCode;
    }


    @Override
    public void onNext(AuthPayInfoModel authPayInfoModel) {
        // The activity may not have shown a popup yet; the new builder is stored back so every
        // later popup on the page reuses it.
        if (OrderDetailActivity.getPopupBuilder(activity) == null) {
            OrderDetailActivity.setPopupBuilder(activity, new XPopup.Builder(activity));
        }
        if (authPayInfoModel.getHasPayPassword().intValue() == 1) {
            OrderDetailActivity.setPayPwdPopup(activity, new PayPwdPopup(activity, new PayPasswordCallback(this)));
            OrderDetailActivity.getPopupBuilder(activity).asCustom(OrderDetailActivity.getPayPwdPopup(activity)).show();
        } else {
            OrderDetailActivity.setJudgePopup(activity, new CenterJudgePopup(activity, "",
                    null, null, "", false));
            OrderDetailActivity.getJudgePopup(activity).setOnBtnClickListener(new PhoneVerifyCallback(this));
            OrderDetailActivity.getPopupBuilder(activity).asCustom(OrderDetailActivity.getJudgePopup(activity)).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        OrderDetailActivity.getAuthPayInfoErrorLoading(activity).dismiss();
        super.onError(e);
    }
}
