/*
 * Drives the container consolidation screens under Robolectric against the in-process server stub,
 * checking what they show and what they store on it. The pool-list test goes from the home tab
 * into the pool list, filters by keyword and ports, and follows the share and booking links. The
 * box and product tests open those screens with the intents the booking screen would send, and
 * pass each result back by hand with giveBack. The last test makes the booking screen's requests
 * directly and checks the quote, the order and balance payment.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationBoxAddActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationBoxListActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationProductAddActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationProductListActivity;
import com.galsaren.edaycome.modules.home.model.BoxEventModel;
import com.galsaren.edaycome.modules.home.model.BoxModel;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.modules.home.model.CllOrderDetailModel;
import com.galsaren.edaycome.modules.home.model.CllOrderModel;
import com.galsaren.edaycome.modules.home.model.ContainerOrderModel;
import com.galsaren.edaycome.modules.home.model.InsuranceModel;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.activity.DistributionShareActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.DetailFormBinding;
import network.ExceptionHandle;
import response.ApiResponse;
import stubs.server.User;
import app.home.HomeFragment;

/** The container consolidation jobs: the pool list, and the box and product screens of a booking. */
@RunWith(RobolectricTestRunner.class)
public class ContainerTest extends AppTest {

    /** Taps the row of a picker that shows text. */
    static void pick(View popup, String text) {
        // Starts from the text view itself, since that is the view withText can find by text.
        View view = withText(popup, text);
        // Picker rows usually put the click listener on a container, so this climbs parents until
        // one has a listener; if none does, the cast or the null parent at the top throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * An adapter-less list counts as -1, so a wait for zero rows cannot pass before the screen has
     * set its adapter.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list's rows laid out, so their views can be clicked. */
    static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView only creates row views during layout, so without this findViewByPosition
        // returns null; the 20000-pixel AT_MOST height lets every row of these short lists be laid
        // out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Lays out at the height just measured, so each row holds a real position and can be
        // clicked.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Set by poolsFromHome and read at the end of the pool test to see which fragment the main
     * screen shows.
     */
    private MainActivity main;

    /**
     * Each caller passes its own phone, because accounts live on the one server that all tests
     * share.
     */
    private ContainerConsolidationActivity poolsFromHome(String phone) {
        server.addUser(phone, "pass12");
        logIn(phone, "pass12");
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> BaseApp.getInstance().getUserModel() != null); // loaded at start; the share button reads it
        // Switches the main screen to its home tab through the event bus, as the app's own screens
        // do.
        LiveEventBus.get("CHANGE_FRAGMENT").post("home");
        waitFor(() -> main.current instanceof HomeFragment);
        ((HomeFragment) main.current).headerView.findViewById(R.id.tv_home_container).performClick();
        // The home header's container entry starts the pool list; follow opens the started intent
        // as a real activity.
        return follow(main, ContainerConsolidationActivity.class);
    }

