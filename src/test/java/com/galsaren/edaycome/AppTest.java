package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.customview.CustomEditTextLayout;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.home.model.BoxModel;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.modules.home.model.CllOrderModel;
import com.galsaren.edaycome.modules.home.model.ContainerOrderModel;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiRequests;
import rx.Observable;
import stubs.server.ServerStub;
import stubs.server.User;

/**
 * What the tests share: one server stand-in for the JVM (the app keeps its Retrofit), waiting, and
 * driving screens as a user does.
 */
public abstract class AppTest {
    public static final ServerStub server = ServerStub.start(0);

    static {
        System.setProperty("edaycome.server", server.url());
    }

    /** Lets the main looper and the rx threads run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens left open would keep listening to the event bus in the next test. */
    @After
    public void closeScreens() {
        opened.forEach(ActivityController::destroy);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Waits for the activity to start the next screen and checks it is of the given type. */
    protected static Intent started(Activity from, Class<?> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen that the activity just started. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    protected static CustomEditTextLayout field(Activity activity, int id) {
        return (CustomEditTextLayout) activity.findViewById(id);
    }

    protected static void type(Activity activity, int id, String text) {
        field(activity, id).getEditText().setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Asks for an SMS code on the code row: the button counts down only once the server has sent it. */
    protected static String smsCode(Activity activity, String phone) {
        Button send = field(activity, R.id.code_lay).getSMSButton();
        send.performClick();
        assertTrue(send.isEnabled());
        waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().matches("\\(\\d+s\\)"));
        return server.lastSmsCode(phone);
    }

    protected LoginActivity loginScreen(String from) {
        return open(LoginActivity.class, new Intent().putExtra("from", from));
    }

    protected static void fillLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.phone_lay, phone);
        type(login, R.id.login_password_lay, password);
        click(login, R.id.checkboxAgree);
    }

    protected void logIn(String phone, String password) {
        LoginActivity login = loginScreen(null);
        fillLogin(login, phone, password);
        click(login, R.id.login_btn);
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    protected static String token() {
        return BaseApp.getInstance().getUserToken();
    }

    /** A new account of phone's (password "pw" and its last three digits), logged in. */
    protected User user(String phone) {
        User user = server.addUser(phone, "pw" + phone.substring(8));
        logIn(phone, user.password);
        return user;
    }

    /** The first view under root showing text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the observable gives: its value, or its error. */
    @SuppressWarnings("unchecked")
    static <T> T await(Observable<?> observable) {
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        observable.subscribe(value -> {
            result[0] = value;
            done[0] = true;
        }, error -> {
            result[0] = error;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return (T) result[0];
    }

    /** The id of a container address in country that the logged-in user saves ("Smith", "2 Main St"). */
    static String containerAddress(String country) {
        AddressDetailModel address = new AddressDetailModel();
        address.setAddrType(1);
        address.setAddrBizType(1);
        address.setDefault(1);
        address.setRealName("Smith");
        address.setPhone("5550001");
        address.setCountryCode(country);
        address.setAddrDetail("2 Main St");
        await(ApiRequests.saveAddress(address));
        List<AddressDetailModel> book = await(ApiRequests.getAddressList(1, country, 1));
        return book.get(0).getId();
    }

    /**
     * A container order that the logged-in user books through the booking screen's requests (the
     * screen can't open: blanked literals): a lamp in one box of 0.5 CBM, not insured, to country.
     * The server's record of it (live).
     */
    static Map<String, Object> bookContainer(String country) {
        String name = "Direct to " + country;
        Map<String, Object> pool = server.containers.pools().stream().filter(p -> name.equals(p.get("containerName")))
                .findFirst().orElseGet(() -> server.containers.addPool(name, server.containers.addPort(0, "Qingdao", "Shandong", "CN"),
                        server.containers.addPort(1, "Port of " + country, country, country), "stockVol", "1000"));
        CllOrderModel order = new CllOrderModel((String) pool.get("id"));
        order.setHeadWarehouseId((String) ((Map<?, ?>) ((List<?>) pool.get("warehouseBeanList")).get(0)).get("id"));
        order.setReceiverAddressId(containerAddress(country));
        BoxModel box = new BoxModel();
        box.setBoxNum(1);
        box.setBoxWeightTotal(30);
        box.setLength(100);
        box.setWidth(100);
        box.setHeight(50);
        order.getBoxs().add(box);
        await(ApiRequests.createCllProduct("Lamp", "200", "4", "http://img/lamp.png"));
        ListModel<BoxProductModel> products = await(ApiRequests.getBoxProductPage(0, 1));
        order.getProductIds().add(products.getList().get(0));
        ContainerOrderModel booked = await(ApiRequests.createContainerOrder(order));
        String id = String.valueOf(booked.getOrderId());
        return server.containerOrders().stream().filter(o -> id.equals(o.get("orderId"))).findFirst().get();
    }

    /** A booked container order's number. */
    static String orderNo(Map<String, Object> order) {
        return (String) ((Map<?, ?>) order.get("baseInfo")).get("orderNo");
    }

    /** resp as the WeChat app hands it to the app's WXEntryActivity or WXPayEntryActivity. */
    protected static Intent weChatAnswer(BaseResp resp, int commandType) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        String appPackage = "com.tencent.mm";
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage))
                .putExtra("_wxapi_command_type", commandType);
    }
}
