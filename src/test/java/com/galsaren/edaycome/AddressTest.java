package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.activity.AddOrEditAddressActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.home.activity.SendActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.address.ui.AddressListFragment;
import picker.AddressPickerDialog;
import stubs.server.User;

/** The address jobs, each driven from the screen a user starts it from. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    private User user(String phone) {
        User user = server.addUser(phone, "pw" + phone.substring(8));
        logIn(phone, user.password);
        return user;
    }

    private static Map<String, Object> address(User user, int type, String name, int isDefault) {
        return server.addAddress(user, "addrType", type, "addrBizType", 0, "realName", name, "phone", "13800000000",
                "countryCode", type == 0 ? "CN" : "US", "countryName", type == 0 ? "中国" : "美国",
                "province", type == 0 ? "广东省" : "California", "city", type == 0 ? "深圳市" : "Los Angeles",
                "area", type == 0 ? "南山区" : "Downtown", "fullName", name + " region", "detailAddress", name + " street", "isDefault", isDefault);
    }

    /** Account tab -> Addresses. */
    private AddressManagerActivity addressBook() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "Account"));
        waitFor(() -> main.current != null && main.current.getView() != null);
        main.current.getView().findViewById(R.id.tv_address_message).performClick();
        return follow(main, AddressManagerActivity.class);
    }

    private static AddressListFragment page(AddressManagerActivity book, int position) {
        return (AddressListFragment) book.adapter.getItem(position);
    }

    /** The row as drawn: lets a frame pass first (rows are bound at layout). */
    private static View row(AddressListFragment page, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listTheAddressBook() {
        User user = user("13908000001");
        Map<String, Object> a = address(user, 0, "Sender A", 1);
        Map<String, Object> b = address(user, 0, "Sender B", 0);
        address(user, 1, "Receiver C", 0);
        AddressManagerActivity book = addressBook();
        AddressListFragment senders = page(book, 0);
        waitFor(() -> senders.addressList.size() == 2);
        View first = row(senders, 0);
        assertEquals("Sender A", text(first, R.id.tv_name));
        assertEquals("Sender A region", text(first, R.id.tv_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default_address).getVisibility());
        assertEquals(View.GONE, row(senders, 1).findViewById(R.id.tv_default_address).getVisibility());
        AddressListFragment receivers = page(book, 1);
        waitFor(() -> receivers.addressList.size() == 1);
        assertEquals("Receiver C", text(row(receivers, 0), R.id.tv_name));

        // edit mode shows each row's buttons; B becomes the default, A loses it
        assertEquals(View.GONE, first.findViewById(R.id.edit_layout).getVisibility());
        click(book, R.id.right_text);
        waitFor(() -> row(senders, 1).findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        row(senders, 1).findViewById(R.id.tv_address_default).performClick();
        waitFor(() -> "Sender B".equals(senders.addressList.get(0).getRealName()));
        assertEquals(1, b.get("isDefault"));
        assertEquals(0, a.get("isDefault"));

        // delete A after confirming
        click(book, R.id.right_text);
        waitFor(() -> row(senders, 1).findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        row(senders, 1).findViewById(R.id.tv_delete).performClick();
        book.getWindow().getDecorView().findViewById(R.id.primary).performClick();
        waitFor(() -> senders.addressList.size() == 1);
        assertEquals("Address deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.addresses().stream().filter(x -> x.get("userId").equals(String.valueOf(user.id))).count());
    }

    @Test
    public void pickASenderForTheSendScreen() {
        User user = user("13908000002");
        address(user, 0, "Sender A", 1);
        address(user, 1, "Receiver C", 0);
        SendActivity send = open(SendActivity.class, new Intent());
        click(send, R.id.rl_send);
        Intent request = started(send, AddressManagerActivity.class);
        AddressManagerActivity book = open(AddressManagerActivity.class, request);
        assertEquals(1, book.adapter.getCount());
        AddressListFragment senders = page(book, 0);
        waitFor(() -> senders.addressList.size() == 1);
        row(senders, 0).performClick();
        waitFor(book::isFinishing);
        shadowOf(send).receiveResult(request, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("Sender A", ((TextView) send.findViewById(R.id.tv_sender_name)).getText().toString());
    }

    /** As waitFor, while the clock runs on (the downloader posts its callbacks with a delay). */
    private static void whileTimePasses(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    /** The host runs the downloader's service when the app binds it. */
    private static void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the country's row in the country picker's A-Z list. */
    private static void tapCountry(CountryPickerActivity picker, String code) {
        waitFor(() -> picker.adapter != null);
        int position = picker.adapter.entries.indexOf(picker.allCountries.stream()
                .filter(c -> c.getCountryCode().equals(code)).findFirst().get());
        picker.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        waitFor(() -> picker.recyclerView.findViewHolderForAdapterPosition(position) != null);
        picker.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View withText(View root, String text) {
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

    @Test
    public void addAReceiver() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        runDownloadService();
        User user = user("13908000003");
        AddressManagerActivity book = addressBook();
        book.viewPager.setCurrentItem(1);
        click(book, R.id.bt_confirm);
        AddOrEditAddressActivity form = follow(book, AddOrEditAddressActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.cl_method).getVisibility());

        // the country: its region file is downloaded first, then a second tap picks it
        click(form, R.id.lv_country);
        Intent request = started(form, CountryPickerActivity.class);
        CountryPickerActivity picker = open(CountryPickerActivity.class, request);
        tapCountry(picker, "GB");
        picker.getWindow().getDecorView().findViewById(R.id.primary).performClick();
        whileTimePasses(() -> BaseApp.getInstance().getCountryVersion("GB") != null);
        assertEquals(picker.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        tapCountry(picker, "GB");
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("英国", form.countryNameView.getText().toString());

        // the region from the downloaded file, then its post code from the server
        click(form, R.id.lv_area);
        AddressPickerDialog regions = (AddressPickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, regions.getFirstWheelView().getCount());
        regions.getFirstWheelView().performItemClick(null, 0, 0);
        regions.getSecondWheelView().performItemClick(null, 0, 0);
        regions.getThirdWheelView().performItemClick(null, 1, 0);
        assertEquals("EnglandLondonCamden", regions.getTitleView().getText().toString());
        withText(regions.getWindow().getDecorView(), "OK").performClick();
        assertEquals("England-London-Camden", form.regionView.getText().toString());
        waitFor(() -> form.postCodeInput.getText().length() > 0);
        assertEquals("NW1 8NH", form.postCodeInput.getText().toString());

        fill(form, R.id.et_name, "Alice");
        fill(form, R.id.et_phone, "7700900123");
        fill(form, R.id.et_address, "1 Camden Road");
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = server.addresses().get(server.addresses().size() - 1);
        assertEquals(String.valueOf(user.id), saved.get("userId"));
        assertEquals(1, saved.get("addrType"));
        assertEquals(0, saved.get("addrBizType"));
        assertEquals("GB", saved.get("countryCode"));
        assertEquals("Camden", saved.get("area"));
        assertEquals("NW1 8NH", saved.get("postCode"));
        assertEquals("1 Camden Road", saved.get("detailAddress"));
        assertEquals(1, saved.get("isDefault"));
    }
}
