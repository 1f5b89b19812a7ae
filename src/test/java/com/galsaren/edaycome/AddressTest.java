package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.activity.AddOrEditAddressActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.address.ui.AddressListFragment;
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
}