    @Test
    public void poolListFiltersByKeywordAndPortsAndOpensBooking() {
        // Port type 0 marks origin ports and 1 destination ports, as the pickers below show:
        // Shenzhen and Ningbo appear under the origin button, LA and Hamburg under the destination
        // one.
        Map<String, Object> shenzhen = server.containers.addPort(0, "Shenzhen Yantian", "Guangdong", "CN");
        Map<String, Object> ningbo = server.containers.addPort(0, "Ningbo", "Zhejiang", "CN");
        Map<String, Object> hamburg = server.containers.addPort(1, "Hamburg", "Germany", "DE");
        Map<String, Object> la = server.containers.addPort(1, "LA", "United States", "US");
        Map<String, Object> first = server.containers.addPool("Europe Express", shenzhen, hamburg);
        server.containers.addPool("Zhejiang to Germany", ningbo, hamburg, "realPrice", "700.00");
        // duringSale 0 makes this pool the sold-out one checked further down.
        server.containers.addPool("Pacific Saver", shenzhen, la, "duringSale", 0);

        ContainerConsolidationActivity pools = poolsFromHome("13912000001");
        RecyclerView list = pools.findViewById(R.id.rv_list);
        int all = server.containers.pools().size();
        // The count comes from the server, so pools added by other tests on the shared server are
        // counted too.
        waitFor(() -> rows(list) == all);

        // "express" finds "Europe Express", so the keyword match ignores case.
        pools.binding.inputField.setText("express");
        pools.binding.footerView.performClick();
        waitFor(() -> rows(list) == 1);
        assertNotNull(withText(laidOut(list), "Europe Express"));
        pools.binding.inputField.setText("nowhere");
        pools.binding.footerView.performClick();
        waitFor(() -> rows(list) == 0);
        // With no rows the list area shows its empty-state text instead.
        assertTrue(withText(pools.findViewById(R.id.ll_list), "暂无拼柜信息").isShown());

        // An empty keyword lifts the filter and brings back every pool.
        pools.binding.inputField.setText("");
        pools.binding.footerView.performClick();
        waitFor(() -> rows(list) == all);
        pools.binding.actionView.performClick();
        waitFor(() -> pools.originPopup != null && pools.originPopup.isShow());
        // The origin picker puts an all-ports entry ahead of the server's ports.
        assertEquals("全部", pools.originPorts.get(0).getPortName());
        assertTrue(pools.originPorts.stream().anyMatch(port -> port.getPortName().equals("Ningbo")));
        pick(pools.originPopup, "Shenzhen Yantian");
        // The chosen name is cut to four characters plus "...", so "Shenzhen Yantian" shows as
        // "Shen...".
        assertEquals("Shen...", pools.binding.actionView.getText().toString());
        // Two of the three pools leave from Shenzhen: Europe Express and Pacific Saver.
        waitFor(() -> rows(list) == 2);
        pools.binding.bodyView.performClick();
        waitFor(() -> pools.destPopup != null && pools.destPopup.isShow());
        pick(pools.destPopup, "LA");
        waitFor(() -> rows(list) == 1);
        assertNotNull(withText(laidOut(list), "Pacific Saver"));
        // sold out: no booking from this row
        assertEquals(View.INVISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_detail).getVisibility());
        // The sold-out row hides its detail link but keeps its space (INVISIBLE, not GONE) and
        // shows the finished mark.
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_consolidation_finished).isShown());

        pools.binding.bodyView.performClick();
        pick(pools.destPopup, "Hamburg");
        // Both filters now hold, Shenzhen to Hamburg, and only Europe Express matches.
        waitFor(() -> rows(list) == 1 && withText(laidOut(list), "Europe Express") != null);
        pools.binding.actionView.performClick();
        pick(pools.originPopup, "全部");
        // Going back to all origins while Hamburg stays chosen gives Europe Express and Zhejiang
        // to Germany, with Europe Express in row 0.
        waitFor(() -> rows(list) == 2);
        clickRow(list, 0, R.id.tv_share);
        Intent share = started(pools, DistributionShareActivity.class);
        assertEquals(first.get("id"), share.getStringExtra("containerId"));
        // Tapping share creates a share record on the server; its id is handed to the share
        // screen, so the newest record must match it.
        List<Map<String, Object>> shares = server.containers.shares();
        Map<String, Object> shared = shares.get(shares.size() - 1);
        assertEquals(share.getStringExtra("shareId"), shared.get("id"));
        assertEquals(first.get("id"), shared.get("containerId"));
        clickRow(list, 0, R.id.tv_detail);
        Intent booking = started(pools, ContainerConsolidationOrderActivity.class);
        assertEquals(first.get("id"), booking.getStringExtra("id"));
        // The booking screen reads the id under a blanked key and, in onCreate, spans a blanked text.
        try {
            // Opening the booking screen with this intent ends in an IndexOutOfBoundsException,
            // which the test expects.
            Robolectric.buildActivity(ContainerConsolidationOrderActivity.class, booking).setup();
            fail("the booking screen opened");
        } catch (IndexOutOfBoundsException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("length 0"));
        }
        // how a booking leaves: the list closes and the main screen shows the orders
        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
        // Both waits are needed: the pool list finishes on the event, and the main screen switches
        // to its order fragment.
        waitFor(pools::isFinishing);
        waitFor(() -> main.current == main.fragments.get("order"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a row's view. */
    static String text(RecyclerView list, int row, int id) {
        // Lays out again first, because rows change between calls and their views may not exist
        // yet.
        return ((TextView) laidOut(list).getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    static void clickRow(RecyclerView list, int row, int id) {
        laidOut(list).getLayoutManager().findViewByPosition(row).findViewById(id).performClick();
    }

    /** Hands what finished gave back to the screen that started it for a result. */
    static void giveBack(Activity to, Intent request, Activity finished) {
        // Only a finished activity has a final result to hand back.
        assertTrue(finished.isFinishing());
        // Robolectric does not deliver results between activities it runs, so the result code and
        // intent are passed to the caller here.
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void boxesAddEditDeleteWithTheirCountsAndVolume() {
        // as the booking screen opens it while it holds no boxes
        ContainerConsolidationBoxAddActivity add = open(ContainerConsolidationBoxAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerConsolidationBoxAddActivity.class)
                        .putExtra("type", 1).putExtra("", 1));
        // Opened for a new box, the screen titles itself for adding.
        assertEquals("新增", text(add, R.id.title));
        DetailFormBinding form = add.binding;
        // Saving an empty form raises the first validation toast, for the missing box count.
        click(add, R.id.right_text);
        assertEquals("请输入箱数", ShadowToast.getTextOfLatestToast());
        form.phoneInput.setText("2");
        form.addressInput.setText("30");
        form.emailInput.setText("50");
        // Fields as used here: phoneInput is the box count, addressInput the total weight, and the
        // email, note and name inputs are the three sizes in cm.
        form.noteInput.setText("40");
        click(add, R.id.right_text);
        assertEquals("请输入尺寸", ShadowToast.getTextOfLatestToast());
        form.nameInput.setText("30");
        // Volume is count times the three sizes: 2 × 50 × 40 × 30 cm³ = 120000 cm³ = 0.12 m³,
        // shown with six decimals.
        assertEquals("0.120000CBM", form.captionView.getText().toString());
        form.footerView.performClick();
        // The footer raises the count to 3, so the volume becomes 3 × 0.06 = 0.18.
        assertEquals("0.180000CBM", form.captionView.getText().toString());
        form.summaryView.performClick();
        form.summaryView.performClick();
        form.summaryView.performClick();
        // Three taps down from 3 stop at 1, so the count never goes below one.
        assertEquals("1", form.phoneInput.getText().toString());
        form.hintView.performClick();
        // The hint view adds 1 to the weight, 30 becoming 31.0.
        assertEquals("31.0", form.addressInput.getText().toString());
        form.phoneInput.setText("0");
        click(add, R.id.right_text);
        assertEquals("箱数必须大于0", ShadowToast.getTextOfLatestToast());
        form.phoneInput.setText("2");
        form.emailInput.setText("0");
        click(add, R.id.right_text);
        // Zero in any size is refused on saving, even though the volume was computed from it.
        assertEquals("长宽高必须大于0", ShadowToast.getTextOfLatestToast());
        form.emailInput.setText("50");
        click(add, R.id.right_text);
        // Saving the first box opens the box list in its place, instead of returning a result.
        ContainerConsolidationBoxListActivity boxes = follow(add, ContainerConsolidationBoxListActivity.class);
        assertTrue(add.isFinishing());
        RecyclerView list = boxes.binding.recyclerView;
        assertEquals(1, rows(list));
        assertEquals("0.120000CBM", text(list, 0, R.id.tv_volume));
        // The list shows the weight with two decimals.
        assertEquals("31.00KG", text(list, 0, R.id.tv_weight));

        click(boxes, R.id.right_text);
        // Adding from the list starts the add screen for a result, so what it saves comes back
        // through giveBack.
        Intent second = started(boxes, ContainerConsolidationBoxAddActivity.class);
        ContainerConsolidationBoxAddActivity another = open(ContainerConsolidationBoxAddActivity.class, second);
        another.binding.phoneInput.setText("1");
        another.binding.addressInput.setText("500");
        another.binding.emailInput.setText("100");
        another.binding.noteInput.setText("100");
        another.binding.nameInput.setText("100");
        click(another, R.id.right_text);
        giveBack(boxes, second, another);
        assertEquals(2, rows(list));
        // 1 × 100 × 100 × 100 cm³ gives 1.000000 CBM.
        assertEquals("1.000000CBM", text(list, 1, R.id.tv_volume));
        clickRow(list, 1, R.id.tv_add);
        assertEquals(2, boxes.boxes.get(1).getBoxNum());
        assertEquals("2", text(list, 1, R.id.tv_num));
        // The row's plus button raises the count in the list's model, and the row's volume
        // follows: 2 × 1.0 = 2.0 CBM.
        assertEquals("2.000000CBM", text(list, 1, R.id.tv_volume));

        clickRow(list, 0, R.id.tv_edit);
        Intent edit = started(boxes, ContainerConsolidationBoxAddActivity.class);
        ContainerConsolidationBoxAddActivity editing = open(ContainerConsolidationBoxAddActivity.class, edit);
        assertEquals("编辑", text(editing, R.id.title));
        assertEquals("2", editing.binding.phoneInput.getText().toString());
        // Editing opens with the row's values, so the volume is recomputed from them.
        assertEquals("0.120000CBM", editing.binding.captionView.getText().toString());
        editing.binding.addressInput.setText("");
        click(editing, R.id.right_text);
        // A cleared weight is refused with its own toast.
        assertEquals("请输入箱总重量", ShadowToast.getTextOfLatestToast());
        editing.binding.addressInput.setText("40");
        click(editing, R.id.right_text);
        giveBack(boxes, edit, editing);
        assertEquals(2, rows(list));
        // The edited box replaces row 0 in place; the row count stays at two.
        assertEquals("40.00KG", text(list, 0, R.id.tv_weight));

        clickRow(list, 1, R.id.tv_delete);
        assertEquals(1, rows(list));
        assertEquals(1, boxes.boxes.size());
        boxes.binding.titleView.performClick();
        // no products yet: the hint leads to the product list
        View hint = boxes.boxHintPopup;
        assertTrue(boxes.boxHintPopup.isShow());
        hint.findViewById(R.id.btn_confirm).performClick();
        Intent products = started(boxes, ContainerConsolidationProductListActivity.class);
        // The product list is started with no chosen products, sent as an empty JSON array.
        assertEquals("[]", products.getStringExtra("data"));
        clickRow(list, 0, R.id.tv_delete);
        boxes.binding.titleView.performClick();
        // With no boxes left, confirming only shows a toast.
        assertEquals("请添加货物信息", ShadowToast.getTextOfLatestToast());
    }

    static List<Map<String, Object>> own(List<Map<String, Object>> records, User user) {
        // Keeps only the records of user, comparing the record's userId to user.id as text; the
        // list is changed in place and returned.
        records.removeIf(record -> !record.get("userId").equals(String.valueOf(user.id)));
        return records;
    }

    private static Intent picked(String path) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(LocalMedia.generateLocalMedia(path, "image/png"));
        // Builds the result intent the image picker would return for one PNG file.
        return PictureSelector.putIntentResult(media);
    }

    @Test
    public void productsAddEditDeleteAndChooseThenBoxesConfirm() throws Exception {
        User user = server.addUser("13912000002", "pass12");
        logIn("13912000002", "pass12");
        BoxModel box = new BoxModel();
        box.setBoxNum(1);
        box.setBoxWeightTotal(20);
        box.setLength(60);
        box.setWidth(50);
        box.setHeight(40);
        // as the booking screen opens it once it holds boxes
        ContainerConsolidationBoxListActivity boxes = open(ContainerConsolidationBoxListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerConsolidationBoxListActivity.class)
                        .putExtra("data", new Gson().toJson(List.of(box))).putExtra("ids", "[]"));
        boxes.binding.subtitleView.performClick();
        Intent choose = started(boxes, ContainerConsolidationProductListActivity.class);
        ContainerConsolidationProductListActivity products = open(ContainerConsolidationProductListActivity.class, choose);
        RecyclerView list = products.binding.recyclerView;
        // Waits for the first load to finish, so the empty list is the loaded state and not the
        // one before it.
        waitFor(() -> rows(list) == 0 && !products.binding.refreshLayout.isRefreshing());
        products.binding.titleText.performClick();
        // Confirming with nothing selected is refused with a toast.
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());

        for (String name : new String[]{"Ceramic vase", "Tea set"}) {
            click(products, R.id.right_text);
            Intent request = started(products, ContainerConsolidationProductAddActivity.class);
            ContainerConsolidationProductAddActivity add = open(ContainerConsolidationProductAddActivity.class, request);
            assertEquals("新增", text(add, R.id.title));
            add.binding.firstInput.setText(name);
            add.binding.thirdInput.setText("12.5");
            // textField2 raises the count by one, 1 becoming 2.
            add.binding.secondInput.setText("1");
            add.binding.textField2.performClick();
            assertEquals("2", add.binding.secondInput.getText().toString());
            click(add, R.id.right_text);
            // Saving without a photo is refused, so the picture result has to come first.
            assertEquals("请添加产品图片", ShadowToast.getTextOfLatestToast());
            File photo = File.createTempFile("product", ".png");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            // Feeds the picker's result straight into the screen under request code 101, as the
            // picture picker would.
            add.onActivityResult(101, Activity.RESULT_OK, picked(photo.getPath()));
            click(add, R.id.right_text);
            // Saving uploads the photo and then the product, so the screen finishes only after
            // those requests return.
            waitFor(add::isFinishing);
            giveBack(products, request, add);
        }
        // The list reloads after each result, ending with both products.
        waitFor(() -> rows(list) == 2);
        List<Map<String, Object>> held = own(server.containers.products(), user);
        assertEquals(2, held.size());
        Map<String, Object> vase = held.get(0);
        assertEquals("Ceramic vase", vase.get("cllProductName"));
        // The declared price 12.5 is stored as "12.50".
        assertEquals("12.50", vase.get("cllProductDeclared"));
        assertEquals(2, vase.get("cllProductNum"));
        // the photo's bytes are kept, and served at the URL the app got
        assertArrayEquals(new byte[]{1, 2, 3}, server.upload((String) vase.get("cllProductImgUrl")));
        URLConnection photo = new URL((String) vase.get("cllProductImgUrl")).openConnection();
        assertEquals("image/jpeg", photo.getContentType());
        assertArrayEquals(new byte[]{1, 2, 3}, photo.getInputStream().readAllBytes());
        // The newest product is listed first, so the vase sits in row 1.
        assertEquals("Tea set", text(list, 0, R.id.tv_name));

        clickRow(list, 1, R.id.tv_edit);
        Intent edit = started(products, ContainerConsolidationProductAddActivity.class);
        ContainerConsolidationProductAddActivity editing = open(ContainerConsolidationProductAddActivity.class, edit);
        assertEquals("编辑", text(editing, R.id.title));
        assertEquals("Ceramic vase", editing.binding.firstInput.getText().toString());
        editing.binding.firstInput.setText("Ceramic vases");
        editing.binding.thirdInput.setText("");
        click(editing, R.id.right_text);
        assertEquals("请填写产品申报价", ShadowToast.getTextOfLatestToast());
        editing.binding.thirdInput.setText("30");
        click(editing, R.id.right_text);
        waitFor(editing::isFinishing);
        giveBack(products, edit, editing);
        // The vase map is the server's live record, so the edit shows in it without fetching
        // again.
        assertEquals("Ceramic vases", vase.get("cllProductName"));
        assertEquals("30.00", vase.get("cllProductDeclared"));
        // Names are cut to eight characters plus "..." in the row.
        assertEquals("Ceramic ...", text(list, 1, R.id.tv_name));
        assertEquals("￥30.00", text(list, 1, R.id.tv_price));

        clickRow(list, 0, R.id.tv_delete);
        // Deleting row 0 removes the tea set on the server, leaving the vase alone in row 0.
        waitFor(() -> own(server.containers.products(), user).size() == 1);
        assertEquals(1, rows(list));
        clickRow(list, 0, R.id.iv_sel);
        // Selecting the vase and tapping plus raises its count from 2 to 3.
        clickRow(list, 0, R.id.tv_add);
        // a count too long to be a number is ignored
        ((TextView) laidOut(list).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_num)).setText("99999999999");
        products.binding.titleText.performClick();
        waitFor(products::isFinishing);
        // Confirming the selection writes the count back to the server product.
        assertEquals(3, vase.get("cllProductNum"));
        giveBack(boxes, choose, products);
        // The box list now holds the one chosen product.
        assertEquals(1, boxes.products.size());

        List<BoxEventModel> posted = new ArrayList<>();
        // Collects what the box list posts on the bus when boxes are confirmed.
        LiveEventBus.get("CONTAINER_BOX_ADD", BoxEventModel.class).observeForever(posted::add);
        boxes.binding.titleView.performClick();
        // With boxes and products both present, confirming posts one event and finishes the box
        // list.
        waitFor(() -> posted.size() == 1);
        assertTrue(boxes.isFinishing());
        assertEquals(1, posted.get(0).getData().size());
        // The event carries the product with its count of 3.
        assertEquals(3, posted.get(0).getBoxProductModelList().get(0).getCllProductNum());
    }

    /**
     * The booking screen can't open (blanked literals), so its server conversation runs here through
     * the requests it makes: the price preview, the booking, and paying by balance and password.
     */
    @Test
    public void bookingQuotesBooksAndPaysByBalance() {
        User user = server.addUser("13912000003", "pass12");
        logIn("13912000003", "pass12");
        Map<String, Object> pool = server.containers.addPool("Hamburg Direct",
                server.containers.addPort(0, "Qingdao", "Shandong", "CN"), server.containers.addPort(1, "Hamburg", "Germany", "DE"));
        // Subscribes without waiting; the next line waits for the server's record instead.
        app.api.ApiRequests.createCllProduct("Lamp", "200", "4", "http://img/lamp.png").subscribe();
        waitFor(() -> own(server.containers.products(), user).size() == 1);
        // Turns the server's record into the app's model by a JSON round trip, as the product list
        // would receive it.
        BoxProductModel lamp = new Gson().fromJson(new Gson().toJson(own(server.containers.products(), user).get(0)),
                BoxProductModel.class);

        CllOrderModel order = new CllOrderModel((String) pool.get("id"));
        // Uses the pool's first warehouse as the head warehouse, as bookContainer does.
        order.setHeadWarehouseId((String) ((Map<?, ?>) ((List<?>) pool.get("warehouseBeanList")).get(0)).get("id"));
        order.setReceiverAddressId(containerAddress("DE"));
        BoxModel box = new BoxModel();
        box.setBoxNum(2);
        box.setBoxWeightTotal(1500);
        box.setLength(100);
        box.setWidth(50);
        box.setHeight(50);
        order.getBoxs().add(box);
        // 0.5 CBM but 1500 KG: charged as 1.5 CBM at 800, 30% first
        CllOrderDetailModel quote = await(app.api.ApiRequests.createCllOrder(order));
        // Two boxes of 100 × 50 × 50 cm make 0.5 CBM, but 1500 KG is charged as 1.5 CBM: 1.5 × 800
        // = 1200.
        assertEquals("1200.00", quote.getOrderFreightGuessAmount());
        // The deposit is 30% of 1200 = 360.
        assertEquals("360.00", quote.getOrderPreAmount());
        InsuranceModel insurance = await(app.api.ApiRequests.getInsurance("DE", "5000"));
        // Insuring 5000 costs a 30.00 fee.
        assertEquals("30.00", insurance.getInsurancePayableServiceFee());
        order.setIsInsurance(1);
        order.setInsurancePrice("5000");
        order.setIsPrioritySupport(1);
        quote = await(app.api.ApiRequests.createCllOrder(order));
        // With insurance and priority support the total rises from 1200 to 1380.
        assertEquals("1380.00", quote.getOrderGuessAmount());
        // The deposit follows the new total: 30% of 1380 = 414.
        assertEquals("414.00", quote.getOrderPreAmount());

        ExceptionHandle.ResponseThrowable refused = await(app.api.ApiRequests.createContainerOrder(order));
        // An order without products is refused with code 400.
        assertEquals("400", refused.code);
        order.getProductIds().add(lamp);
        ContainerOrderModel booked = await(app.api.ApiRequests.createContainerOrder(order));
        Map<String, Object> held = server.containerOrders().get(server.containerOrders().size() - 1);
        assertEquals(String.valueOf(booked.getOrderId()), held.get("orderId"));
        assertEquals(String.valueOf(user.id), held.get("userId"));
        // After the booking the pool's stockVol reads 58.5.
        assertEquals("58.5", pool.get("stockVol"));

        user.balance = new BigDecimal("500");
        refused = await(app.api.ApiRequests.payDirect(booked.getOrderId(), 0, "123456"));
        // Balance payment is refused until a pay password is set.
        assertEquals("Set a pay password first", refused.message);
        user.payPassword = "123456";
        refused = await(app.api.ApiRequests.payDirect(booked.getOrderId(), 0, "654321"));
        assertEquals("Wrong pay password", refused.message);
        DirectPayModel trade = await(app.api.ApiRequests.payOrder(booked.getOrderId(), 0, "alipay", "app"));
        assertNotNull(trade.getTradeOutNo());
        // Starting an Alipay trade returns a trade number but leaves the order unpaid.
        assertEquals(0, ((Map<?, ?>) held.get("statusInfo")).get("payStatus"));
        ApiResponse<DirectPayModel> paid = await(app.api.ApiRequests.payDirect(booked.getOrderId(), 0, "123456"));
        assertTrue(paid.isOk());
        // Paying by balance takes the 414 deposit: 500 − 414 = 86.
        assertEquals(new BigDecimal("86.00"), user.balance);
        assertEquals(1, ((Map<?, ?>) held.get("statusInfo")).get("payStatus"));
        // Once paid, payStatus becomes 1 and orderStatus 120.
        assertEquals(120, ((Map<?, ?>) held.get("statusInfo")).get("orderStatus"));
    }
}
