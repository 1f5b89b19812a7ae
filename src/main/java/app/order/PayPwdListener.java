/*
 * Sends the entered password to requestRechargePay with the observer's amountType and the id of
 * the fragment's last tapped order, which must parse as an int; cancelling does nothing here.
 */
package app.order;

import com.galsaren.edaycome.xpopup.PayPwdPopup;

public class PayPwdListener implements PayPwdPopup.PayPwdCallback {

    public final PayAuthObserver observer;

    public PayPwdListener(PayAuthObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onPasswordComplete(String password) {
        observer.fragment.requestRechargePay(
            observer.amountType,
            Integer.parseInt(observer.fragment.containerModel.getBaseInfo().getId()),
            password
        );
    }

    @Override
    public void onCancel() {

    }
}
