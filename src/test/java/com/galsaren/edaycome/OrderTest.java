package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galsaren.edaycome.modules.MainActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Map;

import app.order.OrderListFragment;
import app.order.OrderMainFragment;
import app.order.OrderStatusTabFragment;
import stubs.server.User;

/** The order jobs, each driven from the order tab or the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    private User user(String phone) {
        User user = server.addUser(phone, "pw");
        logIn(phone, "pw");
        return user;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A container order as cll/order/create would keep it. */
    private Map<String, Object> container(User user, int status, int payStatus, String created, String country) {
        return server.addContainerOrder(user, "countryCode", country,
                "baseInfo", map("orderNo", "C" + created, "boxNum", 2, "boxWeight", "30", "boxVolume", "0.5",
                        "finalBoxVolume", "0.5", "latestTrackMsg", "Booked"),
                "statusInfo", map("orderStatus", status, "payStatus", payStatus, "errorStatus", 0),
                "timeInfo", map("createTime", created, "payCutTime", 600000L),
                "amountInfo", map("orderPreAmount", "100.00", "orderPostAmount", "300.00", "insurancePrice", "0",
                        "orderFreightGuessAmount", "400.00", "orderPriorityDeliveryAmount", "0"),
                "addressInfo", map("warehouseName", "Shenzhen warehouse", "warehouseReceiverRealName", "Wang",
                        "warehouseReceiverPhone", "075500001", "warehouseFullAddress", "1 Port Road, Shenzhen",
                        "receiverRealName", "Smith", "receiverPhone", "5550001", "receiverFullAddress", "2 Main St"));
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
        User user = user("13910000001");
        container(user, 100, 0, "2026-01-01 10:00:00", "US");
        MainActivity main = orderTab();
        OrderStatusTabFragment parcels = page(main, 0);
        OrderStatusTabFragment containers = page(main, 1);
        waitFor(() -> containers.binding.tabLayout.getTabCount() == 6 && dot(containers).getVisibility() == View.VISIBLE);
        assertEquals("待支付", ((TextView) parcels.binding.tabLayout.getTabAt(1).getCustomView()
                .findViewById(R.id.tv_tab_title)).getText().toString());
        waitFor(() -> parcels.binding.tabLayout.getTabCount() == 6);
        assertEquals(View.GONE, dot(parcels).getVisibility());
        assertTrue(parcels.isVisible());
        assertFalse(containers.isVisible());

        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
        waitFor(containers::isVisible);
        assertEquals(1, containers.binding.pager.getCurrentItem());
        assertFalse(parcels.isVisible());

        LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_CANCELLED");
        waitFor(parcels::isVisible);
        assertEquals(5, parcels.binding.pager.getCurrentItem());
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
        User user = user("13910000002");
        for (int i = 10; i < 35; i++) {
            container(user, i % 5 == 0 ? 100 : 2000, 0, "2026-01-" + i / 10 + i % 10 + " 10:00:00", i < 30 ? "US" : "JP");
        }
        MainActivity main = orderTab();
        ((OrderMainFragment) main.current).kinds.getTabAt(1).select();
        OrderListFragment all = list(page(main, 1), 0);
        waitFor(() -> all.containerList.size() == 20);
        assertEquals("C2026-01-34 10:00:00", orderNos(all).get(0));
        assertTrue(loadMoreOn(all));
        all.onLoadMore(all.binding.refreshLayout);
        waitFor(() -> all.containerList.size() == 25);
        assertFalse(loadMoreOn(all));
        assertEquals(25, all.binding.recyclerView.getAdapter().getItemCount());

        all.binding.textField3.performClick();
        waitFor(() -> all.containerList.size() == 20 && orderNos(all).get(0).equals("C2026-01-10 10:00:00"));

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
        waitFor(() -> unpaid.containerList.size() == 5);
    }
}
