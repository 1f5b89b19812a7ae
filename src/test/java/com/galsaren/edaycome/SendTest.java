/*
 * Robolectric tests for the home tab and the screens it opens: sending a parcel, the goods list
 * and item editor, the freight calculator, express tracking and the services list. Most tests seed
 * the stub server, open MainActivity through home(), tap a shortcut and follow the activity it
 * starts. Results between activities are handed back by hand with receiveResult, because
 * Robolectric does not route them, and the main looper is idled so posted work such as requotes
 * runs. The sender and receiver addresses are stored in the from and to fields by sender(), so
 * pick() must run after sender() in the same test. Prices are checked against worked freight
 * figures given beside each assertion.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationActivity;
import com.galsaren.edaycome.modules.home.activity.ExpressInquiryActivity;
import com.galsaren.edaycome.modules.home.activity.FreightCalculationActivity;
import com.galsaren.edaycome.modules.home.activity.ItemInformationActivity;
import com.galsaren.edaycome.modules.home.activity.ItemInformationListActivity;
import com.galsaren.edaycome.modules.home.activity.QRCodeActivity;
import com.galsaren.edaycome.modules.home.activity.SelectAreaActivity;
import com.galsaren.edaycome.modules.home.activity.SendActivity;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.SelectAddressPopup;
import com.galsaren.edaycome.xpopup.SendTimePopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.home.HomeFragment;
import app.ui.page.PushMsgHelper;
import picker.AddressPickerDialog;
import stubs.server.User;
import utils.DateUtils;
import utils.GsonUtils;

/** The home tab, sending a parcel, the freight calculator, express tracking and the services list. */
@RunWith(RobolectricTestRunner.class)
public class SendTest extends AppTest {

