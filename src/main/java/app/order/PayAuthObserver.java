/*
 * Handles the reply to requestAuthPayInfo. If the account has a pay password, it shows a password
 * popup whose PayPwdListener submits the balance payment. Otherwise it shows a confirm popup whose
 * PhoneVerifyListener opens phone verification. It works through the fragment's shared popup
 * builder, loading popup and selected order.
 */
package app.order;

import android.content.Context;

import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.PayPwdPopup;

import network.ProgressSubscriber;

import com.lxj.xpopup.XPopup;

public class PayAuthObserver extends ProgressSubscriber<AuthPayInfoModel> {

    public final OrderListFragment fragment;
    public final int amountType;

    public PayAuthObserver(OrderListFragment fragment, Context context, int amountType) {
        super(context);
        this.fragment = fragment;
        this.amountType = amountType;
    }

    @Override
    public void onNext(AuthPayInfoModel authPayInfoModel) {
        if (fragment.payPopupBuilder == null) {
            fragment.payPopupBuilder = new XPopup.Builder(fragment.requireContext());
        }

        // Only 1 counts as having a password; any other value leads to the phone-verification
        // prompt.
        if (authPayInfoModel.getHasPayPassword().intValue() == 1) {
            PayPwdPopup payPwdPopup = new PayPwdPopup(fragment.requireContext(), new PayPwdListener(this));

            fragment.payPopupBuilder.asCustom(payPwdPopup).show();
        } else {
            var popup = new CenterJudgePopup(
                    fragment.requireContext(),
                    "",
                    null,
                    null,
                    "",
                    false
            );
            popup.setOnBtnClickListener(new PhoneVerifyListener(this, popup));
            fragment.payPopupBuilder.asCustom(popup).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Closes the fragment's loading popup before the base error handling runs.
        fragment.loadingPopup.dismiss();
        super.onError(e);
    }
}
