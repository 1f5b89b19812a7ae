/*
 * Robolectric tests for the account ("Me") area. Each test seeds the fake server with a user and
 * records, opens MainActivity on its Account tab or a screen that a shortcut starts, drives views
 * with clicks and typed text, and then checks both the screen and what the server stored. The
 * private helpers build on AppTest's open, follow, started and waitFor. accountTab and fromTab
 * reach a loaded tab, rows and page find list pages inside ViewPager or ViewPager2 screens, and
 * laidOut forces a layout so rows exist as children. weChatRequests, decodeQr and pickImage stand
 * in for WeChat, read QR images and answer the image picker. Checks that depend on a server reply
 * are wrapped in waitFor.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.address.activity.SearchAddressActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.home.activity.QRCodeActivity;
import com.galsaren.edaycome.modules.me.activity.*;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.*;

import app.account.ui.AccountFragment;
import app.api.ServerUrls;
import app.ui.page.ListPageFragment;
import app.ui.page.PushMsgHelper;
import app.ui.page.TabPagerAdapter;
import stubs.server.User;

/** The "Me" tab's jobs, each driven from the Account tab or the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTest {

    /** MainActivity on the Account tab, once the user card has loaded. */
    private AccountFragment accountTab() {
        // The "from" extra of "Account" is expected to select the Account tab, since the next wait
        // needs current to become an AccountFragment. The second wait holds until the user model
        // has loaded and the name is filled, so callers can read the card and click shortcuts
        // without racing the request.
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "Account"));
        waitFor(() -> main.current instanceof AccountFragment);
        AccountFragment tab = (AccountFragment) main.current;
        waitFor(() -> BaseApp.getInstance().getUserModel() != null && tab.nameView.getText().length() > 0);
        return tab;
    }

    /** Taps a shortcut of the Account tab and opens the screen it starts. */
    private <T extends Activity> T fromTab(int id, Class<T> type) {
        // Going through accountTab means the shortcut is tapped only after the card has loaded.
        // follow then resolves the activity that the tap started from the tab's host activity and
        // returns it as type.
        AccountFragment tab = accountTab();
        tab.getView().findViewById(id).performClick();
        return follow(tab.getActivity(), type);
    }

    /**
     * The cast is unchecked, so id must name a TextView inside root. An id that is absent from
     * root makes findViewById return null, and this line then throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- user card

    @Test
    public void userCardShowsTheAccountAndEveryShortcutOpensItsScreen() {
        // The user is seeded with a balance, a credit line of 1000 of which 200 is used, a pending
        // settlement amount and distribution rights, so the optional parts of the card appear. The
        // card is expected to show the remaining credit, 1000 minus 200, formatted as 800.00.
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
        // Settlement and distribution lines are visible for the values seeded above, while the
        // company line stays hidden for this user.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_pending_settlement).getVisibility());
        assertTrue(text(root, R.id.tv_pending_settlement).contains("12.5"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_distribution_management).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_company).getVisibility());

        Activity main = tab.getActivity();
        // Camera and storage are granted first so that the scan shortcut and the others start
        // their screens instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // ids and screens are parallel arrays of 13 entries each: the shortcut at index i must
        // start the activity at index i, and started checks this against main after every click. A
        // new shortcut must be added to both arrays at the same position.
        int[] ids = {R.id.iv_scan, R.id.iv_setting, R.id.tv_account_details, R.id.tv_recharge, R.id.tv_coupon, R.id.tv_address_message,
                R.id.tv_claim_order, R.id.tv_about, R.id.tv_feedback, R.id.tv_share_voucher, R.id.tv_customer_service,
                R.id.tv_pending_settlement, R.id.tv_distribution_management};
        Class<?>[] screens = {QRCodeActivity.class, SettingActivity.class, TotalActivity.class, RechargeActivity.class, MyCouponListActivity.class,
                AddressManagerActivity.class, CliamOrderListActivity.class, AboutActivity.class, FeedbackActivity.class,
                CouponShareActivity.class, ChatActivity.class, SettlementActivity.class, DistributionManagementActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            started(main, screens[i]);
        }
        // Pending payment starts no activity; the test instead expects MainActivity to switch its
        // current fragment away from this tab.
        root.findViewById(R.id.tv_pending_payment).performClick();
        waitFor(() -> ((MainActivity) main).current != tab);
    }

    // ---------------------------------------------------------------- coupons

    private static View pager(FragmentActivity screen) {
        // Tabbed screens use one of two view ids for their pager. view_pager is tried first and
        // viewpager second, so the result is null if neither exists.
        View pager = screen.findViewById(R.id.view_pager);
        return pager != null ? pager : screen.findViewById(R.id.viewpager);
    }

    /** The list page at position of a tabbed screen, once its count rows are on screen. */
    private static RecyclerView rows(FragmentActivity screen, int position, int count) {
        // ViewPager2 moves without smooth scrolling so the target page is created at once. The
        // wait passes only when the page fragment and its adapter exist and the adapter holds
        // exactly count items, so a wrong count never satisfies it.
        View pager = pager(screen);
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).setCurrentItem(position);
        } else {
            ((ViewPager2) pager).setCurrentItem(position, false);
        }
        waitFor(() -> page(screen, position) != null && page(screen, position).listAdapter != null
                && page(screen, position).listAdapter.getItemCount() == count);
        return laidOut(page(screen, position).recyclerView);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Without an explicit measure and layout the RecyclerView has no child views to read. A
        // fixed 1080 by 4000 pixel layout creates the children, and getChildAt then returns them
        // in adapter order for as many rows as fit that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static ListPageFragment page(FragmentActivity screen, int position) {
        View pager = pager(screen);
        // ViewPager pages come from TabPagerAdapter's fragmentCache by position. ViewPager2's
        // FragmentStateAdapter tags each fragment with "f" plus its item id, which equals the
        // position under the default getItemId. Either lookup can return null before the page
        // exists, which the wait in rows allows for.
        if (pager instanceof ViewPager) {
            return (ListPageFragment) ((TabPagerAdapter) ((ViewPager) pager).getAdapter()).fragmentCache.get(position);
        }
        return (ListPageFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void myCouponsListTheUsersCouponsByTypeAndClaimingOneAddsIt() {
        // The user gets one unused coupon (billStatus 0) and one used coupon (billStatus 1). There
        // are two offers: offerCoupon's first argument is 5 for the one that is claimed and 0 for
        // the one whose button must stay hidden.
        User user = user("13913000002");
        server.addCoupon(user, "couponBillId", "b1", "couponId", "c0", "couponName", "Freight 10 off", "couponType", 1,
                "discountType", 1, "preferentialAmount", 10, "scopeOfApplication", 1, "billStatus", 0,
                "useStartTime", "2026-01-01", "useEndTime", "2026-12-31");
        server.addCoupon(user, "couponBillId", "b2", "couponId", "c0", "couponName", "Used one", "couponType", 1,
                "discountType", 1, "preferentialAmount", 5, "scopeOfApplication", 1, "billStatus", 1);
        Map<String, Object> offer = server.me.offerCoupon(5, 1, "couponName", "Top-up gift", "couponType", 1,
                "discountType", 1, "preferentialAmount", 20, "scopeOfApplication", 1,
                "collectStartTime", "2026-01-01", "collectEndTime", "2026-12-31");
        server.me.offerCoupon(0, 1, "couponName", "Gone", "couponType", 1, "discountType", 1, "preferentialAmount", 8,
                "scopeOfApplication", 1);

        MyCouponListActivity mine = fromTab(R.id.tv_coupon, MyCouponListActivity.class);
        // Tab 0 lists both of the user's coupons. The unused one keeps its action button and shows
        // the amount 10 as ￥10.00, while the used one hides the button and shows coupon_image
        // instead. Tab 1 must come up empty.
        RecyclerView list = rows(mine, 0, 2);
        View first = list.getChildAt(0), used = list.getChildAt(1);
        assertEquals("Freight 10 off", text(first, R.id.tv_name));
        assertEquals("￥10.00", text(first, R.id.mon_tv));
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.btn).getVisibility());
        assertEquals(View.VISIBLE, used.findViewById(R.id.coupon_image).getVisibility());
        rows(mine, 1, 0);

        // With type 1 the same activity lists offers to claim instead of owned coupons. Both
        // offers appear, and the offer seeded with 0 has no button.
        MyCouponListActivity claim = open(MyCouponListActivity.class, new Intent().putExtra("type", 1));
        list = rows(claim, 0, 2);
        View gone = list.getChildAt(1);
        assertEquals(View.GONE, gone.findViewById(R.id.btn).getVisibility());
        // Claiming the first offer is expected to append a fifth record at index 4 of
        // server.coupons(), tied to this user and the offer's couponId, with billStatus 0. The
        // offer's stock is expected to drop from 5 to 4. The list is then re-read until the
        // claimed row's button is gone.
        list.getChildAt(0).findViewById(R.id.btn).performClick();
        waitFor(() -> server.coupons().size() == 5);
        Map<String, Object> got = server.coupons().get(4);
        assertEquals(String.valueOf(user.id), got.get("userId"));
        assertEquals(offer.get("couponId"), got.get("couponId"));
        assertEquals(0, got.get("billStatus"));
        assertEquals(4, offer.get("stock"));
        waitFor(() -> rows(claim, 0, 2).getChildAt(0).findViewById(R.id.btn).getVisibility() == View.GONE);
    }

    // ---------------------------------------------------------------- claims

    private static void clickInPopup(Activity screen, int id) {
        // Popup views are looked up from the window's decor view rather than the activity's
        // content, so ids inside popups shown over the screen can be found.
        screen.getWindow().getDecorView().findViewById(id).performClick();
    }

    @Test
    public void claimsListByStatusAndTheDetailShowsTheClaim() {
        // The claim with compensationStatus 0 is expected on tab 0 and the one with status 3 on
        // tab 1. open stays a live server map so the test can change its status later.
        User user = user("13913000003");
        Map<String, Object> open = server.me.addClaim(user, "orderId", "9001", "orderNo", "EC9001", "errorStatus", "0",
                "ushowStatus", "10", "compensationStatus", 0, "isInsurance", 1, "createTime", "2026-03-01 10:00:00",
                "insurancePrice", 300, "compensationValueGuess", 150, "receiverAccountName", "Li Lei", "receiverAccount", "li@pay");
        server.me.addClaim(user, "orderId", "9002", "orderNo", "EC9002", "errorStatus", "0", "ushowStatus", "10",
                "compensationStatus", 3);

        CliamOrderListActivity claims = fromTab(R.id.tv_claim_order, CliamOrderListActivity.class);
        RecyclerView list = rows(claims, 0, 1);
        assertEquals("EC9001", text(list.getChildAt(0), R.id.tv_order_no));
        assertEquals("EC9002", text(rows(claims, 1, 1).getChildAt(0), R.id.tv_order_no));

        // started returns the launch intent, which is then opened explicitly so the detail screen
        // can be inspected.
        list.getChildAt(0).findViewById(R.id.tv_see_detail).performClick();
        Intent intent = started(claims, CliamOrderDetailActivity.class);
        CliamOrderDetailActivity detail = open(CliamOrderDetailActivity.class, intent);
        waitFor(() -> detail.binding2.orderNoText.getText().length() > 0);
        assertEquals("EC9001", detail.binding2.orderNoText.getText().toString());
        assertEquals("Li Lei", detail.binding2.receiverAccountNameText.getText().toString());
        assertEquals("li@pay", detail.binding2.receiverAccountText.getText().toString());
        // With status 0 the detail shows no action buttons and no handling time.
        assertEquals(View.GONE, detail.binding2.actionLayout.getVisibility());
        assertEquals(View.GONE, detail.binding2.handleTimeText.getVisibility());

        // An offer to answer (type 100): both buttons send the code's blanked status, which the server refuses.
        open.put("compensationStatus", 100);
        // The copied intent adds PushMsgHelper.EXTRA_ORDER_TYPE of 100, which brings up the action
        // layout. Cancelling and confirming in the popup must end with the loading popup closed, a
        // toast shown and the stored status still 100.
        CliamOrderDetailActivity offer = open(CliamOrderDetailActivity.class, new Intent(intent).putExtra(PushMsgHelper.EXTRA_ORDER_TYPE, 100));
        waitFor(() -> offer.binding2.actionLayout.getVisibility() == View.VISIBLE);
        offer.binding2.cancelButton.performClick();
        clickInPopup(offer, R.id.primary);
        waitFor(() -> !offer.loadingPopup.isShow() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Missing status", ShadowToast.getTextOfLatestToast());
        assertEquals(100, open.get("compensationStatus"));
    }

    // ---------------------------------------------------------------- coupon share

    /** What the app asks of WeChat (the SDK's entry point), recorded. */
    private static List<BaseReq> weChatRequests() {
        // The dynamic proxy replaces BaseApp's wxApi. Each sendReq argument is appended to the
        // returned list in call order and reported as sent. Other methods returning boolean answer
        // false, and all remaining methods return null.
        List<BaseReq> sent = new ArrayList<>();
        BaseApp.getInstance().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        return true;
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        return sent;
    }

    static String decodeQr(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row, with the stride equal to the width, into one
        // array for zxing's RGBLuminanceSource. HybridBinarizer and MultiFormatReader then locate
        // the code. decode throws NotFoundException when no code is found, which fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void couponShareShowsTheInvitationQrAndSavesSharesAndCopiesIt() throws Exception {
        User user = user("13913000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<BaseReq> weChat = weChatRequests();
        CouponShareActivity share = fromTab(R.id.tv_share_voucher, CouponShareActivity.class);
        // The expected QR content is the H5 base URL followed by the activity path, with the
        // user's id as parentId.
        String link = ServerUrls.getH5Url() + "activity?parentId=" + user.id;
        assertEquals(link, decodeQr(((BitmapDrawable) share.binding.qrImage.getDrawable()).getBitmap()));

        // The shadow content resolver records inserts, and saving to the album must add exactly
        // one insert before the success toast appears.
        ShadowContentResolver album = shadowOf(share.getContentResolver());
        share.binding.saveButton.performClick();
        waitFor(() -> album.getInsertStatements().size() == 1 && "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The first popup option sends an image to a WeChat chat (WXSceneSession). The image is
        // also saved again, which brings the album inserts to 2.
        share.binding.shareButton.performClick();
        clickInPopup(share, R.id.popupFir);
        waitFor(() -> weChat.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertEquals(2, album.getInsertStatements().size());

        // The cancel entry of the same popup is expected to copy the invitation link to the
        // clipboard.
        share.binding.shareButton.performClick();
        clickInPopup(share, R.id.popupCancel);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---------------------------------------------------------------- distribution

    @Test
    public void distributionShowsCommissionRecordsAndWithdrawsIt() {
        User user = user("13913000005");
        user.isDistribution = 1;
        // addCommission's second argument sorts records into the record screen's tabs: the two
        // with 1 land on tab 1 and the one with 0 on tab 0. The withdrawable total is 90.00 plus
        // 10.50, which is 100.50; the 7.00 record with 0 is not counted.
        server.me.addCommission(user, 1, "orderNo", "EC5001", "userRealName", "Han", "userPhone", "13913000105",
                "orderUserAmount", "900", "realCommissionAmount", "90.00", "orderStatus", "160", "orderCreateTime", "2026-04-01");
        server.me.addCommission(user, 1, "orderNo", "EC5002", "realCommissionAmount", "10.50", "orderStatus", "200");
        server.me.addCommission(user, 0, "orderNo", "EC5003", "realCommissionAmount", "7.00", "orderStatus", "160");
        DistributionManagementActivity dist = fromTab(R.id.tv_distribution_management, DistributionManagementActivity.class);
        waitFor(() -> "100.50".contentEquals(dist.binding.subtitleText.getText()));

        dist.binding.titleText.performClick();
        DistributionManagementListActivity records = follow(dist, DistributionManagementListActivity.class);
        RecyclerView list = rows(records, 1, 2);
        assertEquals("运单号：EC5001", text(list.getChildAt(0), R.id.order_no_tv));
        assertEquals("￥90.00", text(list.getChildAt(0), R.id.order_commission_tv));
        assertEquals("运单号：EC5003", text(rows(records, 0, 1).getChildAt(0), R.id.order_no_tv));

        dist.binding.badgeText.performClick();
        DistributionManagementWithdrawalActivity withdraw = follow(dist, DistributionManagementWithdrawalActivity.class);
        // A request of 200 exceeds the 100.50 available, so it is refused by toast and nothing is
        // sent. Tapping tvNewTextView1 fills in the full 100.50, and the second submit records a
        // withdrawal whose amount, account and name come from the three fields.
        withdraw.binding.etNewEditText1.setText("200");
        withdraw.binding.etChatbox.setText("han@pay");
        withdraw.binding.etNewEditText.setText("Han Mei");
        withdraw.binding.tvNewTextView21.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("The amount must be"));
        assertTrue(server.me.withdrawals().isEmpty());
        withdraw.binding.tvNewTextView1.performClick();
        assertEquals("100.50", withdraw.binding.etNewEditText1.getText().toString());
        withdraw.binding.tvNewTextView21.performClick();
        waitFor(withdraw::isFinishing);
        Map<String, Object> applied = server.me.withdrawals().get(0);
        assertEquals("100.50", applied.get("withdrawAmount"));
        assertEquals("han@pay", applied.get("payOrderId"));
        assertEquals("Han Mei", applied.get("realName"));

        withdraw.binding.tvNewTextView3.performClick();
        // The history lists the single withdrawal under its server-issued withdrawNo, with the
        // amount ￥100.50 and no reject reason line.
        DistributionWithdrawalHistoryActivity history = follow(withdraw, DistributionWithdrawalHistoryActivity.class);
        list = rows(history, 0, 1);
        assertEquals(applied.get("withdrawNo"), text(list.getChildAt(0), R.id.order_no_tv));
        assertEquals("￥100.50", text(list.getChildAt(0), R.id.total_fee_tv));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.reject_reason_tv).getVisibility());
    }

    /**
     * Types price into the et_price field of whatever popup is currently in the window, then taps
     * its confirm button.
     */
    private static void enterPrice(Activity screen, String price) {
        ((TextView) screen.getWindow().getDecorView().findViewById(R.id.et_price)).setText(price);
        clickInPopup(screen, R.id.confirm);
    }

    @Test
    public void distributionPoolsSetSubUserPricesWithinTheLimitsAndShareAPoster() throws Exception {
        User user = user("13913000006");
        user.isDistribution = 1;
        // Both added users have this user as distribution parent, so the price screen lists two.
        // Only the first is checked and priced, and the other must end with no price.
        User sub = server.addUser("13913000106", "sub106"), other = server.addUser("13913000107", "sub107");
        sub.distributionParentId = user.id;
        other.distributionParentId = user.id;
        // The pool's realPrice of 50.00 serves as the lowest price and its salePrice of 80.00 as
        // the highest that the screen accepts for a sub-user.
        Map<String, Object> from = server.containers.addPort(0, "Shanghai", "上海", "CN");
        Map<String, Object> to = server.containers.addPort(1, "Los Angeles", "USA", "US");
        Map<String, Object> pool = server.containers.addPool("Shanghai-LA", from, to, "realPrice", "50.00", "salePrice", "80.00");
        DistributionManagementActivity dist = fromTab(R.id.tv_distribution_management, DistributionManagementActivity.class);
        // The pools on sale, the other areas' too; this one is the newest.
        int onSale = (int) server.containers.pools().stream().filter(p -> (int) p.get("isExpired") == 0 && (int) p.get("errorStatus") == 0).count();
        // The newest pool is the last of the onSale rows. The count comes from the server, so
        // pools that other code seeds don't shift the index.
        View row = rows(dist, 0, onSale).getChildAt(onSale - 1);
        assertEquals("Shanghai-LA", text(row, R.id.tv_title));

        row.findViewById(R.id.tv_change_price).performClick();
        DistributionChangePriceActivity change = follow(dist, DistributionChangePriceActivity.class);
        // The two item views come from the two sub-users, and checking one sets the selected count
        // in tvTitle to 1.
        waitFor(() -> change.itemViews.size() == 2);
        assertEquals("13913000106", change.itemViews.get(0).tvContent.getText().toString());
        change.itemViews.get(0).checkbox.performClick();
        assertEquals("1", change.binding.tvTitle.getText().toString());
        change.binding.btConfirm.performClick();
        // Typing 150 is expected to be capped to the ceiling as 80.0. Then 40, below the 50.0
        // floor, is refused on the device and no price is stored.
        EditText input = change.getWindow().getDecorView().findViewById(R.id.et_price);
        input.setText("150");
        assertEquals("80.0", input.getText().toString());
        enterPrice(change, "40");
        assertEquals("销售价不可以低于￥50.0", ShadowToast.getTextOfLatestToast());
        assertNull(server.me.subPrice((String) pool.get("id"), sub));
        // the pool's floor rises meanwhile: the server's refusal is shown and the screen stays
        pool.put("realPrice", "65.00");
        // With the floor raised to 65.00 only on the server, 60 passes the screen's own check but
        // the server refuses it and the toast shows the range. Restoring 50.00 and confirming
        // again stores 60 for the checked sub-user only. compareTo treats 60 and 60.00 as equal.
        enterPrice(change, "60");
        waitFor(() -> "The price must be between 65.00 and 80.00".equals(ShadowToast.getTextOfLatestToast()));
        pool.put("realPrice", "50.00");
        change.binding.btConfirm.performClick();
        enterPrice(change, "60");
        waitFor(() -> server.me.subPrice((String) pool.get("id"), sub) != null);
        assertEquals(0, new BigDecimal("60").compareTo(server.me.subPrice((String) pool.get("id"), sub)));
        assertNull(server.me.subPrice((String) pool.get("id"), other));
        // a search that finds no one leaves no one checked to price
        waitFor(() -> change.itemViews.size() == 2);
        change.binding.check1.performClick();
        change.binding.etInfo.setText("nobody");
        change.binding.tvTitle1.performClick();
        // The search matches no sub-user, so itemViews empties and the selected count resets to 0.
        waitFor(() -> change.itemViews.isEmpty());
        assertEquals("0", change.binding.tvTitle.getText().toString());

        // Sharing asks for a price through the same popup, and 70 is stored with the share as
        // 70.00. The poster's QR must encode distributionShareUrl filled with the user and pool
        // ids, plus the newest share's id.
        row.findViewById(R.id.tv_share).performClick();
        enterPrice(dist, "70");
        DistributionShareActivity poster = follow(dist, DistributionShareActivity.class);
        waitFor(() -> poster.qrBitmap != null);
        assertEquals("Shanghai", poster.binding.tvNewTextView4.getText().toString());
        assertEquals("Los Angeles", poster.binding.tvNewTextView12.getText().toString());
        List<Map<String, Object>> shares = server.containers.shares();
        Map<String, Object> share = shares.get(shares.size() - 1);
        assertEquals("70.00", share.get("price"));
        assertEquals(String.format(PushMsgHelper.distributionShareUrl, user.id, pool.get("id")) + "&shareId=" + share.get("id"),
                decodeQr(poster.qrBitmap));
    }

    // ---------------------------------------------------------------- certification

    private static void refused(View button, String toast) {
        // Clicks and checks that the latest toast is exactly toast, so each call checks one
        // validation message.
        button.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps button, then answers the picker it starts for code with a PNG file as PictureSelector
     * hands it back. The picker ignores a tap within 600 ms of its last one (a static time, kept
     * from test to test), so that time is cleared first.
     */
    private static void pickImage(Activity screen, View button, int code) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Idling the main looper for one second lets pending work run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        ShadowActivity.IntentForResult picker;
        // Skips activities the tap started for other request codes until the picker for code is
        // reached.
        do {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        } while (picker.requestCode != code);
        // An 8 by 8 ARGB bitmap is written as PNG at quality 100 into the cache dir. The file name
        // includes code, so pickers for different codes don't share a file.
        File file = new File(screen.getCacheDir(), "picked" + code + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // The result goes back against the picker's own intent with RESULT_OK, and the selection
        // list sits under PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    @Test
    public void enterpriseCertificationChecksTheFormThenSubmitsItForReview() throws Exception {
        // An enterprise user reaches the form through showCertifyDialog(2) and its primary button.
        // With no company submitted yet, the form is shown and the status view is hidden.
        User user = user("13913000007");
        user.userType = User.ENTERPRISE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = accountTab().getActivity();
        BaseApp.getInstance().showCertifyDialog(2);
        clickInPopup(main, R.id.primary);
        EnterpriseCertificationActivity cert = follow(main, EnterpriseCertificationActivity.class);
        waitFor(() -> cert.formLayout.getVisibility() == View.VISIBLE && cert.statusLayout.getVisibility() == View.GONE);

        // Submit checks the fields in a fixed order: legal person, company name, credit code,
        // address, detail address, licence photo. Each refused call is followed by filling in the
        // field it reported, so the next message appears.
        refused(cert.submitButton, "请输入法人姓名");
        cert.legalPersonInput.setText("Wang Wu");
        refused(cert.submitButton, "请输入公司抬头/公司名");
        cert.companyNameInput.setText("Wang Trading");
        refused(cert.submitButton, "请输入公司统一信用代码");
        cert.creditCodeInput.setText("91310000MA1K");
        refused(cert.submitButton, "请选择地址");
        // In the address dialog, search opens SearchAddressActivity for a result, and a cancelled
        // result leaves the address unset. OK instead accepts the dialog's current region, which
        // is expected as province, city and district joined by dashes.
        cert.addressText.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cert.getString(android.R.string.search_go)).performClick();
        ShadowActivity.IntentForResult search = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(SearchAddressActivity.class.getName(), search.intent.getComponent().getClassName());
        shadowOf(cert).receiveResult(search.intent, Activity.RESULT_CANCELED, null);
        cert.addressText.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cert.getString(android.R.string.ok)).performClick();
        refused(cert.submitButton, "请输入详细地址");
        cert.detailAddressInput.setText("1 Century Avenue");
        refused(cert.submitButton, "请上传营业执照照片");
        assertEquals("广东省-深圳市-南山区", cert.addressText.getText().toString());
        // Request code 101 answers the licence picker. licensePath ends up holding a path whose
        // bytes the server can return, and no company record exists until submit.
        pickImage(cert, cert.licenseImage, 101);
        waitFor(() -> !cert.licensePath.isEmpty());
        assertTrue(server.upload(cert.licensePath).length > 0);
        assertNull(server.me.company(user));

        cert.submitButton.performClick();
        waitFor(cert::isFinishing);
        // The stored cnAddress is expected to join the region parts without dashes and append the
        // detail address.
        Map<String, Object> company = server.me.company(user);
        assertEquals("Wang Wu", company.get("realName"));
        assertEquals("Wang Trading", company.get("companyName"));
        assertEquals("91310000MA1K", company.get("companyCode"));
        assertEquals("广东省深圳市南山区1 Century Avenue", company.get("cnAddress"));
        assertEquals(cert.licensePath, company.get("businessLicensePic"));
        assertEquals("Submitted for review", ShadowToast.getTextOfLatestToast());

        // Reopening after submit shows the status with the form and the reapply button hidden.
        // After reviewCompany with a reason, a fresh screen shows the failed status and the
        // reason, and its reapply button shows the form again.
        EnterpriseCertificationActivity again = open(EnterpriseCertificationActivity.class, new Intent());
        waitFor(() -> "待审核".contentEquals(again.statusText.getText()));
        assertEquals(View.GONE, again.formLayout.getVisibility());
        assertEquals(View.GONE, again.reapplyButton.getVisibility());
        server.me.reviewCompany(user, "Blurred licence");
        EnterpriseCertificationActivity refused = open(EnterpriseCertificationActivity.class, new Intent());
        waitFor(() -> "审核失败".contentEquals(refused.statusText.getText()));
        assertEquals("Blurred licence", refused.reasonText.getText().toString());
        refused.reapplyButton.performClick();
        assertEquals(View.VISIBLE, refused.formLayout.getVisibility());
    }

    // ---------------------------------------------------------------- feedback, statement

    @Test
    public void feedbackSendsTypeTextAndOnePhoto() throws Exception {
        User user = user("13913000008");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity feedback = fromTab(R.id.tv_feedback, FeedbackActivity.class);
        // The third type tab is sent as problemType 3, and submitting with no text is refused
        // first. The content with surrounding spaces must arrive trimmed, and after one photo is
        // picked the add button is hidden.
        feedback.typeTabThree.performClick();
        click(feedback, R.id.feedback_submit_btn);
        assertEquals(feedback.getString(R.string.toast_feedback_name), ShadowToast.getTextOfLatestToast());
        feedback.contentInput.setText("  The tracking page is slow  ");
        pickImage(feedback, feedback.addImageButton, 101);
        waitFor(() -> feedback.imagePaths.size() == 1);
        assertEquals(View.GONE, feedback.addImageButton.getVisibility());
        Thread.sleep(500); // the submit button ignores a second tap within 500 ms (wall clock)
        click(feedback, R.id.feedback_submit_btn);
        waitFor(feedback::isFinishing);
        Map<String, Object> sent = server.me.feedback().get(0);
        assertEquals(String.valueOf(user.id), sent.get("userId"));
        assertEquals(3, sent.get("problemType"));
        assertEquals("The tracking page is slow", sent.get("suggContent"));
        assertEquals(feedback.imagePaths.get(0), sent.get("img"));
        assertTrue(server.upload((String) sent.get("img")).length > 0);
    }

    @Test
    public void accountStatementListsTheBillsByMonth() {
        User user = user("13913000009");
        // Two bills fall in one month and one in the next. The list has one row per month, the
        // later month first. The earlier month's row sums top-ups to 500.00 and payments to
        // 120.50, shown unsigned. Its two lines put the later payment first, signed as -120.50,
        // then the top-up as +500.00.
        server.me.addBill(user, 1, "500", "R001", "2026-05-02 09:00:00");
        server.me.addBill(user, 2, "-120.5", "EC7001", "2026-05-20 10:00:00");
        server.me.addBill(user, 1, "100", "R002", "2026-06-01 08:00:00");
        TotalActivity total = fromTab(R.id.tv_account_details, TotalActivity.class);
        waitFor(() -> total.listFragment.listAdapter.getItemCount() == 2);
        RecyclerView list = laidOut(total.listFragment.recyclerView);
        View june = list.getChildAt(0), may = list.getChildAt(1);
        assertEquals("2026-06", text(june, R.id.mon_view));
        assertEquals("充值：500.00", text(may, R.id.income_tv));
        assertEquals("付款：120.50", text(may, R.id.expend_tv));
        ViewGroup lines = may.findViewById(R.id.layout_card_layout);
        assertEquals(2, lines.getChildCount());
        assertEquals("付款", text(lines.getChildAt(0), R.id.consume_type));
        assertEquals("-120.50", text(lines.getChildAt(0), R.id.total_fee_tv));
        assertEquals("运单号：EC7001", text(lines.getChildAt(0), R.id.order_no_tv));
        assertEquals("+500.00", text(lines.getChildAt(1), R.id.total_fee_tv));
    }
}
