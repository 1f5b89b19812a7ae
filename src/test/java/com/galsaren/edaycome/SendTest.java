package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationActivity;
import com.galsaren.edaycome.modules.home.activity.ExpressInquiryActivity;
import com.galsaren.edaycome.modules.home.activity.FreightCalculationActivity;
import com.galsaren.edaycome.modules.home.activity.QRCodeActivity;
import com.galsaren.edaycome.modules.home.activity.SendActivity;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Map;

import app.home.HomeFragment;
import app.ui.page.PushMsgHelper;
import stubs.server.User;

/** The home tab, sending a parcel, the freight calculator, express tracking and the services list. */
@RunWith(RobolectricTestRunner.class)
public class SendTest extends AppTest {

    private HomeFragment home() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> main.current instanceof HomeFragment && ((HomeFragment) main.current).recyclerView != null);
        return (HomeFragment) main.current;
    }

    private static boolean loadMoreOn(SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(HomeFragment home, int id, Class<?> next) {
        home.headerView.findViewById(id).performClick();
        if (next != null) {
            started(home.getActivity(), next);
        }
    }

    // ---------------------------------------------------------------- home tab

    @Test
    public void homeTabShowsBalanceCardsAndPagedInformation() {
        User user = server.addUser("13909000001", "pass01");
        user.balance = new BigDecimal("88.5");
        server.addAd("pic", "http://127.0.0.1/ad.png", "type", 1, "linkUrl", "http://127.0.0.1/ad.html");
        server.addBusiness("title", "Parcel delivery", "description", "Send abroad", "logo", "http://127.0.0.1/b.png");
        for (int i = 1; i <= 25; i++) {
            server.addInformation("title", "News " + i, "brief", "Brief " + i, "img", "http://127.0.0.1/" + i + ".png");
        }
        logIn("13909000001", "pass01");
        HomeFragment home = home();
        waitFor(() -> home.accountText.getText().toString().equals("88.50"));
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        waitFor(() -> home.businessContainer.getChildCount() == 1);
        waitFor(() -> home.infoAdapter.getItemCount() == 21);
        assertEquals(View.VISIBLE, home.moreText.getVisibility());

        // a business card opens its service page
        home.businessContainer.getChildAt(0).performClick();
        Intent web = started(home.getActivity(), H5WebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith(PushMsgHelper.serviceDetailsUrl));

        // paging: the second page adds the last 5, then load-more is off; a refresh starts over
        home.onLoadMore(home.refreshLayout);
        waitFor(() -> home.infoList.size() == 25);
        assertTrue(!loadMoreOn(home.refreshLayout));
        home.onRefresh(home.refreshLayout);
        waitFor(() -> home.infoList.size() == 20 && loadMoreOn(home.refreshLayout));

        tap(home, R.id.tv_fee, FreightCalculationActivity.class);
        tap(home, R.id.tv_home_enquiry, ExpressInquiryActivity.class);
        tap(home, R.id.tv_home_send_out, SendActivity.class);
        tap(home, R.id.tv_home_service, TotalActivity.class);
        tap(home, R.id.tv_home_coupon, MyCouponListActivity.class);
        tap(home, R.id.tv_home_container, ContainerConsolidationActivity.class);
        tap(home, R.id.cl_recharge, RechargeActivity.class);
        tap(home, R.id.iv_to_chat, ChatActivity.class);
        home.getView().findViewById(R.id.iv_qr_code).performClick();
        started(home.getActivity(), QRCodeActivity.class);
    }

    @Test
    public void homeShortcutsAskAGuestToLogInFirst() {
        BaseApp.getInstance().saveUserToken("");
        HomeFragment home = home();
        for (int id : new int[]{R.id.tv_home_send_out, R.id.tv_home_container, R.id.cl_recharge}) {
            tap(home, id, LoginActivity.class);
        }
        tap(home, R.id.iv_to_chat, null);
        assertEquals("Account", started(home.getActivity(), LoginActivity.class).getStringExtra("from"));
        home.getView().findViewById(R.id.iv_qr_code).performClick();
        started(home.getActivity(), LoginActivity.class);
        tap(home, R.id.tv_fee, FreightCalculationActivity.class);
    }
}