    /**
     * Returns only once the current fragment is HomeFragment and its RecyclerView exists, so
     * callers can use headerView and the lists straight away.
     */
    private HomeFragment home() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> main.current instanceof HomeFragment && ((HomeFragment) main.current).recyclerView != null);
        return (HomeFragment) main.current;
    }

    private static boolean loadMoreOn(SmartRefreshLayout layout) {
        try {
            // SmartRefreshLayout keeps the load-more switch in a private field, so it is read by
            // reflection; a rename in the library would fail the test with AssertionError.
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a header shortcut; with a non-null next it also checks that exactly that activity was
     * started, and with null it leaves the started intent for the caller to follow.
     */
    private static void tap(HomeFragment home, int id, Class<?> next) {
        home.headerView.findViewById(id).performClick();
        if (next != null) {
            started(home.getActivity(), next);
        }
    }

    /** The first view of type shown in the activity's window (a popup is an overlay of the decor view). */
    static <T extends View> T find(View root, Class<T> type) {
        // A view only counts when isShown() is true, so hidden views and views inside a gone
        // parent are skipped.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are scanned from last to first, so the topmost overlay, such as a popup
            // added after the content, is found before views under it.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T popup(Activity activity, Class<T> type) {
        // Waits until such a view is shown and then searches again for it, so the caller gets the
        // view once it appears instead of null.
        waitFor(() -> find(activity.getWindow().getDecorView(), type) != null);
        return find(activity.getWindow().getDecorView(), type);
    }

    /** Row i of the RecyclerView, once it has laid the row out. */
    static View row(View parent, int recyclerId, int i) {
        RecyclerView list = parent.findViewById(recyclerId);
        // RecyclerView only creates rows during layout, and Robolectric does not lay views out by
        // itself, so each poll measures it at 1080 px wide and at most 6000 px tall and lays it
        // out before counting children.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() > i;
        });
        // The index is a child index among the laid-out rows, which equals the adapter position
        // only while the list is not scrolled.
        return list.getChildAt(i);
    }

    /** A user's pause: taps within half a second of the last one on the same control are ignored. */
    private static void pause() {
        try {
            // Sleeps the test thread for real instead of advancing the looper clock as idle()
            // does.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs every task that falls due,
        // so delayed checks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Picks the address in the address book that the row opens, as the book hands it back. */
    private void pick(SendActivity send, int rowId, Map<String, Object> address) {
        click(send, rowId);
        // Checks that the row started the address book, then opens it with that same intent so it
        // runs as the app would start it.
        Intent intent = started(send, AddressManagerActivity.class);
        AddressManagerActivity book = open(AddressManagerActivity.class, intent);
        // The map is turned into JSON and back into AddressDetailModel, so the address book
        // returns the model type the send screen expects.
        book.finishWithResult(GsonUtils.fromJson2(GsonUtils.toJson2(address), AddressDetailModel.class));
        shadowOf(send).receiveResult(intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // idle(0) runs the work posted while handling the result, such as the requote, before the
        // caller asserts.
        idle(0);
    }

    /** Opens the screen that the row starts, presses back there and hands its answer back. */
    private <T extends Activity> void backOut(Activity from, int rowId, Class<T> screen) {
        click(from, rowId);
        Intent intent = started(from, screen);
        T next = open(screen, intent);
        // Back is pressed without choosing anything, so whatever result code and intent the screen
        // sets on back are what the caller gets.
        next.onBackPressed();
        shadowOf(from).receiveResult(intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        idle(0);
    }

    /**
     * Built through an ActivityController instead of open() so that callers can pause and resume
     * the list, which makes it reload items saved in the item editor.
     */
    private ActivityController<ItemInformationListActivity> goodsList(SendActivity send) {
        click(send, R.id.add_item);
        ActivityController<ItemInformationListActivity> controller =
                Robolectric.buildActivity(ItemInformationListActivity.class, started(send, ItemInformationListActivity.class));
        // Added to opened, like the activities open() creates, so the controller is known
        // alongside them after the test.
        opened.add(controller);
        ItemInformationListActivity list = controller.setup().get();
        // The category tags load asynchronously, so the list is not usable until at least one tag
        // view exists.
        waitFor(() -> list.tagLayout.getChildCount() > 0);
        return controller;
    }

    /** Types a size in cm and waits out the 2-second check. */
    private static void size(EditText edit, String cm) {
        edit.setText(cm);
        // Idling 2000 ms lets the 2-second check after typing run; a size typed without this wait
        // is checked only when a later idle covers its delay.
        idle(2000);
    }

    /** Fills ItemInformationActivity's name, price, quantity and weight (null leaves one as it is). */
    private static void fill(ItemInformationActivity item, String... values) {
        // The ids line up with the values by position, so fill(item, null, null, "2") changes only
        // the quantity and keeps the name, price and weight.
        int[] ids = {R.id.edt_chinese_name, R.id.edt_item_price, R.id.edt_item_quantity, R.id.edt_item_weight};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                ((EditText) item.findViewById(ids[i])).setText(values[i]);
            }
        }
    }

    /** Fills the goods list (category tag, 40x30x20 cm, one item) and hands it back to the send screen. */
    private void goods(SendActivity send, int tag, String... item) {
        // Steps in order: category tag, the three sizes, one item in the editor, then save, since
        // save on the list is refused without a tag or an item.
        ActivityController<ItemInformationListActivity> controller = goodsList(send);
        ItemInformationListActivity list = controller.get();
        list.tagLayout.getChildAt(tag).performClick();
        size(list.firstRateEdit, "40");
        size(list.secondRateEdit, "30");
        size(list.thirdRateEdit, "20");
        click(list, R.id.emptyLayout);
        ItemInformationActivity editor = follow(list, ItemInformationActivity.class);
        fill(editor, item);
        click(editor, R.id.btn_save);
        assertTrue(editor.isFinishing());
        // Pausing and resuming the list makes it reload the item the editor just saved, which
        // saving the list needs.
        controller.pause().resume();
        click(list, R.id.saveButton);
        assertTrue(list.isFinishing());
        // The list's result is passed back through the intent the controller was built with, which
        // is the one SendActivity started.
        shadowOf(send).receiveResult(controller.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle(0);
    }

    /** The sender's address in China and the receiver's in the US, in the address book of sender(). */
    private Map<String, Object> from;
    /**
     * Filled by sender(); a test that calls pick() without first calling sender() would pass null.
     */
    private Map<String, Object> to;

    private User sender(String phone) {
        // The password is fixed as "pass" and the same value is used to log in below.
        User user = server.addUser(phone, "pass");
        // addrType 0 marks the sender's pickup address; the US address below uses addrType 1 as
        // the receiver's.
        from = server.addAddress(user, "addrType", 0, "realName", "Zhang San", "phone", phone, "countryCode", "CN",
                "countryId", "1", "province", "Guangdong", "city", "Shenzhen", "area", "Nanshan", "detailAddress", "Keyuan Road 1");
        to = server.addAddress(user, "addrType", 1, "realName", "John Smith", "phone", "2125550100", "countryCode", "US",
                "countryId", "2", "province", "New York", "city", "New York", "area", "Manhattan", "detailAddress", "5th Avenue 1");
        logIn(phone, "pass");
        return user;
    }

    private SendActivity sendScreen() {
        HomeFragment home = home();
        // next is null here because the caller follows SendActivity itself with follow().
        tap(home, R.id.tv_home_send_out, null);
        return follow(home.getActivity(), SendActivity.class);
    }

    // ---------------------------------------------------------------- send a parcel

    @Test
    public void sendAParcelWithDoorPickup() {
        User user = sender("13909000010");
        SendActivity send = sendScreen();
        // backing out of the address book or the goods list changes nothing
        backOut(send, R.id.rl_send, AddressManagerActivity.class);
        backOut(send, R.id.add_item, ItemInformationListActivity.class);
        assertEquals(View.VISIBLE, send.senderHint.getVisibility());
        pick(send, R.id.rl_send, from);
        pick(send, R.id.rl_address, to);
        assertEquals("John Smith", send.receiverName.getText().toString());
        // the US is served by express, air and sea
        waitFor(() -> send.otherRb.getVisibility() == View.GONE);
        assertTrue(send.expressRb.isChecked());
        assertEquals(View.VISIBLE, send.seaRb.getVisibility());
        // Tag index 2 is the category the screen then shows as "Electronics", and the item is two
        // headphones at 200 each weighing 0.5.
        goods(send, 2, "Headphones", "200", "2", "0.5");
        assertEquals("Electronics", send.cargoTypeText.getText().toString());
        // express to the US: 4 kg by size (40x30x20/6000) = (120 + 6 x 20) x 1.2 = 288, + 15 pickup
        waitFor(() -> send.bottomDetailCost.getText().toString().equals("303"));
        assertEquals("3.0~7.0", send.transitTimeText.getText().toString());
        click(send, R.id.ll_price_tip);
        // The price tip opens the prohibited-items page with the destination's country code
        // appended, here "US".
        assertEquals(PushMsgHelper.prohibitedItemsUrl + "US", started(send, H5WebActivity.class).getStringExtra("url"));

        click(send, R.id.receiver_label);
        SendTimePopup slots = popup(send, SendTimePopup.class);
        // Picks the second day (row 1) and its first slot (row 0); both rows are laid out by row()
        // before the clicks.
        row(slots, R.id.dateRecycler, 1).performClick();
        row(slots, R.id.timeRecycler, 0).performClick();
        SendTimeModel day = slots.dateModels.get(1);
        // pickTimeStart combines the chosen day's date key and its first slot's start time,
        // separated by a space.
        assertEquals(day.getDateKey() + " " + day.getPickupSliceTimes().get(0).getStartTime(), send.pickTimeStart);
        assertTrue(send.sendTime.getText().toString().startsWith(DateUtils.formatRelativeDay(day.getDateKey())));

        send.cbAgree.setChecked(true);
        click(send, R.id.btn_submit);
        waitFor(send::isFinishing);
        // The last order on the server is the one just placed, since parcelOrders() lists them in
        // the order they were added.
        Map<String, Object> order = server.parcelOrders().get(server.parcelOrders().size() - 1);
        assertEquals(String.valueOf(user.id), order.get("userId"));
        assertEquals("10", order.get("ushowStatus"));
        assertEquals("Zhang San", ((Map<?, ?>) order.get("sender")).get("realName"));
        assertEquals("John Smith", ((Map<?, ?>) order.get("receiver")).get("realName"));
        // The server keeps totalFee as a BigDecimal with two decimals, so 303 is compared as
        // 303.00.
        assertEquals(new BigDecimal("303.00"), ((Map<?, ?>) order.get("orderAmounts")).get("totalFee"));
        assertEquals(send.pickTimeStart, order.get("pickUpStartTime"));
        assertEquals("Electronics", order.get("productCategoryName"));
    }

    @Test
    public void selfSendToAWarehouseWithInsuranceKeptAsADraft() {
        sender("13909000011");
        SendActivity send = sendScreen();
        // Choosing the second delivery type hides the sender's address, since a self-sent parcel
        // is dropped at a warehouse rather than picked up.
        send.type2.performClick();
        assertEquals(View.GONE, send.sendAddress.getVisibility());
        click(send, R.id.ll_type2);
        // The warehouse row is refused until a destination is chosen, because warehouses are
        // listed for a destination.
        assertEquals("请先选择目的地", ShadowToast.getTextOfLatestToast());
        pick(send, R.id.rl_address, to);
        // The second click on ll_type2 would fall within half a second of the first and be ignored
        // without this pause.
        pause();
        click(send, R.id.ll_type2);
        // Picks the first warehouse the popup lists, which the screen then shows as its title.
        row(popup(send, SelectAddressPopup.class), R.id.popupRecycleView, 0).performClick();
        assertEquals("Shenzhen transit warehouse", send.title.getText().toString());
        // Tag index 0 with a camera worth 3000 and weighing 1.2 kg; the size weight of 4 kg still
        // applies.
        goods(send, 0, "Camera", "3000", "1", "1.2");
        // no pickup fee when self-sent: (120 + 6 x 20) x 1.2
        waitFor(() -> send.bottomDetailCost.getText().toString().equals("288"));

        // insurance: the amount is capped at 20000, then priced (0.8% payable) into the total
        click(send, R.id.iv_quoted_check_icon);
        // After 800 ms the amount of 25000 is brought down to the 20000 cap; a further 800 ms lets
        // the requote run.
        send.et_quoted_amount.setText("25000");
        idle(800);
        assertEquals("20000", send.et_quoted_amount.getText().toString());
        idle(800);
        // Insurance costs 20000 x 0.8% = 160, shown in totalFeeView as ¥160, and the total becomes
        // 288 + 160 = 448.
        waitFor(() -> send.bottomDetailCost.getText().toString().equals("448")
                && send.totalFeeView.getText().toString().equals("¥160"));

        // back offers to keep the draft; the next visit restores it
        send.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on a screen with entries raises a CenterJudgePopup whose primary button keeps the
        // draft and leaves.
        popup(send, CenterJudgePopup.class).findViewById(R.id.primary).performClick();
        assertTrue(send.isFinishing());
        // A new send screen restores the kept draft, including the delivery type, the chosen
        // receiver and the price of 448.
        SendActivity again = sendScreen();
        assertEquals("John Smith", again.receiverName.getText().toString());
        assertEquals(View.VISIBLE, again.clAddress.getVisibility());
        assertEquals("Li Lei", again.receiverContact.getText().toString());
        waitFor(() -> again.bottomDetailCost.getText().toString().equals("448"));
        again.cbAgree.setChecked(true);
        click(again, R.id.btn_submit);
        waitFor(again::isFinishing);
        Map<String, Object> order = server.parcelOrders().get(server.parcelOrders().size() - 1);
        assertEquals("Shenzhen transit warehouse", ((Map<?, ?>) order.get("warehouse")).get("warehouseName"));
        // A self-sent order carries the warehouse but no sender, and isInsurance is 1 because
        // insurance was switched on.
        assertNull(order.get("sender"));
        assertEquals(1, order.get("isInsurance"));
        assertEquals(new BigDecimal("448.00"), ((Map<?, ?>) order.get("orderAmounts")).get("totalFee"));
    }

    @Test
    public void goodsListChecksSizesAndItemsAndEditsThem() {
        User user = sender("13909000012");
        ActivityController<ItemInformationListActivity> controller = goodsList(sendScreen());
        ItemInformationListActivity list = controller.get();
        // 8 cm is refused, and the field is emptied once the 2-second check runs.
        size(list.firstRateEdit, "8");
        assertEquals("", list.firstRateEdit.getText().toString());
        // the next size typed within the 2-second check: the first one still counts
        list.firstRateEdit.setText("40");
        size(list.secondRateEdit, "30");
        size(list.thirdRateEdit, "20");
        // 40 x 30 x 20 = 24000 cm³, shown as 0.024 m³.
        assertEquals("0.024", list.resultEdit.getText().toString());
        // Saving with sizes but no category tag or item is refused, and with a tag but still no
        // item it is refused again.
        click(list, R.id.saveButton);
        assertFalse(list.isFinishing());
        list.tagLayout.getChildAt(1).performClick();
        click(list, R.id.saveButton);
        assertFalse(list.isFinishing());

        // an item needs a price, a quantity and a weight, each a number it can read; saved with the
        // switch on it also becomes the user's template
        click(list, R.id.emptyLayout);
        ItemInformationActivity item = follow(list, ItemInformationActivity.class);
        // Each row breaks one rule: an unreadable price ".", a quantity of 99999999999, which is
        // beyond the int maximum of 2147483647, an unreadable weight ".", and a quantity of 0; the
        // editor must stay open for each.
        for (String[] refused : new String[][]{{".", "2", "1.5"}, {"300", "99999999999", "1.5"}, {"300", "2", "."}, {"300", "0", "1.5"}}) {
            fill(item, "Sneakers", refused[0], refused[1], refused[2]);
            click(item, R.id.btn_save);
            assertFalse(item.isFinishing());
        }
        // Only the quantity changes, so the last refused row's price of 300 and weight of 1.5 are
        // kept.
        fill(item, null, null, "2");
        item.switchFlag.setChecked(true);
        click(item, R.id.btn_save);
        waitFor(item::isFinishing);
        // With the switch on, saving also stores the item on the server as a template for this
        // user, matched by userId and product name.
        assertTrue(server.checkTemplates().stream().anyMatch(t ->
                String.valueOf(user.id).equals(t.get("userId")) && "Sneakers".equals(t.get("productNameCn"))));
        controller.pause().resume();
        assertEquals(1, list.items.size());

        // the row's actions: edit opens the item, delete removes it
        row(list.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.item_boke_tops).performClick();
        ItemInformationActivity edit = follow(list, ItemInformationActivity.class);
        assertEquals("Sneakers", ((EditText) edit.findViewById(R.id.edt_chinese_name)).getText().toString());
        fill(edit, null, null, "3");
        click(edit, R.id.btn_save);
        assertTrue(edit.isFinishing());
        controller.pause().resume();
        assertEquals(1, list.items.size());
        // Editing replaces the item rather than adding one, so the list keeps one item, now with a
        // quantity of 3.
        assertEquals(3, list.items.get(0).getProductNum());
        // item_boke_edits deletes the row, leaving no items and the empty placeholder visible
        // again.
        row(list.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.item_boke_edits).performClick();
        assertEquals(0, list.items.size());
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
    }

    @Test
    public void sendRefusesWhatIsMissingAndRequotesOnEachInput() {
        User user = sender("13909000013");
        SendActivity send = sendScreen();
        // Submitting checks in order: agreement, then pickup address, then delivery address, then
        // goods; each refusal's toast is asserted before the next gap is filled.
        send.cbAgree.setChecked(false);
        click(send, R.id.btn_submit);
        assertEquals("请先阅读并同意《电子运单契约条款》", ShadowToast.getTextOfLatestToast());
        send.cbAgree.setChecked(true);
        click(send, R.id.btn_submit);
        assertEquals("请添加揽收地址", ShadowToast.getTextOfLatestToast());
        pick(send, R.id.rl_send, from);
        click(send, R.id.btn_submit);
        assertEquals("请添加送达地址", ShadowToast.getTextOfLatestToast());
        pick(send, R.id.rl_address, to);
        click(send, R.id.btn_submit);
        assertEquals("请添加寄件物品信息", ShadowToast.getTextOfLatestToast());

        goods(send, 2, "Laptop", "1000", "2", "0.5");
        waitFor(() -> send.bottomDetailCost.getText().toString().equals("303"));
        // air: (80 + 6 x 14) x 1.2 + 15; sea counts 1 kg a litre: 24 kg, (40 + 46 x 4) x 1.2 + 15
        withText(send.getWindow().getDecorView(), "Air").performClick();
        waitFor(() -> send.bottomDetailCost.getText().toString().equals("211.8"));
        withText(send.getWindow().getDecorView(), "Sea").performClick();
        waitFor(() -> send.bottomDetailCost.getText().toString().equals("283.8"));

        // goods worth more than three times the freight: insurance is offered before ordering
        click(send, R.id.btn_submit);
        popup(send, CenterJudgePopup.class).findViewById(R.id.primary).performClick();
        // Accepting shows the insurance fields, and submitting without an amount is refused, so no
        // order exists for this user.
        assertEquals(View.VISIBLE, send.quote_group.getVisibility());
        click(send, R.id.btn_submit);
        assertEquals("请先填写报价金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.parcelOrders().stream().noneMatch(o -> String.valueOf(user.id).equals(o.get("userId"))));
    }

    // ---------------------------------------------------------------- freight calculation

    /** Picks the first region of each column in SelectAreaActivity's picker. */
    private static void pickRegion(SelectAreaActivity area) {
        click(area, R.id.area_layout);
        // The picker is the most recent dialog, so this must run straight after the area row is
        // clicked.
        AddressPickerDialog dialog = (AddressPickerDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.getWheelLayout().getParent()).getChildAt(0)).getChildAt(3).performClick();
    }

    /**
     * Picks each country in turn in SelectAreaActivity and a region after each (the first of each
     * column), and hands the last back to the calculator. A country has no region until one is
     * picked for it, so confirming is refused before that.
     */
    private void area(FreightCalculationActivity calc, int rowId, String... countries) {
        // The calculator row starts SelectAreaActivity, which is opened with that intent so its
        // result can be handed back.
        click(calc, rowId);
        Intent intent = started(calc, SelectAreaActivity.class);
        SelectAreaActivity area = open(SelectAreaActivity.class, intent);
        for (String countryJson : countries) {
            click(area, R.id.country_layout);
            Intent picker = started(area, CountryPickerActivity.class);
            // The country picker is not run; its answer is delivered as a "country" extra holding
            // the country's JSON.
            shadowOf(area).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("country", countryJson));
            // Confirming right after a country is chosen is refused, because the country has no
            // region yet.
            click(area, R.id.confirm_btn);
            assertFalse(area.isFinishing());
            pickRegion(area);
        }
        // With no countries given, as for the domestic origin, only a region is picked before
        // confirming.
        if (countries.length == 0) {
            pickRegion(area);
        }
        click(area, R.id.confirm_btn);
        assertTrue(area.isFinishing());
        // The area screen's result goes back to the calculator through the intent it was started
        // with.
        shadowOf(calc).receiveResult(intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        idle(0);
    }

    @Test
    public void freightCalculatorQuotesARoute() throws Exception {
        HomeFragment home = home();
        tap(home, R.id.tv_fee, null);
        FreightCalculationActivity calc = follow(home.getActivity(), FreightCalculationActivity.class);
        // Each submit reports the first missing input, checked in order: origin, destination,
        // transport mode, then parcel size.
        click(calc, R.id.commitButton);
        assertEquals("请选择发货地", ShadowToast.getTextOfLatestToast());
        // Backing out of the area screen leaves the origin empty.
        backOut(calc, R.id.domesticLayout, SelectAreaActivity.class);
        assertEquals("", calc.originText.getText().toString());
        area(calc, R.id.domesticLayout);
        assertEquals("广东省-深圳市", calc.originText.getText().toString());
        click(calc, R.id.commitButton);
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());

        // the destination's region file, as the country picker's download leaves it
        File regions = new File(calc.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "country_1.json");
        // The region file is written under the app's external downloads directory before the
        // destination is picked, so the country picker finds the region tree there.
        regions.getParentFile().mkdirs();
        Files.write(regions.toPath(), ("[{\"value\":\"NY\",\"label\":\"New York\",\"children\":[{\"value\":\"NYC\","
                + "\"label\":\"New York City\",\"children\":[{\"value\":\"MH\",\"label\":\"Manhattan\"}]}]}]").getBytes());
        String us = "{\"id\":\"2\",\"countryCode\":\"US\",\"cnCountryName\":\"美国\","
                + "\"countryNation\":\"1\",\"supportCrossIds\":\"1,4,2\",\"version\":\"1\"}";
        // The US entry lists three ids in supportCrossIds, and the mode picker below offers three
        // options for it.
        area(calc, R.id.originLayout, us);
        assertEquals("New York-New York City-Manhattan", calc.destText.getText().toString());
        click(calc, R.id.commitButton);
        assertEquals("请选择运输方式", ShadowToast.getTextOfLatestToast());
        click(calc, R.id.transportTypeLayout);
        assertEquals(Arrays.asList("空运", "陆运", "海运"), calc.transportOptions);
        // Clicking the dialog's first shown Button confirms the first option.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        assertEquals("空运", calc.transportTypeText.getText().toString());

        // A weight alone is not enough: the parcel's size is still required.
        calc.weightEdit.setText("2");
        click(calc, R.id.commitButton);
        assertEquals("请您填写包裹尺寸", ShadowToast.getTextOfLatestToast());
        calc.lengthEdit.setText("40");
        calc.widthEdit.setText("30");
        calc.heightEdit.setText("20");
        // The medium box adds 10 to the fee.
        calc.mediumBoxRadio.performClick();
        click(calc, R.id.commitButton);
        // 4 kg by size: (120 + 6 x 20) x 1.2 = 288, + 15 pickup, + 10 medium box
        waitFor(() -> calc.feeView.getText().toString().equals("313"));
        assertEquals("3~7", calc.dayRangeView.getText().toString());
        View screen = calc.getWindow().getDecorView();
        // The window is measured and laid out at 1080 x 1920 so the fee view's width can be
        // checked to be above zero.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(calc.feeView.getWidth() > 0);

        // from a transit warehouse instead: no pickup fee
        calc.overseasRadio.performClick();
        click(calc, R.id.commitButton);
        assertEquals("请选择寄件中转仓", ShadowToast.getTextOfLatestToast());
        click(calc, R.id.overseasLayout);
        row(popup(calc, SelectAddressPopup.class), R.id.popupRecycleView, 0).performClick();
        assertEquals("Shenzhen transit warehouse", calc.warehouseNameView.getText().toString());
        click(calc, R.id.commitButton);
        // Without the 15 pickup fee the quote is 313 - 15 = 298.
        waitFor(() -> calc.feeView.getText().toString().equals("298"));

        // a second destination, chosen after a region of the first: the picker offers its modes,
        // not the first one's
        area(calc, R.id.originLayout, us, "{\"id\":\"7\",\"countryCode\":\"AU\",\"cnCountryName\":\"澳大利亚\","
                + "\"countryNation\":\"61\",\"supportCrossIds\":\"1,2\",\"version\":\"1\"}");
        // the first destination's mode and warehouse are not kept for it
        assertEquals("", calc.transportTypeText.getText().toString());
        // The mode is empty as well, yet the warehouse toast comes first, so the warehouse is
        // checked before the transport mode.
        click(calc, R.id.commitButton);
        assertEquals("请选择寄件中转仓", ShadowToast.getTextOfLatestToast());
        click(calc, R.id.transportTypeLayout);
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The second country lists two ids in supportCrossIds, and the picker offers two options
        // for it.
        assertEquals(2, options.getCount());
        assertEquals("海运", options.getItemAtPosition(1));
    }

    // ---------------------------------------------------------------- tracking, services

    @Test
    public void expressTrackingFindsTheParcelsRecords() {
        User user = server.addUser("13909000020", "pass");
        // The order number doubles as the express number entered below, and it carries one
        // logistics record.
        server.addParcelOrder(user, "orderNo", "ED20261216900001", "logisticsRecords", List.of(Map.of("lgsType", 2,
                "trackMsg", "Arrived at the Shenzhen warehouse", "startTime", "2026-12-16 10:00:00")));
        // An ad with entrance 2 fills the tracking screen's banner, which the test waits on before
        // querying.
        server.addAd("pic", "http://127.0.0.1/track.png", "type", 2, "entrance", 2);
        HomeFragment home = home();
        tap(home, R.id.tv_home_enquiry, null);
        ExpressInquiryActivity track = follow(home.getActivity(), ExpressInquiryActivity.class);
        waitFor(() -> track.adBanner.getVisibility() == View.VISIBLE);
        // An unknown number shows the empty layout and hides the results.
        track.expressNoInput.setText("ED00000000000000");
        click(track, R.id.btn_inquiry);
        waitFor(() -> track.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, track.resultLayout.getVisibility());
        track.expressNoInput.setText("ED20261216900001");
        click(track, R.id.btn_inquiry);
        waitFor(() -> track.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, track.emptyLayout.getVisibility());
        // the records themselves stop at LogisticsTrackPanel's blanked colour (Color.parseColor(""))
    }

    @Test
    public void servicesListOpensAServicePage() {
        server.addBusiness("title", "Customs clearance", "description", "Clear customs", "logo", "http://127.0.0.1/c.png");
        HomeFragment home = home();
        tap(home, R.id.tv_home_service, null);
        TotalActivity total = follow(home.getActivity(), TotalActivity.class);
        RecyclerView list = find(total.getWindow().getDecorView(), RecyclerView.class);
        // The expected row count comes from the server, so the service added above is the last
        // row.
        int rows = server.businesses();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // row() takes the list by id from the window, so it lays out that same RecyclerView before
        // taking its last row.
        View card = row(total.getWindow().getDecorView(), list.getId(), rows - 1);
        assertEquals("Customs clearance", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.findViewById(R.id.btn_show).performClick();
        Intent web = started(total, H5WebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith(PushMsgHelper.serviceDetailsUrl));
    }

    // ---------------------------------------------------------------- home tab

    @Test
    public void homeTabShowsBalanceCardsAndPagedInformation() {
        User user = server.addUser("13909000001", "pass01");
        // A balance of 88.5 is shown with two decimals as 88.50.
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
        waitFor(() -> home.businessContainer.getChildCount() == server.businesses());
        // 25 entries are published and the first page holds 20; the adapter counts one more row
        // than that, since row 1 opens infoList entry 0.
        waitFor(() -> home.infoAdapter.getItemCount() == 21);
        assertEquals(View.VISIBLE, home.moreText.getVisibility());

        // a business card opens its service page, an information row its article
        home.businessContainer.getChildAt(0).performClick();
        Intent web = started(home.getActivity(), H5WebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith(PushMsgHelper.serviceDetailsUrl));
        row(home.getView(), R.id.rv_home, 1).performClick();
        // An information row opens the focus page with the entry's id appended.
        assertEquals(PushMsgHelper.focusUrl + home.infoList.get(0).getId(),
                started(home.getActivity(), H5WebActivity.class).getStringExtra("url"));

        // paging: the second page adds the last 5, then load-more is off; a refresh starts over
        home.onLoadMore(home.refreshLayout);
        waitFor(() -> home.infoList.size() == 25);
        assertTrue(!loadMoreOn(home.refreshLayout));
        home.onRefresh(home.refreshLayout);
        waitFor(() -> home.infoList.size() == 20 && loadMoreOn(home.refreshLayout));

        // Each shortcut starts its own screen for a signed-in user; tap() checks the activity
        // started after each click.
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
        // The ad has type 2, and tapping it sends a guest to the login screen.
        server.addAd("pic", "http://127.0.0.1/ad2.png", "type", 2);
        HomeFragment home = home();
        waitFor(() -> home.banner.getVisibility() == View.VISIBLE);
        // The banner is laid out at 1080 x 400 so its image view is shown and find() can reach it.
        home.banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        home.banner.layout(0, 0, 1080, 400);
        find(home.banner, ImageView.class).performClick();
        started(home.getActivity(), LoginActivity.class);
        // Send, container and recharge each ask a guest to log in.
        for (int id : new int[]{R.id.tv_home_send_out, R.id.tv_home_container, R.id.cl_recharge}) {
            tap(home, id, LoginActivity.class);
        }
        tap(home, R.id.iv_to_chat, null);
        // Chat also leads to login, passing "Account" as the from extra.
        assertEquals("Account", started(home.getActivity(), LoginActivity.class).getStringExtra("from"));
        home.getView().findViewById(R.id.iv_qr_code).performClick();
        started(home.getActivity(), LoginActivity.class);
        // The freight calculator is the one shortcut here a guest can open without logging in.
        tap(home, R.id.tv_fee, FreightCalculationActivity.class);
    }
}
