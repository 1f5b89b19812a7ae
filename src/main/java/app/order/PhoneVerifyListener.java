/*
 * Used when PayAuthObserver finds no pay password: confirming closes the prompt and starts
 * PhoneVerificationActivity from the fragment, while cancelling does nothing in this listener.
 */
package app.order;

import android.content.Intent;

import com.galsaren.edaycome.modules.me.activity.PhoneVerificationActivity;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;

public class PhoneVerifyListener implements CenterJudgePopup.ConfirmListener {

    public final PayAuthObserver observer;
    public final CenterJudgePopup popup;

    public PhoneVerifyListener(PayAuthObserver observer, CenterJudgePopup popup) {
        this.observer = observer;
        this.popup = popup;
    }

    @Override
    public void onConfirm(String content) {
        popup.dismiss();
        observer.fragment.startActivity(new Intent(
                observer.fragment.requireContext(),
                PhoneVerificationActivity.class
        ));
    }

    @Override
    public void onCancel() {

    }
}
