/*
 * Robolectric tests of the address flows. Each test seeds the stub server with addresses for a
 * user, walks from the Account tab or the send screen into the address book, the add/edit form,
 * the country and region pickers and the post-code search, and then checks the server's address
 * maps. The maps returned by addAddress are the server's live records, so a test reads isDefault
 * or realName off them after the app has changed them. Country region files are downloaded through
 * one FileDownloadService, built once for the JVM and handed to the app whenever it binds the
 * downloader.
 */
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
import com.galsaren.edaycome.modules.address.activity.SearchAddressActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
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
import app.ui.page.PushMsgHelper;
import picker.AddressPickerDialog;
import stubs.server.User;
import utils.GsonUtils;

/** The address jobs, each driven from the screen a user starts it from. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    /**
     * Type 0 makes a Chinese sender and any other type a US receiver. The arguments after the user
     * are key/value pairs, and fullName and detailAddress are built from the name; for example,
     * "Sender A" gives "Sender A region" and "Sender A street".
     */
    private static Map<String, Object> address(User user, int type, String name, int isDefault) {
        return server.addAddress(user, "addrType", type, "addrBizType", 0, "realName", name, "phone", "13800000000", "countryId", type == 0 ? "1" : "2",
                "countryCode", type == 0 ? "CN" : "US", "countryName", type == 0 ? "中国" : "美国",
                "province", type == 0 ? "广东省" : "California", "city", type == 0 ? "深圳市" : "Los Angeles",
                "area", type == 0 ? "南山区" : "Downtown", "fullName", name + " region", "detailAddress", name + " street", "isDefault", isDefault);
    }

    /** Account tab -> Addresses. */
    private AddressManagerActivity addressBook() {
        // MainActivity with from set to Account opens on the account tab.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "Account"));
        // Waits until the current tab's fragment has a view, so the Addresses row exists before it
        // is tapped.
        waitFor(() -> main.current != null && main.current.getView() != null);
        main.current.getView().findViewById(R.id.tv_address_message).performClick();
        return follow(main, AddressManagerActivity.class);
    }

    private static AddressListFragment page(AddressManagerActivity book, int position) {
        // The tests read page 0 as senders and page 1 as receivers.
        return (AddressListFragment) book.adapter.getItem(position);
    }

    /** The row as drawn: lets a frame pass first (rows are bound at layout). */
    private static View row(AddressListFragment page, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // findViewHolderForAdapterPosition is null until the row has been laid out, so the wait
        // polls until it appears.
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
        // Two senders land on the sender page; the receiver is on the other page.
        waitFor(() -> senders.addressList.size() == 2);
        View first = row(senders, 0);
        assertEquals("Sender A", text(first, R.id.tv_name));
        assertEquals("Sender A region", text(first, R.id.tv_address));
        // Only the default address shows its default tag.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default_address).getVisibility());
        assertEquals(View.GONE, row(senders, 1).findViewById(R.id.tv_default_address).getVisibility());
        AddressListFragment receivers = page(book, 1);
        waitFor(() -> receivers.addressList.size() == 1);
        assertEquals("Receiver C", text(row(receivers, 0), R.id.tv_name));

        // edit mode shows each row's buttons; B becomes the default, A loses it
        assertEquals(View.GONE, first.findViewById(R.id.edit_layout).getVisibility());
        // right_text switches the book into edit mode, which shows each row's edit buttons.
        click(book, R.id.right_text);
        waitFor(() -> row(senders, 1).findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        row(senders, 1).findViewById(R.id.tv_address_default).performClick();
        // After the change, the list reloads with the new default first, so row 0 becomes B.
        waitFor(() -> "Sender B".equals(senders.addressList.get(0).getRealName()));
        // The server's maps were updated in place: B gained the default and A lost it.
        assertEquals(1, b.get("isDefault"));
        assertEquals(0, a.get("isDefault"));

        // delete A after confirming
        click(book, R.id.right_text);
        // Edit mode is turned on again; row 1 now holds A, because B moved to the top.
        waitFor(() -> row(senders, 1).findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        row(senders, 1).findViewById(R.id.tv_delete).performClick();
        // primary is the confirm button of the delete dialog, found in the window's decor view.
        book.getWindow().getDecorView().findViewById(R.id.primary).performClick();
        waitFor(() -> senders.addressList.size() == 1);
        assertEquals("Address deleted", ShadowToast.getTextOfLatestToast());
        // Two of the user's three addresses remain: B and the receiver.
        assertEquals(2, server.addresses().stream().filter(x -> x.get("userId").equals(String.valueOf(user.id))).count());
    }

    /** On the send screen, taps the row that opens the address book and picks its first address. */
    private void pickFromTheBook(SendActivity send, int rowId, String name) {
        click(send, rowId);
        Intent request = started(send, AddressManagerActivity.class);
        AddressManagerActivity book = open(AddressManagerActivity.class, request);
        // Opened from the send screen to pick, the book shows a single page, holding only the one
        // address that matches.
        assertEquals(1, book.adapter.getCount());
        AddressListFragment page = page(book, 0);
        waitFor(() -> page.addressList.size() == 1);
        assertEquals(name, page.addressList.get(0).getRealName());
        // A tap on a row in pick mode finishes the book with the address as its result.
        row(page, 0).performClick();
        waitFor(book::isFinishing);
        // The book's result is handed to the send screen by hand, with the book's own result code
        // and intent.
        shadowOf(send).receiveResult(request, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    @Test
    public void pickAddressesAndAWarehouseOnTheSendScreen() {
        User user = user("13908000002");
        Map<String, Object> sender = address(user, 0, "Sender A", 1);
        Map<String, Object> receiver = address(user, 1, "Receiver C", 0);
        SendActivity send = open(SendActivity.class, new Intent());
        pickFromTheBook(send, R.id.rl_send, "Sender A");
        assertEquals("Sender A", ((TextView) send.findViewById(R.id.tv_sender_name)).getText().toString());
        // The send screen keeps the picked address's id, the same one the server gave the map.
        assertEquals(sender.get("id"), send.senderAddressId);
        pickFromTheBook(send, R.id.rl_address, "Receiver C");
        assertEquals(receiver.get("id"), send.receiverAddressId);

        // the transit warehouses of the receiver's country, in SelectAddressPopup
        click(send, R.id.ll_type2);
        // The popup lives in the window's decor view, not the activity layout, so the wait looks
        // it up there until it shows.
        waitFor(() -> send.getWindow().getDecorView().findViewById(R.id.popupRecycleView) != null);
        RecyclerView warehouses = send.getWindow().getDecorView().findViewById(R.id.popupRecycleView);
        assertEquals("选择仓库地址", ((TextView) send.getWindow().getDecorView().findViewById(R.id.popupTitle)).getText().toString());
        // Lets the popup's rows bind before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, warehouses.getAdapter().getItemCount());
        View second = warehouses.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Shanghai transit warehouse", text(second, R.id.tv_warehouse_name));
        second.performClick();
        // The second warehouse gives warehouse id "2" and fills the receiver name on the send
        // screen.
        assertEquals("2", send.inland_warehouse_id);
        assertEquals("Han Meimei", ((TextView) send.findViewById(R.id.tv_name)).getText().toString());
        // The popup closes by itself after the pick.
        waitFor(() -> send.getWindow().getDecorView().findViewById(R.id.popupRecycleView) == null);
    }

    /** As waitFor, while the clock runs on (the downloader posts its callbacks with a delay). */
    private static void whileTimePasses(BooleanSupplier condition) {
        // Each poll advances the main looper by 10 ms, so callbacks posted with a delay get to run
        // between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    /** The downloader's service, one for the JVM as the downloader's own state is (its process). */
    private static FileDownloadService downloadService;

    /** The host runs the downloader's service when the app binds it. */
    private static void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        // Created on first use only, and then reused by later tests in the same JVM.
        if (downloadService == null) {
            downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        }
        // Binding to the downloader's separate-process service now returns this in-process
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloadService.onBind(new Intent()));
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the country's row in the country picker's A-Z list. */
    private static void tapCountry(CountryPickerActivity picker, String code) {
        waitFor(() -> picker.adapter != null);
        // The index counts every entry of the adapter, headers and the hot section included. get()
        // throws if no country has the code.
        int position = picker.adapter.entries.indexOf(picker.allCountries.stream()
                .filter(c -> c.getCountryCode().equals(code)).findFirst().get());
        // Scrolls to the row first so it can be laid out and found.
        picker.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        waitFor(() -> picker.recyclerView.findViewHolderForAdapterPosition(position) != null);
        picker.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void addAReceiver() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A foreign country's region file is downloaded, so the download service is wired before
        // the form opens.
        runDownloadService();
        User user = user("13908000003");
        AddressManagerActivity book = addressBook();
        // Page 1 holds receivers, so the add button opens a receiver form.
        book.viewPager.setCurrentItem(1);
        click(book, R.id.bt_confirm);
        AddOrEditAddressActivity form = follow(book, AddOrEditAddressActivity.class);
        // A new ordinary receiver form shows the cl_method block.
        assertEquals(View.VISIBLE, form.findViewById(R.id.cl_method).getVisibility());

        // the country: its region file is downloaded first, then a second tap picks it
        click(form, R.id.lv_country);
        Intent request = started(form, CountryPickerActivity.class);
        CountryPickerActivity picker = open(CountryPickerActivity.class, request);
        // The first tap on GB, whose region file is not yet held, opens a dialog; its primary
        // button starts the download.
        tapCountry(picker, "GB");
        picker.getWindow().getDecorView().findViewById(R.id.primary).performClick();
        // The download is done once the app has stored a version for GB.
        whileTimePasses(() -> BaseApp.getInstance().getCountryVersion("GB") != null);
        assertEquals(picker.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        // With the file present, the same tap picks GB and finishes the picker.
        tapCountry(picker, "GB");
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("英国", form.countryNameView.getText().toString());

        // the region from the downloaded file, then its post code from the server
        click(form, R.id.lv_area);
        AddressPickerDialog regions = (AddressPickerDialog) ShadowDialog.getLatestDialog();
        // The GB region file has two first-level entries.
        assertEquals(2, regions.getFirstWheelView().getCount());
        regions.getFirstWheelView().performItemClick(null, 0, 0);
        regions.getSecondWheelView().performItemClick(null, 0, 0);
        // Index 1 of the third column is Camden; the title joins the three picks with no
        // separator.
        regions.getThirdWheelView().performItemClick(null, 1, 0);
        assertEquals("EnglandLondonCamden", regions.getTitleView().getText().toString());
        withText(regions.getWindow().getDecorView(), "OK").performClick();
        // The form shows the picks joined by hyphens and then asks the server for the area's post
        // code.
        assertEquals("England-London-Camden", form.regionView.getText().toString());
        waitFor(() -> form.postCodeInput.getText().length() > 0);
        assertEquals("NW1 8NH", form.postCodeInput.getText().toString());

        fill(form, R.id.et_name, "Alice");
        fill(form, R.id.et_phone, "7700900123");
        fill(form, R.id.et_address, "1 Camden Road");
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());
        // The newest address is the last one in the server's list.
        Map<String, Object> saved = server.addresses().get(server.addresses().size() - 1);
        assertEquals(String.valueOf(user.id), saved.get("userId"));
        assertEquals(1, saved.get("addrType"));
        assertEquals(0, saved.get("addrBizType"));
        assertEquals("GB", saved.get("countryCode"));
        assertEquals("Camden", saved.get("area"));
        assertEquals("NW1 8NH", saved.get("postCode"));
        assertEquals("1 Camden Road", saved.get("detailAddress"));
        // As the user's first receiver, it became the default.
        assertEquals(1, saved.get("isDefault"));
    }

    /** The region picker the form shows on a tap of the region row. */
    private static AddressPickerDialog regionPicker(AddOrEditAddressActivity form) {
        click(form, R.id.lv_area);
        return (AddressPickerDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> labels(AddressPickerDialog.WheelView column) {
        List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < column.getCount(); i++) {
            // formatItem gives the label shown for each entry.
            labels.add(column.formatItem(column.getItemAtPosition(i)));
        }
        return labels;
    }

    @Test
    public void editAReceiverWhoseRegionsChangedAndSearchByPostCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        runDownloadService();
        User user = user("13908000004");
        // An existing GB receiver whose areaId ties it to Camden, and which is the user's default.
        Map<String, Object> old = server.addAddress(user, "addrType", 1, "addrBizType", 0, "realName", "Bob", "phone", "7700900456",
                "countryId", "3", "countryCode", "GB", "countryName", "英国", "countryNation", "44", "province", "England",
                "city", "London", "area", "Camden", "areaId", "GB-1-1-2", "detailAddress", "2 Camden Road", "postCode", "NW1 8NH", "isDefault", 1);
        // the app holds this version's file; then the server publishes a new area
        AddressManagerActivity earlier = addressBook();
        waitFor(() -> page(earlier, 1).addressList.size() == 1);
        // The version this address came with is saved as the one the app holds. The server then
        // adds Hackney under London, which gives GB a new version.
        String version = page(earlier, 1).addressList.get(0).getVersion();
        BaseApp.getInstance().saveCountryVersion("GB", version);
        server.addRegion("GB", "England", "London", "Hackney", "E8 1DY, E8 2AA");

        AddressManagerActivity book = addressBook();
        AddressListFragment receivers = page(book, 1);
        waitFor(() -> receivers.addressList.size() == 1);
        // The reopened book reports a version different from the saved one.
        assertFalse(version.equals(receivers.addressList.get(0).getVersion()));
        click(book, R.id.right_text);
        waitFor(() -> row(receivers, 0).findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        row(receivers, 0).findViewById(R.id.tv_edit).performClick();
        AddOrEditAddressActivity form = follow(book, AddOrEditAddressActivity.class);
        assertEquals("Bob", form.nameInput.getText().toString());
        assertEquals("+44", form.nationCodeView.getText().toString());
        assertEquals("England-London-Camden", form.regionView.getText().toString());
        // Opening the form brings in the new file; the wait ends when the app's saved version
        // matches the address's.
        whileTimePasses(() -> receivers.addressList.get(0).getVersion().equals(BaseApp.getInstance().getCountryVersion("GB")));
        // Hackney from the new file now sits beside Lambeth and Camden, in the file's order.
        assertEquals(List.of("Lambeth", "Camden", "Hackney"), labels(regionPicker(form).getThirdWheelView()));

        // the picker's search: a post code that is the area's second
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Search").performClick();
        Intent request = started(form, SearchAddressActivity.class);
        SearchAddressActivity search = open(SearchAddressActivity.class, request);
        fill(search, R.id.et_search, "SW9 9RF");
        waitFor(() -> search.results.size() == 1);
        // clearing the text hides the results until the next search answers
        fill(search, R.id.et_search, "");
        // Empty text hides the list at once, without waiting for the server.
        assertEquals(View.GONE, search.resultList.getVisibility());
        fill(search, R.id.et_search, "SW9 9RF");
        waitFor(() -> search.resultList.getVisibility() == View.VISIBLE);
        // getAreaPostCodeByOne holds the single matching code, not the area's whole list of codes.
        assertEquals("SW9 9RF", search.results.get(0).getAreaPostCodeByOne());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        search.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picked area goes back to the form, setting both the region and the post code.
        shadowOf(form).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("England-London-Lambeth", form.regionView.getText().toString());
        assertEquals("SW9 9RF", form.postCodeInput.getText().toString());

        fill(form, R.id.et_name, "Robert");
        fill(form, R.id.et_address, "5 Brixton Road");
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        // Editing kept one address for the user: the old map was changed in place.
        assertEquals(1, server.addresses().stream().filter(a -> a.get("userId").equals(String.valueOf(user.id))).count());
        assertEquals("Robert", old.get("realName"));
        assertEquals("Lambeth", old.get("area"));
        assertEquals("SW9 9RF", old.get("postCode"));
        // fullName is rebuilt from the country name and the three region levels, separated by
        // spaces.
        assertEquals("英国 England London Lambeth", old.get("fullName"));
    }

    @Test
    public void theFormsRulesAndTheDefaultSender() {
        User user = user("13908000005");
        Map<String, Object> first = address(user, 0, "Sender A", 1);
        AddressManagerActivity book = addressBook();
        AddressListFragment receivers = page(book, 1);
        // The user has no receivers, so the receiver page shows its empty view.
        waitFor(() -> receivers.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("没有添加地址", receivers.emptyText.getText().toString());
        click(book, R.id.bt_confirm);
        AddOrEditAddressActivity form = follow(book, AddOrEditAddressActivity.class);
        // A sender form hides the country row.
        assertEquals(View.GONE, form.countryLayout.getVisibility());
        // a sender's regions are the app's own Chinese file
        AddressPickerDialog regions = regionPicker(form);
        // The first column lists three provinces, in the file's order.
        assertEquals(List.of("广东省", "上海市", "北京市"), labels(regions.getFirstWheelView()));
        // Accepting the preselected picks fills the region, and the form then fetches its post
        // code, 518052.
        withText(regions.getWindow().getDecorView(), "OK").performClick();
        waitFor(() -> "518052".equals(form.postCodeInput.getText().toString()));
        fill(form, R.id.et_phone, "13908000099");
        fill(form, R.id.et_address, "1 Keyuan Road");

        // no name: refused, the form stays
        click(form, R.id.save_address);
        // The save is refused for the missing name, and the message naming the field is toasted.
        waitFor(() -> "Missing realName".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The server still holds only the first sender.
        assertEquals(1, server.addresses().stream().filter(a -> a.get("userId").equals(String.valueOf(user.id))).count());

        // a new default sender takes the default from the first
        fill(form, R.id.et_name, "Sender D");
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        Map<String, Object> saved = server.addresses().get(server.addresses().size() - 1);
        assertEquals("Sender D", saved.get("realName"));
        // The areaId comes from the region picked earlier.
        assertEquals("440305", saved.get("areaId"));
        assertEquals(1, saved.get("isDefault"));
        // The earlier default sender lost its default to the new one.
        assertEquals(0, first.get("isDefault"));
    }

    @Test
    public void addAndPickAContainerReceiverOfTheContainersCountry() {
        User user = user("13908000006");
        // Container receivers (addrBizType 1) in GB and US, plus an ordinary receiver.
        server.addAddress(user, "addrType", 1, "addrBizType", 1, "realName", "Carol", "phone", "7700900789",
                "countryCode", "GB", "detailAddress", "9 Dock Road", "isDefault", 1);
        server.addAddress(user, "addrType", 1, "addrBizType", 1, "realName", "Dan", "phone", "2125550100",
                "countryCode", "US", "detailAddress", "1 Pier", "isDefault", 0);
        address(user, 1, "Receiver C", 0);
        // as the container booking asks for a receiver in its destination, GB
        Intent request = AddressManagerActivity.createIntentWithCountry(RuntimeEnvironment.getApplication(), 1, "GB", 1);
        AddressManagerActivity book = open(AddressManagerActivity.class, request);
        AddressListFragment page = page(book, 0);
        waitFor(() -> page.addressList.size() == 1);
        assertEquals("Carol", page.addressList.get(0).getRealName());

        click(book, R.id.bt_confirm);
        AddOrEditAddressActivity form = follow(book, AddOrEditAddressActivity.class);
        // The form arrives with GB already set, and the method and region rows are hidden.
        waitFor(() -> "英国".equals(form.countryNameView.getText().toString()));
        assertEquals(View.GONE, form.findViewById(R.id.cl_method).getVisibility());
        assertEquals(View.GONE, form.areaLayout.getVisibility());
        click(form, R.id.lv_country);
        // Tapping the country row starts nothing, as the country is fixed here.
        assertNull(shadowOf(form).peekNextStartedActivity());
        fill(form, R.id.et_name, "Erin");
        fill(form, R.id.et_phone, "7700900321");
        fill(form, R.id.et_address, "Unit 4, Tilbury Docks");
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        Map<String, Object> saved = server.addresses().get(server.addresses().size() - 1);
        assertEquals(1, saved.get("addrBizType"));
        assertEquals("GB", saved.get("countryCode"));
        // No region level is saved for this receiver.
        assertNull(saved.get("area"));

        // Calling onResume by hand makes the page reload after the form has closed.
        page.onResume();
        waitFor(() -> page.addressList.size() == 2);
        // the new default comes first
        row(page, 0).performClick();
        waitFor(book::isFinishing);
        // The picked address comes back as JSON under PushMsgHelper's address key.
        AddressDetailModel picked = GsonUtils.fromJson2(shadowOf(book).getResultIntent().getStringExtra(PushMsgHelper.addressExtraKey), AddressDetailModel.class);
        assertEquals(saved.get("id"), picked.getId());
        assertEquals("Erin", picked.getRealName());
    }
}
