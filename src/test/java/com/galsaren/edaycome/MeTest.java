package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.me.activity.AboutActivity;
import com.galsaren.edaycome.modules.me.activity.CliamOrderListActivity;
import com.galsaren.edaycome.modules.me.activity.CouponShareActivity;
import com.galsaren.edaycome.modules.me.activity.DistributionManagementActivity;
import com.galsaren.edaycome.modules.me.activity.FeedbackActivity;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.me.activity.SettingActivity;
import com.galsaren.edaycome.modules.me.activity.SettlementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import app.account.ui.AccountFragment;
import stubs.server.User;

/** The "Me" tab's jobs, each driven from the Account tab or the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTest {

    private User user(String phone) {
        User user = server.addUser(phone, "pw" + phone.substring(8));
        logIn(phone, "pw" + phone.substring(8));
        return user;
    }

    /** MainActivity on the Account tab, once the user card has loaded. */
    private AccountFragment accountTab() {
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "Account"));
        waitFor(() -> main.current instanceof AccountFragment);
        AccountFragment tab = (AccountFragment) main.current;
        waitFor(() -> BaseApp.getInstance().getUserModel() != null && tab.nameView.getText().length() > 0);
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- user card

    @Test
    public void userCardShowsTheAccountAndEveryShortcutOpensItsScreen() {
        User user = user("13913000001");
        user.balance = new BigDecimal("125.5");
        user.creditLine = new BigDecimal("1000");
        user.usedCredit = new BigDecimal("200");
        user.settleAmount = new BigDecimal("12.5");
        user.isDistribution = 1;
        AccountFragment tab = accountTab();
        View root = tab.getView();
        assertEquals("User0001", text(root, R.id.tv_name));
        assertEquals("125.5", text(root, R.id.tv_yue));
        assertTrue(text(root, R.id.tv_credit_line).contains("800.00"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_pending_settlement).getVisibility());
        assertTrue(text(root, R.id.tv_pending_settlement).contains("12.5"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_distribution_management).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_company).getVisibility());

        Activity main = tab.getActivity();
        int[] ids = {R.id.iv_setting, R.id.tv_account_details, R.id.tv_recharge, R.id.tv_coupon, R.id.tv_address_message,
                R.id.tv_claim_order, R.id.tv_about, R.id.tv_feedback, R.id.tv_share_voucher, R.id.tv_customer_service,
                R.id.tv_pending_settlement, R.id.tv_distribution_management};
        Class<?>[] screens = {SettingActivity.class, TotalActivity.class, RechargeActivity.class, MyCouponListActivity.class,
                AddressManagerActivity.class, CliamOrderListActivity.class, AboutActivity.class, FeedbackActivity.class,
                CouponShareActivity.class, ChatActivity.class, SettlementActivity.class, DistributionManagementActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            Intent next = started(main, screens[i]);
            if (screens[i] == TotalActivity.class) {
                assertEquals("FROM_ACCOUNT_DETAILS_LIST", next.getStringExtra("from"));
            }
        }
        root.findViewById(R.id.tv_pending_payment).performClick();
        waitFor(() -> ((MainActivity) main).current != tab);
    }
}
