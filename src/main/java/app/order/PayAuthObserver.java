package app.order;

import android.content.Context;

import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.PayPwdPopup;

import network.ProgressSubscriber;

import v6.a_2;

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
            fragment.payPopupBuilder = new a_2.a_3(fragment.requireContext());
        }

        if (authPayInfoModel.getHasPayPassword() == 1) {
            PayPwdPopup payPwdPopup = new PayPwdPopup(fragment.requireContext(), new PayPwdListener(this));

            fragment.payPopupBuilder.a(payPwdPopup).R();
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
            fragment.payPopupBuilder.a(popup).R();
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.loadingPopup.t();
        super.onError(e);
    }
}
