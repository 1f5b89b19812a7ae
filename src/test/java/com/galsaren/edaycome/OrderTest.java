package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.order.activity.ApplyCliamActivity;
import com.galsaren.edaycome.modules.order.activity.OrderContainerDetailActivity;
import com.galsaren.edaycome.modules.order.activity.OrderDetailActivity;
import com.galsaren.edaycome.modules.order.activity.ReceiptVoucherActivity;
import com.galsaren.edaycome.modules.order.activity.SelectCouponActivity;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

import app.account.ui.AccountFragment;
import app.order.OrderListFragment;
import app.order.OrderMainFragment;
import app.order.OrderStatusTabFragment;
import app.ui.page.PushMsgHelper;
import stubs.server.User;
import utils.GsonUtils;

/** The order jobs, each driven from the order tab or the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A container order that the user books, moved on by the server's staff to status and payStatus. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> container(int status, int payStatus, String country) {
        Map<String, Object> order = bookContainer(country);
        ((Map<String, Object>) order.get("statusInfo")).putAll(map("orderStatus", status, "payStatus", payStatus));
        return order;
    }

    private MainActivity orderTab() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LiveEventBus.get("CHANGE_FRAGMENT").post("order");
        waitFor(() -> main.current instanceof OrderMainFragment);
        return main;
    }

    private static OrderStatusTabFragment page(MainActivity main, int kind) {
        return (OrderStatusTabFragment) ((OrderMainFragment) main.current).pages[kind];
    }

    private static View dot(OrderStatusTabFragment tabs) {
        return tabs.binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.img_tag);
    }

    @Test
    public void orderTabsShowSixStatusesTheUnpaidDotAndSwitchOnEvents() {
        user("13910000001");
        container(100, 0, "US");
        MainActivity main = orderTab();
        OrderStatusTabFragment parcels = page(main, 0);
        OrderStatusTabFragment containers = page(main, 1);
        waitFor(() -> containers.binding.tabLayout.getTabCount() == 6 && dot(containers).getVisibility() == View.VISIBLE);
        assertEquals("待支付", ((TextView) parcels.binding.tabLayout.getTabAt(1).getCustomView()
                .findViewById(R.id.tv_tab_title)).getText().toString());
        waitFor(() -> parcels.binding.tabLayout.getTabCount() == 6);
        assertEquals(View.GONE, dot(parcels).getVisibility());
        assertEquals("待核单", list(parcels, 1).statusModels.get(2).getOrder_title());
        assertTrue(parcels.isVisible());
        assertFalse(containers.isVisible());

        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
        waitFor(containers::isVisible);
        assertEquals(1, containers.binding.pager.getCurrentItem());
        assertEquals("待派单", list(containers, 1).statusModels.get(2).getOrder_title());
        assertFalse(parcels.isVisible());

        LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_CANCELLED");
        waitFor(parcels::isVisible);
        assertEquals(5, parcels.binding.pager.getCurrentItem());
    }

    @Test
    public void accountShortcutsAndBookingsOpenTheOrderTabOnAFirstVisit() {
        user("13910000007");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "Account"));
        waitFor(() -> main.current instanceof AccountFragment && main.current.getView() != null);
        main.current.getView().findViewById(R.id.tv_in_transit).performClick();
        assertTrue(main.current instanceof OrderMainFragment);
        waitFor(() -> page(main, 0).binding.tabLayout.getTabCount() == 6);
        assertEquals(2, page(main, 0).binding.pager.getCurrentItem());
        assertTrue(page(main, 0).isVisible());

        MainActivity booked = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
        assertTrue(booked.current instanceof OrderMainFragment);
        waitFor(() -> page(booked, 1).isVisible());
    }

    /** Clicks the view showing text in the screen (a popup's row). */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        ((View) found.get(found.size() - 1).getParent()).performClick();
    }

    private static OrderListFragment list(OrderStatusTabFragment tabs, int tab) {
        tabs.binding.tabLayout.getTabAt(tab).select();
        OrderListFragment list = (OrderListFragment) tabs.fragments.get(tab);
        waitFor(() -> list.getView() != null && !list.binding.refreshLayout.isRefreshing());
        return list;
    }

    /** Whether pulling up loads the next page (SmartRefreshLayout keeps it unexposed). */
    private static boolean loadMoreOn(OrderListFragment list) {
        try {
            Field field = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            field.setAccessible(true);
            return field.getBoolean(list.binding.refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> orderNos(OrderListFragment list) {
        return list.containerList.stream().map(o -> o.getBaseInfo().getOrderNo()).collect(Collectors.toList());
    }

    @Test
    public void containerListPagesRefreshesSortsAndFilters() {
        user("13910000002");
        List<String> booked = new ArrayList<>();
        for (int i = 10; i < 35; i++) {
            booked.add(orderNo(container(i % 5 == 0 ? 100 : 2000, 0, i < 30 ? "US" : "JP")));
        }
        MainActivity main = orderTab();
        ((OrderMainFragment) main.current).kinds.getTabAt(1).select();
        OrderListFragment all = list(page(main, 1), 0);
        waitFor(() -> all.containerList.size() == 20);
        assertEquals(booked.get(24), orderNos(all).get(0));
        assertTrue(loadMoreOn(all));
        all.onLoadMore(all.binding.refreshLayout);
        waitFor(() -> all.containerList.size() == 25);
        assertFalse(loadMoreOn(all));
        assertEquals(25, all.binding.recyclerView.getAdapter().getItemCount());

        all.binding.textField3.performClick();
        waitFor(() -> all.containerList.size() == 20 && orderNos(all).get(0).equals(booked.get(0)));

        all.binding.textField2.performClick();
        waitFor(() -> all.countryPopup != null && all.countryPopup.isShow());
        clickText(all.countryPopup, "日本");
        waitFor(() -> all.containerList.size() == 5);
        assertEquals("日本", all.binding.textField2.getText().toString());
        assertEquals(View.GONE, all.binding.emptyLayout.getVisibility());

        OrderListFragment unpaid = list(page(main, 1), 1);
        waitFor(() -> unpaid.containerList.size() == 5);
        unpaid.binding.textField4.performClick();
        clickText(unpaid.titlePopup, "待派单");
        waitFor(() -> unpaid.containerList.isEmpty() && unpaid.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单信息", unpaid.binding.textField1.getText().toString());
        unpaid.binding.textField4.performClick();
        clickText(unpaid.titlePopup, "待锁仓");
        waitFor(() -> unpaid.containerList.size() == 5 && unpaid.binding.recyclerView.getChildCount() > 0);
        View row = unpaid.binding.recyclerView.getChildAt(0);
        assertEquals("Smith\t\t5550001", ((TextView) row.findViewById(R.id.tv_to_user_info)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        waitFor(() -> BaseApp.getInstance().getUserModel() != null); // the popup's balance
        row.findViewById(R.id.tv_pay).performClick();
        ArrayList<View> popups = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(popups, "120.00", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(popups.isEmpty());
    }

    /** A parcel order as order/create would keep it. */
    private Map<String, Object> parcel(User user, String status, Object... more) {
        Map<String, Object> order = server.addParcelOrder(user, "orderNo", "P" + status, "orderStatus", status,
                "payStatus", "0", "createTime", "2026-01-05 09:00:00", "productCategoryName", "Clothes",
                "sender", map("realName", "Li", "phone", "13800000000", "fullName", "Beijing"),
                "receiver", map("realName", "Smith", "phone", "5550001", "fullName", "New York", "countryCode", "US"),
                "warehouse", map("receiverName", "Wang", "warehouseName", "Shenzhen", "receiverPhone", "075500001",
                        "detailAddress1", "8 Depot Road, Shenzhen"),
                "orderAmounts", map("totalFee", 120, "headFee", 20, "crossFee", 80, "tailFee", 20, "couponDiscountFee", 0,
                        "vipDiscountFee", 0, "userTotalFee", 120, "isInsurance", 0));
        for (int i = 0; i < more.length; i += 2) {
            order.put((String) more[i], more[i + 1]);
        }
        return order;
    }

    private OrderDetailActivity parcelDetail(Map<String, Object> order) {
        OrderDetailActivity.startNewTask(RuntimeEnvironment.getApplication(), (String) order.get("orderId"));
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> !detail.loadingPopup.isShow() && detail.orderNoView.getText().length() > 0);
        return detail;
    }

    private static void confirm(CenterJudgePopup popup, String input) {
        if (input != null) {
            ((EditText) popup.findViewById(R.id.input)).setText(input);
        }
        popup.findViewById(R.id.primary).performClick();
    }

    @Test
    public void parcelDetailCopiesTheAddressChatsCancelsAndTakesATrackingNumber() {
        User user = user("13910000003");
        Map<String, Object> unpaid = parcel(user, "80", "payCutTime", System.currentTimeMillis() + 3_600_000L);
        OrderDetailActivity detail = parcelDetail(unpaid);
        assertEquals(View.VISIBLE, detail.countDownView.getVisibility());
        assertEquals(View.VISIBLE, detail.cancelOrderButton.getVisibility());
        assertEquals(View.GONE, detail.orderTraceButton.getVisibility());

        click(detail, R.id.tv_detail_address);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8 Depot Road, Shenzhen", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail, R.id.iv_chat);
        ChatInfo chat = (ChatInfo) started(detail, ChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals(BaseApp.getInstance().getLoginModel().getServiceChatId(), chat.getId());

        click(detail, R.id.tv_cancel_order);
        confirm(detail.judgePopup, null);
        waitFor(() -> "50".equals(unpaid.get("orderStatus")) && detail.bottomBarLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.cancelTimeLayout.getVisibility());

        Map<String, Object> arriving = parcel(user, "100");
        OrderDetailActivity second = parcelDetail(arriving);
        assertEquals(View.VISIBLE, second.orderTraceButton.getVisibility());
        click(second, R.id.tv_order_trace);
        confirm(second.judgePopup, "SF1234567");
        waitFor(() -> "SF1234567".equals(arriving.get("headTrackNo")));
    }

    /** The server keeps real time, the screen's timer the looper's: both pass the deadline. */
    private static void passDeadline(long deadline) {
        while (System.currentTimeMillis() <= deadline) {
            LockSupport.parkNanos(50_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    }

    @Test
    public void parcelPayCountdownEndsInATimedOutOrder() {
        User user = user("13910000004");
        long deadline = System.currentTimeMillis() + 8000;
        Map<String, Object> unpaid = parcel(user, "80", "payCutTime", deadline);
        OrderDetailActivity detail = parcelDetail(unpaid);
        assertEquals(View.VISIBLE, detail.countDownView.getVisibility());
        assertEquals(View.VISIBLE, detail.payButton.getVisibility());
        passDeadline(deadline);
        waitFor(() -> "90".equals(unpaid.get("orderStatus")) && !detail.loadingPopup.isShow());
        assertEquals(View.GONE, detail.countDownView.getVisibility());
        assertEquals(View.GONE, detail.bottomBarLayout.getVisibility());
    }

    /** A message about the order opens it thus (OrderContainerDetailActivity.start). */
    private OrderContainerDetailActivity containerDetail(Map<String, Object> order) {
        OrderContainerDetailActivity detail = open(OrderContainerDetailActivity.class, new Intent()
                .putExtra(PushMsgHelper.EXTRA_ID, (String) order.get("orderId")));
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    @Test
    public void claimForALostContainerOrderUploadsTheVoucherAndGetsTheClause() throws Exception {
        user("13910000005");
        Map<String, Object> lost = container(4060, 2, "US");
        ((Map<String, Object>) lost.get("amountInfo")).put("orderCompensationPrice", "250.00");
        OrderContainerDetailActivity detail = containerDetail(lost);
        assertEquals(View.VISIBLE, detail.binding.countText.getVisibility());
        // The claim button's text is blanked, so it dispatches nowhere: the claim opens as its click would.
        ApplyCliamActivity.start(detail, (String) lost.get("orderId"), "");
        ApplyCliamActivity claim = follow(detail, ApplyCliamActivity.class);
        waitFor(() -> claim.claimBinding.tvNewTextView2.getText().length() > 0);
        assertEquals("￥400.0", claim.claimBinding.tvNewTextView11.getText().toString());
        assertEquals("￥250.00", claim.claimBinding.tvNewTextView2.getText().toString());

        claim.claimBinding.tvNewTextView1.performClick();
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());
        claim.claimBinding.tvContent.setText("Zhang San");
        claim.claimBinding.tvContent1.setText("zhang@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        claim.claimBinding.ivNewImageView3.performClick();
        Intent picker = shadowOf(claim).getNextStartedActivityForResult().intent;
        File image = new File(claim.getCacheDir(), "voucher.jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = LocalMedia.create();
        media.setPath(image.getAbsolutePath());
        media.setMimeType("image/jpeg");
        shadowOf(claim).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(
                new ArrayList<>(Collections.singletonList(media))));
        assertEquals(View.VISIBLE, claim.claimBinding.ivNewImageView12.getVisibility());
        claim.claimBinding.tvNewTextView1.performClick();
        assertEquals("请阅读并同意理赔条款", ShadowToast.getTextOfLatestToast());
        claim.claimBinding.check1.setChecked(true);
        claim.claimBinding.tvNewTextView1.performClick();
        waitFor(claim::isFinishing);
        Map<String, Object> filed = server.claims().stream().filter(c -> lost.get("orderId").equals(c.get("orderId")))
                .findFirst().get();
        assertEquals("Zhang San", filed.get("receiverAccountName"));
        assertEquals("zhang@example.com", filed.get("receiverAccount"));
        assertTrue(new String(server.upload((String) filed.get("imgs")), "ISO-8859-1").contains("\u00FF\u00D8\u0001\u0002\u0003"));
        assertEquals(1, ((Map<?, ?>) lost.get("statusInfo")).get("compensationstatus"));

        ApplyCliamActivity again = open(ApplyCliamActivity.class, new Intent().putExtra("type", "")
                .putExtra(PushMsgHelper.EXTRA_ORDER_ID, (String) lost.get("orderId")));
        again.claimBinding.tvNewTextView32.performClick();
        assertEquals(PushMsgHelper.claimClauseLinkUrl, started(again, H5WebActivity.class).getStringExtra("url"));
        again.claimBinding.tvNewTextView22.performClick();
        File clause = new File(Environment.getExternalStorageDirectory(), "Download/claim_clause.txt");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成"));
        assertTrue(new String(Files.readAllBytes(clause.toPath()), "UTF-8").startsWith("Claim clause"));
    }

    @Test
    public void containerDetailFromTheListShowsStagesVouchersTakesATrackingNumberAndCancels() {
        user("13910000006");
        Map<String, Object> booked = container(120, 1, "US");
        booked.put("logisticsRecords", Arrays.asList(
                map("lgyType", 2, "trackTime", "2026-01-08 09:00", "trackMsg", "Signed at the warehouse"),
                map("lgyType", 1, "trackTime", "2026-01-07 10:00", "trackMsg", "Booked")));
        MainActivity main = orderTab();
        ((OrderMainFragment) main.current).kinds.getTabAt(1).select();
        OrderListFragment all = list(page(main, 1), 0);
        waitFor(() -> all.containerList.size() == 1 && all.binding.recyclerView.getChildCount() == 1);
        all.binding.recyclerView.getChildAt(0).performClick();
        OrderContainerDetailActivity detail = follow(main, OrderContainerDetailActivity.class);
        waitFor(() -> detail.orderDetail != null);
        assertEquals("上传寄件单号", detail.binding.countText.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.nameText.getVisibility());

        LinearLayout records = detail.logisticsBinding.leftPanel;
        assertEquals(1, records.getChildCount());
        TextView signed = records.getChildAt(0).findViewById(R.id.tv_log_content);
        assertEquals("Signed at the warehouse", signed.getText().toString());
        detail.logisticsBinding.avatarView.performClick();
        assertEquals("Booked", ((TextView) records.getChildAt(0).findViewById(R.id.tv_log_content)).getText().toString());
        detail.logisticsBinding.thumbView.performClick();
        assertEquals("Booked", ((TextView) records.getChildAt(0).findViewById(R.id.tv_log_content)).getText().toString());

        detail.binding.countText.performClick();
        confirm(detail.judgePopup, "YT0001");
        waitFor(() -> "YT0001".equals(((Map<?, ?>) booked.get("baseInfo")).get("headTrackingNo"))
                && detail.orderDetail.getStatusInfo().getOrderStatus() == 140);

        detail.binding.nameText.performClick();
        confirm(detail.judgePopup, null);
        waitFor(detail::isFinishing);
        assertEquals(4020, ((Map<?, ?>) booked.get("statusInfo")).get("orderStatus"));
    }

    /** The signed-receipt link of a logistics row (its span's colour is blanked) opens the vouchers thus. */
    @Test
    public void receiptVouchersShowThumbnailsAndOneFullSize() {
        ReceiptVoucherActivity vouchers = open(ReceiptVoucherActivity.class, new Intent()
                .putExtra("url", server.url() + "v/1.jpg," + server.url() + "v/2.jpg"));
        assertEquals(2, vouchers.binding.toolbarLayout.getChildCount());
        assertEquals(View.GONE, vouchers.binding.rootLayout.getVisibility());
        vouchers.binding.toolbarLayout.getChildAt(1).findViewById(R.id.iv_img).performClick();
        assertEquals(View.VISIBLE, vouchers.binding.rootLayout.getVisibility());
        vouchers.onBackPressed();
        assertEquals(View.GONE, vouchers.binding.rootLayout.getVisibility());
        assertFalse(vouchers.isFinishing());
    }

    private static MyCouponModel coupon(String billId, int amount) {
        return new Gson().fromJson(new Gson().toJson(map("couponBillId", billId, "couponId", "c" + billId,
                "couponName", "Coupon " + billId, "couponType", 1, "discountType", 1, "preferentialAmount", amount,
                "scopeOfApplication", 1, "useStartTime", "2026-01-01", "useEndTime", "2026-12-31")), MyCouponModel.class);
    }

    private SelectCouponActivity couponPicker(List<MyCouponModel> coupons) {
        return open(SelectCouponActivity.class, new Intent().putExtra(PushMsgHelper.EXTRA_COUPON_LIST, GsonUtils.toJson2(coupons)));
    }

    @Test
    public void couponPickPostsTheChosenCouponOrNothing() {
        List<MyCouponModel> posted = new ArrayList<>();
        Observer<MyCouponModel> observer = posted::add;
        LiveEventBus.get("SELECT_COUPON_DETAIL", MyCouponModel.class).observeForever(observer);
        try {
            SelectCouponActivity picker = couponPicker(Arrays.asList(coupon("B1", 10), coupon("B2", 20)));
            RecyclerView rows = picker.findViewById(R.id.info_form_view);
            waitFor(() -> rows.getChildCount() == 2);
            assertEquals("￥20.00", ((TextView) rows.getChildAt(1).findViewById(R.id.mon_tv)).getText().toString());
            rows.getChildAt(1).performClick();
            waitFor(() -> rows.getChildAt(1).findViewById(R.id.select_iv).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.select_iv).getVisibility());
            click(picker, R.id.use_btn);
            assertTrue(picker.isFinishing());
            assertEquals(1, posted.size());
            assertEquals("B2", posted.get(0).getCouponBillId());

            SelectCouponActivity none = couponPicker(new ArrayList<>());
            assertEquals(View.VISIBLE, none.findViewById(R.id.empty_layout).getVisibility());
            assertEquals("没有可用优惠券", ((TextView) none.findViewById(R.id.empty_text)).getText().toString());
            click(none, R.id.use_btn);
            assertTrue(none.isFinishing());
            assertEquals(1, posted.size());
        } finally {
            LiveEventBus.get("SELECT_COUPON_DETAIL", MyCouponModel.class).removeObserver(observer);
        }
    }

    @Test
    public void containerPayCountdownEndsInATimedOutOrder() {
        user("13910000008");
        long window = server.containers.payWindowMillis;
        server.containers.payWindowMillis = 8000;
        Map<String, Object> unpaid;
        try {
            unpaid = bookContainer("US");
        } finally {
            server.containers.payWindowMillis = window;
        }
        long deadline = (long) ((Map<?, ?>) unpaid.get("timeInfo")).get("payCutTime");
        OrderContainerDetailActivity detail = containerDetail(unpaid);
        assertEquals(View.VISIBLE, detail.binding.countText.getVisibility());
        passDeadline(deadline);
        waitFor(() -> detail.orderDetail.getStatusInfo().getOrderStatus() == 4000);
        assertEquals(4000, ((Map<?, ?>) unpaid.get("statusInfo")).get("orderStatus"));
        assertEquals(View.GONE, detail.binding.countText.getVisibility());
        assertEquals(View.GONE, detail.binding.rootLayout.getVisibility());
    }
}
