package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.activity.AutoPayActivity;
import com.galsaren.edaycome.modules.me.activity.PayPwd1Activity;
import com.galsaren.edaycome.modules.me.activity.PayPwd2Activity;
import com.galsaren.edaycome.modules.me.activity.PhoneVerificationActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.me.activity.SettlementActivity;
import com.galsaren.edaycome.modules.me.activity.SettlementResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

import app.account.ui.AccountFragment;
import stubs.server.User;

/** The payment jobs: pay password, recharge, settlement, auto-pay, paying an order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTest {

    /** A logged-in user on the account tab (which keeps the user's info for the other screens). */
    private MainActivity accountTab(User user) {
        logIn(user.phone, user.password);
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "Account"));
        waitFor(() -> main.current instanceof AccountFragment && BaseApp.getInstance().getUserModel() != null
                && user.phone.equals(BaseApp.getInstance().getUserModel().getPhone()));
        return main;
    }

    private User user(String phone, String balance) {
        User user = server.addUser(phone, "pw" + phone.substring(7));
        user.balance = new BigDecimal(balance);
        return user;
    }

    private static void tap(MainActivity main, int id) {
        main.current.getView().findViewById(id).performClick();
    }

    /** A view of the popup on top (popups are added to the window's decor view). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(Activity activity, int id) {
        waitFor(() -> activity.getWindow().getDecorView().findViewById(id) != null);
        return (T) activity.getWindow().getDecorView().findViewById(id);
    }

    private static void payPassword(Activity activity, String password) {
        EditText input = popupView(activity, R.id.et_pay_pwd);
        input.setText(password);
    }

    // ---------------------------------------------------------------- pay password

    @Test
    public void setThePayPassword() {
        User user = user("13911000001", "0");
        accountTab(user);
        PhoneVerificationActivity verify = open(PhoneVerificationActivity.class, new Intent());
        assertEquals(user.phone, verify.phoneEdit.getText().toString());
        Button send = field(verify, R.id.activity_code).getSMSButton();
        send.performClick();
        waitFor(() -> !send.isEnabled());
        String code = server.lastSmsCode(user.phone);
        type(verify, R.id.activity_code, "000000".equals(code) ? "111111" : "000000");
        click(verify, R.id.right_icon);
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).peekNextStartedActivity());

        type(verify, R.id.activity_code, code);
        click(verify, R.id.right_icon);
        PayPwd1Activity first = follow(verify, PayPwd1Activity.class);
        first.binding.editText.setText("135790");
        PayPwd2Activity second = follow(first, PayPwd2Activity.class);
        // the second entry must match the first
        second.binding.inputField.setText("135791");
        assertFalse(second.isFinishing());
        second.binding.inputField.setText("135790");
        waitFor(second::isFinishing);
        assertEquals("Pay password set", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", user.payPassword);
        assertEquals(1, BaseApp.getInstance().getUserModel().getHasPayPassword().intValue());
        assertTrue(verify.isFinishing());
        assertTrue(first.isFinishing());
    }

    // ---------------------------------------------------------------- recharge

    private RechargeActivity rechargeScreen(User user) {
        MainActivity main = accountTab(user);
        tap(main, R.id.tv_recharge);
        RechargeActivity recharge = follow(main, RechargeActivity.class);
        waitFor(() -> recharge.payList.size() == 3 && recharge.balanceText.getText().length() > 0);
        recharge.agreeCheckBox.setChecked(true);
        return recharge;
    }

    private static void channel(RechargeActivity recharge, int row) {
        RecyclerView list = recharge.payChannelList;
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void rechargeOwnAmountWithACouponThenQueryTheResult() {
        User user = user("13911000002", "5");
        Map<String, Object> coupon = server.addCoupon(user, "couponType", 2, "billStatus", 0, "couponName", "Recharge bonus", "minAmount", 60,
                "preferentialAmount", 8, "scopeOfApplication", 1, "discountType", 1, "isLimit", 0);
        RechargeActivity recharge = rechargeScreen(user);
        assertEquals("5", recharge.balanceText.getText().toString());
        recharge.customAmountInput.setText("80");
        click(recharge, R.id.coupon_layout);
        RecyclerView coupons = popupView(recharge, R.id.recyclerview);
        waitFor(() -> coupons.findViewHolderForAdapterPosition(0) != null);
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("80", recharge.payAmountText.getText().toString());
        assertEquals("￥88", recharge.actualAmountText.getText().toString());
        channel(recharge, 2);
        assertEquals("pnr", recharge.payChannel);
        click(recharge, R.id.pay_button);

        // the H5 page of the payment service: the user pays there, the service tells the server
        Intent page = started(recharge, H5WebActivity.class);
        assertEquals(0, new BigDecimal("5").compareTo(user.balance));
        server.pay.paid(recharge.tradeOutNo);
        shadowOf(recharge).receiveResult(page, Activity.RESULT_OK, null);
        Intent result = started(recharge, SettlementResultActivity.class);
        assertEquals("80", result.getStringExtra("money"));
        assertEquals(recharge.tradeOutNo, result.getStringExtra("orderNo"));
        assertEquals(0, new BigDecimal("93").compareTo(user.balance));
        assertEquals("93.00", recharge.balanceText.getText().toString());
        assertEquals(1, coupon.get("billStatus"));
    }
}
