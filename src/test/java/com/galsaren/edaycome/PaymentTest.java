/*
 * Runs the payment screens against the test server and checks both what the screens show and what
 * the server's User and order maps hold afterwards. Each test sets the server-side User (balance,
 * pay password, credit, auto-pay) before opening any screen, because the screens load these values
 * when they start. The helpers chain: accountTab loads the user's model, which other screens and
 * popups read, and orderPaymentPopup and paymentPopup open a payment popup from it. popupView
 * waits for popup views in the window's decor view, and payPassword enters the pay password there.
 * Amounts are compared as BigDecimal with compareTo, so "80" and "80.00" count as equal.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.galsaren.edaycome.modules.order.activity.OrderDetailActivity;
import com.galsaren.edaycome.modules.order.activity.SelectCouponActivity;
import com.galsaren.edaycome.wxapi.WXPayEntryActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account.ui.AccountFragment;
import app.order.OrderListFragment;
import app.ui.page.PushMsgHelper;
import stubs.server.User;

/** The payment jobs: pay password, recharge, settlement, auto-pay, paying an order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTest {

    /** The user's account tab (which keeps the user's info for the other screens). */
    private MainActivity accountTab(User user) {
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "Account"));
        // Matching the phone as well as a non-null model keeps the test from going on with a model
        // that belongs to another user.
        waitFor(() -> main.current instanceof AccountFragment && BaseApp.getInstance().getUserModel() != null
                && user.phone.equals(BaseApp.getInstance().getUserModel().getPhone()));
        return main;
    }

    /** A logged-in user with that balance. */
    private User user(String phone, String balance) {
        User user = user(phone);
        // Set after login on the server-side User, so later balance requests report it; for
        // example, "5" shows as "5" on the recharge screen.
        user.balance = new BigDecimal(balance);
        return user;
    }

    private static void tap(MainActivity main, int id) {
        // Needs the current fragment's view to be created; a null view would throw here.
        main.current.getView().findViewById(id).performClick();
    }

    /** A view of the popup on top (popups are added to the window's decor view). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(Activity activity, int id) {
        // Popups are attached after the click returns, so the view is looked up until it appears.
        waitFor(() -> activity.getWindow().getDecorView().findViewById(id) != null);
        // Unchecked cast: the caller's declared type must match the view the id names, or the
        // ClassCastException surfaces at the caller's assignment.
        return (T) activity.getWindow().getDecorView().findViewById(id);
    }

    private static void payPassword(Activity activity, String password) {
        EditText input = popupView(activity, R.id.et_pay_pwd);
        // Only the text is set, with no confirm click; the callers then wait for the server's
        // answer, so entering the digits is enough to submit.
        input.setText(password);
    }

    // ---------------------------------------------------------------- pay password

    /** With no pay password yet, paying from the balance leads to setting one. */
    @Test
    public void setThePayPassword() {
        // A balance of 100 but no pay password, so paying from the balance asks for one first.
        User user = user("13911000001", "100");
        OrderDetailActivity detail = orderPaymentPopup(user, unpaidOrder(user));
        popupView(detail, R.id.ll_recharge).performClick();
        confirmPayment(detail);
        // Accepts the confirmation popup that offers to set a pay password.
        popupView(detail, R.id.primary).performClick();
        PhoneVerificationActivity verify = follow(detail, PhoneVerificationActivity.class);
        assertEquals(user.phone, verify.phoneEdit.getText().toString());
        Button send = field(verify, R.id.activity_code).getSMSButton();
        send.performClick();
        // The button disables once the code request is under way, so the server has a code for the
        // phone after this.
        waitFor(() -> !send.isEnabled());
        String code = server.lastSmsCode(user.phone);
        // Picks a code that surely differs from the real one: if the server sent 000000, 111111 is
        // typed, otherwise 000000.
        type(verify, R.id.activity_code, "000000".equals(code) ? "111111" : "000000");
        click(verify, R.id.right_icon);
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the verification screen where it is.
        assertNull(shadowOf(verify).peekNextStartedActivity());

        type(verify, R.id.activity_code, code);
        click(verify, R.id.right_icon);
        PayPwd1Activity first = follow(verify, PayPwd1Activity.class);
        // Entering the six digits is enough to move on to the second entry screen.
        first.binding.editText.setText("135790");
        PayPwd2Activity second = follow(first, PayPwd2Activity.class);
        // the second entry must match the first
        second.binding.inputField.setText("135791");
        // A mismatching second entry keeps the screen open.
        assertFalse(second.isFinishing());
        second.binding.inputField.setText("135790");
        waitFor(second::isFinishing);
        assertEquals("Pay password set", ShadowToast.getTextOfLatestToast());
        // The server stored the password from the two matching entries.
        assertEquals("135790", user.payPassword);
        assertEquals(1, BaseApp.getInstance().getUserModel().getHasPayPassword().intValue());
        // Setting the password finishes the whole chain of screens, not just the last.
        assertTrue(verify.isFinishing());
        assertTrue(first.isFinishing());
    }

    // ---------------------------------------------------------------- recharge

    private RechargeActivity rechargeScreen(User user) {
        MainActivity main = accountTab(user);
        tap(main, R.id.tv_recharge);
        RechargeActivity recharge = follow(main, RechargeActivity.class);
        // Three channels and the balance must be loaded before the tests pick a channel or read
        // the balance.
        waitFor(() -> recharge.payList.size() == 3 && recharge.balanceText.getText().length() > 0);
        recharge.agreeCheckBox.setChecked(true);
        return recharge;
    }

    /**
     * Clicks the channel row once its view holder is laid out: row 0 is Alipay, 1 WeChat, 2 the H5
     * service ("pnr").
     */
    private static void channel(RechargeActivity recharge, int row) {
        RecyclerView list = recharge.payChannelList;
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void rechargeOwnAmountWithACouponThenQueryTheResult() {
        User user = user("13911000002", "5");
        // A recharge coupon worth 8 on recharges of at least 60.
        Map<String, Object> coupon = server.addCoupon(user, "couponType", 2, "couponBillId", "B2", "billStatus", 0, "couponName", "Recharge bonus", "minAmount", 60,
                "preferentialAmount", 8, "scopeOfApplication", 1, "discountType", 1, "isLimit", 0);
        RechargeActivity recharge = rechargeScreen(user);
        assertEquals("5", recharge.balanceText.getText().toString());
        // 80 reaches the coupon's minimum of 60, so the coupon applies.
        recharge.customAmountInput.setText("80");
        click(recharge, R.id.coupon_layout);
        RecyclerView coupons = popupView(recharge, R.id.recyclerview);
        waitFor(() -> coupons.findViewHolderForAdapterPosition(0) != null);
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("80", recharge.payAmountText.getText().toString());
        // The amount credited is the recharge plus the coupon: 80 + 8 = 88.
        assertEquals("￥88", recharge.actualAmountText.getText().toString());
        channel(recharge, 2);
        assertEquals("pnr", recharge.payChannel);
        click(recharge, R.id.pay_button);

        // the H5 page of the payment service: the user pays there, the service tells the server
        Intent page = started(recharge, H5WebActivity.class);
        // Nothing is credited before the payment service reports the trade as paid.
        assertEquals(0, new BigDecimal("5").compareTo(user.balance));
        server.pay.paid(recharge.tradeOutNo);
        // Coming back from the H5 page with RESULT_OK makes the screen ask the server about the
        // trade and open the result page.
        shadowOf(recharge).receiveResult(page, Activity.RESULT_OK, null);
        Intent result = started(recharge, SettlementResultActivity.class);
        assertEquals("80", result.getStringExtra("money"));
        assertEquals(recharge.tradeOutNo, result.getStringExtra("orderNo"));
        // 5 + 80 + 8 = 93, the old balance plus the recharge and its bonus.
        assertEquals(0, new BigDecimal("93").compareTo(user.balance));
        assertEquals("93.00", recharge.balanceText.getText().toString());
        // The coupon is marked used after the credit.
        assertEquals(1, coupon.get("billStatus"));
    }

    /** WeChat's answer to a payment request, as the WeChat app hands it to WXPayEntryActivity. */
    private static Intent weChatPayAnswer(int errCode) {
        // Only errCode is set; weChatAnswer wraps it with the pay command type so
        // WXPayEntryActivity reads it as a payment answer.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return weChatAnswer(resp, ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void alipayAndWeChatAnswerUnpaid() {
        User user = user("13911000003", "20");
        RechargeActivity recharge = rechargeScreen(user);
        click(recharge, R.id.amount_option_100);
        // Alipay, the first channel, is chosen; the user leaves Alipay without paying
        click(recharge, R.id.pay_button);
        waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        // Kept so the WeChat attempt can be told apart by its new trade number.
        String alipayTrade = recharge.tradeOutNo;

        channel(recharge, 1);
        click(recharge, R.id.pay_button);
        // A new trade number means the WeChat order request has come back.
        waitFor(() -> !alipayTrade.equals(recharge.tradeOutNo));
        // The entry activity finishes as soon as it has passed the answer on.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(entry.isFinishing());
        // the screen asks the server, which holds the trade unpaid: no result page, nothing credited
        waitFor(() -> !recharge.loadingPopup.isShow());
        assertNull(shadowOf(recharge).peekNextStartedActivity());
        // The balance stays at 20 after both attempts.
        assertEquals(0, new BigDecimal("20").compareTo(user.balance));
    }

    // ---------------------------------------------------------------- settlement

    /** The settlement screen of a user with 120 of a 500 credit line used, its payment popup open. */
    private SettlementActivity paymentPopup(User user) {
        // 120 of a 500 credit line used, with 120 due; the settlement screen reads these when it
        // loads.
        user.creditLine = new BigDecimal("500");
        user.usedCredit = new BigDecimal("120");
        user.settleAmount = new BigDecimal("120");
        MainActivity main = accountTab(user);
        TextView pending = main.current.getView().findViewById(R.id.tv_pending_settlement);
        assertEquals(View.VISIBLE, pending.getVisibility());
        pending.performClick();
        SettlementActivity settlement = follow(main, SettlementActivity.class);
        // The settlement id comes from the server, so it is empty until the screen has loaded.
        waitFor(() -> !settlement.settlementId.isEmpty());
        assertEquals("120", settlement.tvSettleAmount.getText().toString());
        click(settlement, R.id.bt_payment);
        return settlement;
    }

    private SettlementActivity settleFromBalance(User user) {
        SettlementActivity settlement = paymentPopup(user);
        popupView(settlement, R.id.btn_confirm_payment).performClick();
        // Accepts the confirmation popup that follows the payment popup.
        popupView(settlement, R.id.primary).performClick();
        return settlement;
    }

    @Test
    public void settleFromTheBalance() {
        User user = user("13911000004", "200");
        SettlementActivity settlement = settleFromBalance(user);
        Intent result = started(settlement, SettlementResultActivity.class);
        assertTrue(settlement.isFinishing());
        assertEquals("120", result.getStringExtra("money"));
        // 200 - 120 = 80 left after settling.
        assertEquals(0, new BigDecimal("80").compareTo(user.balance));
        // Both the amount due and the used credit drop to zero.
        assertEquals(0, user.settleAmount.signum());
        assertEquals(0, user.usedCredit.signum());
        SettlementResultActivity page = open(SettlementResultActivity.class, result);
        click(page, R.id.bt_finished);
        started(page, MainActivity.class);
    }

    @Test
    public void aShortBalanceSendsToRecharge() {
        User user = user("13911000005", "50");
        SettlementActivity settlement = settleFromBalance(user);
        // 50 is short of the 120 due, so recharge opens and nothing is deducted.
        started(settlement, RechargeActivity.class);
        assertFalse(settlement.isFinishing());
        assertEquals(0, new BigDecimal("50").compareTo(user.balance));
        assertEquals(0, new BigDecimal("120").compareTo(user.settleAmount));
    }

    // ---------------------------------------------------------------- auto-pay

    @Test
    public void autoPayAsksForThePayPassword() {
        // A saved auto-pay setting of 1 with a pay password of 246802; the balance is 0.
        User user = user("13911000006", "0");
        user.payPassword = "246802";
        user.autoPay = 1;
        SettlementActivity settlement = paymentPopup(user);
        popupView(settlement, R.id.tv_auto_pay).performClick();
        AutoPayActivity autoPay = follow(settlement, AutoPayActivity.class);
        // The switch shows the saved setting only once the screen has loaded it.
        waitFor(() -> autoPay.binding.switchView.isChecked());
        // closing the pay password popup leaves the switch on the saved setting
        autoPay.binding.switchView.performClick();
        // Closing the password popup cancels the toggle.
        popupView(autoPay, R.id.iv_close).performClick();
        assertTrue(autoPay.binding.switchView.isChecked());
        autoPay.binding.switchView.performClick();
        payPassword(autoPay, "135791");
        // After the wrong password the switch stays checked.
        waitFor(() -> "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(autoPay.binding.switchView.isChecked());

        // with the right password the server gets the on/off value, one of the code's blanked
        // literals, and refuses it: the switch goes back to the saved setting
        autoPay.binding.switchView.performClick();
        payPassword(autoPay, "246802");
        waitFor(() -> "Missing autoPay".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(autoPay.binding.switchView.isChecked());
        // The server-side setting is still 1 after both refusals.
        assertEquals(1, user.autoPay);
    }

    // ---------------------------------------------------------------- paying an order

    /** An unpaid parcel order of 60 for user, its detail open on a payment popup. */
    private OrderDetailActivity orderPaymentPopup(User user, Map<String, Object> order) {
        accountTab(user);
        // Opened by order id, as a push message would open it.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent()
                .putExtra(PushMsgHelper.EXTRA_ORDER_ID, (String) order.get("orderId")));
        // payDetail loads asynchronously; the pay button and popup depend on it.
        waitFor(() -> detail.payDetail != null);
        assertEquals(View.VISIBLE, detail.payButton.getVisibility());
        openPaymentPopup(detail);
        return detail;
    }

    /** Opens the payment popup and waits for the channels the server lists (the first is chosen then). */
    private static RecyclerView openPaymentPopup(OrderDetailActivity detail) {
        click(detail, R.id.tv_pay);
        RecyclerView channels = popupView(detail, R.id.recycler_recharge);
        // The third row being laid out means all three channels the server lists have arrived.
        waitFor(() -> channels.findViewHolderForAdapterPosition(2) != null);
        return channels;
    }

    private Map<String, Object> unpaidOrder(User user) {
        // The order number is "P" plus the phone, so it is unique for each test user; it carries a
        // total of 60 with no discounts.
        return server.addParcelOrder(user, "orderNo", "P" + user.phone, "orderStatus", "80", "payStatus", "0",
                "orderAmounts", map("userTotalFee", 60, "couponDiscountFee", 0, "vipDiscountFee", 0, "isInsurance", 0),
                "logisticsRecords", new ArrayList<>());
    }

    private static void confirmPayment(Activity activity) {
        popupView(activity, R.id.btn_confirm_payment).performClick();
    }

    /** Picks the first coupon that the popup offers; answers the popup's amount to pay. */
    private TextView useFirstCoupon(OrderDetailActivity detail) {
        // SelectCouponActivity lists the coupons that the order can use.
        popupView(detail, R.id.ll_coupon).performClick();
        SelectCouponActivity select = follow(detail, SelectCouponActivity.class);
        RecyclerView coupons = select.findViewById(R.id.info_form_view);
        waitFor(() -> coupons.findViewHolderForAdapterPosition(0) != null);
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(select, R.id.use_btn);
        // The popup recalculates the amount after the coupon comes back, so callers wait for its
        // text.
        return popupView(detail, R.id.tv_pay_amount);
    }

    @Test
    public void aPercentageCouponIsWorthWholeCents() {
        User user = user("13911000017", "100");
        // discountType 2 with discount 8 means paying eight tenths: 60 becomes 48.00, so the
        // coupon is worth 12.00.
        server.addCoupon(user, "couponType", 1, "couponId", "C2", "couponBillId", "B2", "billStatus", 0,
                "couponName", "20% off", "minAmount", 50, "discount", 8, "discountType", 2,
                "isLimit", 0, "scopeOfApplication", 1);
        OrderDetailActivity detail = orderPaymentPopup(user, unpaidOrder(user));
        TextView amount = useFirstCoupon(detail);
        // 60 x 0.2 comes out a hair under 12 in doubles: the coupon is 12.00, not 11.99
        waitFor(() -> "￥48.00".equals(amount.getText().toString()));
    }

    @Test
    public void payAnOrderFromTheBalanceWithACoupon() {
        User user = user("13911000007", "100");
        user.payPassword = "112233";
        // A fixed 10 off on orders of at least 50, so the order of 60 costs 50.
        Map<String, Object> coupon = server.addCoupon(user, "couponType", 1, "couponId", "C1", "couponBillId", "B1", "billStatus", 0,
                "couponName", "Ten off", "minAmount", 50, "preferentialAmount", 10, "discountType", 1,
                "isLimit", 0, "scopeOfApplication", 1);
        Map<String, Object> order = unpaidOrder(user);
        OrderDetailActivity detail = orderPaymentPopup(user, order);
        popupView(detail, R.id.ll_recharge).performClick();
        confirmPayment(detail);
        // a wrong pay password is refused
        payPassword(detail, "332211");
        waitFor(() -> "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt changed neither the order nor the balance.
        assertEquals("0", order.get("payStatus"));
        assertEquals(0, new BigDecimal("100").compareTo(user.balance));

        // The popup is opened again for the second attempt.
        openPaymentPopup(detail);
        TextView amount = useFirstCoupon(detail);
        waitFor(() -> "￥50.00".equals(amount.getText().toString()));
        popupView(detail, R.id.ll_recharge).performClick();
        confirmPayment(detail);
        payPassword(detail, "112233");
        // The result page reports the amount after the coupon: 60 - 10 = 50.00.
        Intent result = started(detail, SettlementResultActivity.class);
        assertEquals("50.00", result.getStringExtra("money"));
        assertEquals(order.get("orderNo"), result.getStringExtra("orderNo"));
        assertEquals("1", order.get("payStatus"));
        // 100 - 50 = 50 left.
        assertEquals(0, new BigDecimal("50").compareTo(user.balance));
        assertEquals(1, coupon.get("billStatus"));
    }

    @Test
    public void anUnpaidResultLeavesTheOrderUnpaid() {
        User user = user("13911000009", "0");
        Map<String, Object> order = unpaidOrder(user);
        OrderDetailActivity detail = orderPaymentPopup(user, order);
        // Alipay, the first channel: the user leaves without paying
        confirmPayment(detail);
        // A trade number and a toast mean the Alipay attempt has come back.
        waitFor(() -> detail.tradeOutNo != null && ShadowToast.shownToastCount() > 0);
        assertEquals("0", order.get("payStatus"));

        // the H5 page: the user comes back without paying; the screen's check of the channel
        // before asking the server is one of the code's blanked literals, so it asks nothing
        openPaymentPopup(detail).findViewHolderForAdapterPosition(2).itemView.performClick();
        confirmPayment(detail);
        Intent page = started(detail, H5WebActivity.class);
        // Kept so the WeChat attempt can be told apart by its new trade number.
        String h5Trade = detail.tradeOutNo;
        shadowOf(detail).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertEquals("0", order.get("payStatus"));

        // WeChat: the payment service tells the server the trade is paid, then WeChat answers
        openPaymentPopup(detail).findViewHolderForAdapterPosition(1).itemView.performClick();
        confirmPayment(detail);
        waitFor(() -> !h5Trade.equals(detail.tradeOutNo));
        assertEquals("0", order.get("payStatus"));
        // The trade is marked paid before WeChat answers, so the screen finds it paid when it asks
        // the server.
        server.pay.paid(detail.tradeOutNo);
        open(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_OK));
        Intent result = started(detail, SettlementResultActivity.class);
        // No coupon was used, so the full 60 is reported.
        assertEquals("60", result.getStringExtra("money"));
        assertEquals("1", order.get("payStatus"));
    }

    /** The order list (somewhere in the order tab) showing the container order orderNo, once its row is laid out. */
    private static OrderListFragment listShowing(FragmentManager fragments, String orderNo) {
        // Searches depth first: each fragment's list, then the child fragments of fragments that
        // are added. It returns a list only when the row's view holder exists, so the caller can
        // click it, and null otherwise, which lets waitFor try again.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof OrderListFragment) {
                OrderListFragment list = (OrderListFragment) fragment;
                for (int i = 0; i < list.containerList.size(); i++) {
                    if (orderNo.equals(list.containerList.get(i).getBaseInfo().getOrderNo())
                            && list.binding.recyclerView.findViewHolderForAdapterPosition(i) != null) {
                        return list;
                    }
                }
            }
            // Fragments that are not added are skipped, since their child manager cannot be used.
            OrderListFragment found = fragment.isAdded() ? listShowing(fragment.getChildFragmentManager(), orderNo) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void payAContainerOrderFromTheList() {
        User user = user("13911000010", "500");
        user.payPassword = "556677";
        Map<String, Object> order = bookContainer("US");
        String orderNo = orderNo(order);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
        waitFor(() -> listShowing(main.getSupportFragmentManager(), orderNo) != null);
        OrderListFragment list = listShowing(main.getSupportFragmentManager(), orderNo);
        // The row's position in containerList, which is also its adapter position.
        int row = list.containerList.indexOf(list.containerList.stream()
                .filter(o -> orderNo.equals(o.getBaseInfo().getOrderNo())).findFirst().get());
        waitFor(() -> BaseApp.getInstance().getUserModel() != null); // the popup's balance, loaded at start
        // Clicks the pay button inside the order's row in the container list.
        list.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_pay).performClick();

        RecyclerView channels = popupView(main, R.id.recycler_recharge);
        waitFor(() -> channels.findViewHolderForAdapterPosition(2) != null);
        // The amount shown is the currency symbol from the app's resources followed by the order's
        // 120.00.
        assertEquals(main.getString(R.string.string_value_rmb) + "120.00",
                ((TextView) popupView(main, R.id.tv_pay_amount)).getText().toString());
        popupView(main, R.id.ll_recharge).performClick();
        confirmPayment(main);
        payPassword(main, "556677");
        waitFor(() -> "Paid".equals(ShadowToast.getTextOfLatestToast()));
        // 500 - 120 = 380 left after paying.
        assertEquals(0, new BigDecimal("380").compareTo(user.balance));
        assertEquals(1, ((Map<?, ?>) order.get("statusInfo")).get("payStatus"));
    }

    /**
     * Builds a map from alternating keys and values: each even-index argument must be a String
     * key; an odd number of arguments throws ArrayIndexOutOfBoundsException, and a repeated key
     * keeps its last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
