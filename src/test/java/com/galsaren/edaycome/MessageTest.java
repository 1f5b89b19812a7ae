/*
 * Robolectric tests that drive the app end to end against a stub server. They fake the push
 * service's broadcasts, open activities, click views and check which screens are started and with
 * which extras. Four private helpers do the shared work: one sends a push and runs the main
 * looper, one reads a TextView, one waits for a list screen's adapter to hold a given number of
 * rows, and one waits for a row to be laid out before clicking it. Each test puts its users,
 * orders and notices on the inherited server before logging in or opening a screen, because
 * screens load their data as they open.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.chat.activity.ChooseOrderActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.message.MessageActivity;
import com.galsaren.edaycome.modules.message.model.NoticeModel;
import com.galsaren.edaycome.modules.order.activity.OrderContainerDetailActivity;
import com.galsaren.edaycome.modules.order.activity.OrderDetailActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.conversation.ConversationListFragment;
import app.ui.page.PushMsgHelper;
import jsbridge.AndroidInterface;
import storage.NotificationStore;
import stubs.server.MessageApi;
import stubs.server.User;

/** Push, the message lists, the messages tab, the customer-service chat and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {

    /** Hands the app a broadcast as the push service does. */
    private static void push(int feedback, Object... extras) {
        // The package restricts the broadcast to this app's receivers, and the feedback code tells
        // them which push event (registered, showed or clicked) arrived.
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, feedback);
        // Extras come as key-value pairs, so ("title", "Spring sale", "code", 1) adds two extras;
        // an odd count throws ArrayIndexOutOfBoundsException at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            // Integers are stored as int extras so that getIntExtra finds them; every other value
            // is cast to String, and any other type throws ClassCastException.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Under Robolectric, sendBroadcast only queues the intent; idling the main looper delivers
        // it, so the receiver has finished before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The rows a list screen shows once the server has answered. */
    private static List<?> rows(TotalActivity list, int count) {
        // Waits for the exact count, not a minimum, so a list that is still filling or holds extra
        // rows does not pass early.
        waitFor(() -> list.listFragment.getListAdapter().getData().size() == count);
        return list.listFragment.getListAdapter().getData();
    }

    private static void clickRow(RecyclerView recycler, int position) {
        // The view holder stays null until the RecyclerView has laid out that position, so
        // clicking at once could dereference null.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // ---------------------------------------------------------------- push

    @Test
    public void theRegisteredPushTokenGoesWithTheLogIn() {
        // Reading the token before this idle would see no registration answer yet.
        shadowOf(Looper.getMainLooper()).idle(); // the push service answers the registration at start
        String registered = PushMsgHelper.deviceToken;
        assertEquals(32, registered.length());
        // a failed registration keeps the token there is
        push(XGPushBaseReceiver.FEEDBACK_REGISTER, XGPushBaseReceiver.EXTRA_TOKEN, "bad", XGPushBaseReceiver.EXTRA_ERROR_CODE, 1);
        // The log-in must carry the 32-character token from the earlier successful registration,
        // not "bad" from the failed one.
        server.addUser("13914000001", "pass01");
        logIn("13914000001", "pass01");
        assertEquals(registered, server.user("13914000001").deviceToken);
    }

    @Test
    public void aPushWhileTheAppIsInFrontShowsThePopupWhichOpensTheList() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Custom content type 2 is the case that leads to the campaign list checked below.
        push(XGPushBaseReceiver.FEEDBACK_SHOWED, XGPushBaseReceiver.EXTRA_TITLE, "Spring sale",
                XGPushBaseReceiver.EXTRA_CONTENT, "Half price", XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":2}");
        // The popup appears only after the looper has run for 400 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(PushMsgHelper.pushMsgPopup.isShow());
        assertEquals("Spring sale", text(PushMsgHelper.pushMsgPopup.findViewById(R.id.tv_title)));
        assertEquals("Half price", text(PushMsgHelper.pushMsgPopup.findViewById(R.id.tv_desc)));
        PushMsgHelper.pushMsgPopup.findViewById(R.id.ll_push_msg).performClick();
        // Tapping the popup starts the list screen in campaign mode, identified by its "from"
        // value and the campaign row layout.
        Intent list = started(main, TotalActivity.class);
        assertEquals("FROM_ACTIVITY_LIST", list.getStringExtra("from"));
        assertEquals(R.layout.item_msg_campaigns_layout, list.getIntExtra("layoutResId", 0));
    }

    @Test
    public void aTappedNoticeOpensTheNoticesWhoseLinkOpensThePageAndBackGoesToMain() {
        String link = server.url() + "h5/notice/holiday";
        // Only the first notice is titled "Holiday hours" and carries the link the test follows
        // later.
        MessageApi.addNotice(server, 1, "Holiday hours", "Closed on Monday", link);
        MessageApi.addNotice(server, 2, "Autumn campaign", "Free boxes", server.url() + "h5/activity/autumn");
        // the user leaves the app: the push service shows the notification, the user taps it
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // Pausing and stopping the only activity puts the app in the background, so the showed
        // push arrives as it would while the user is away.
        main.pause().stop();
        assertFalse(BaseApp.isForeground);
        push(XGPushBaseReceiver.FEEDBACK_SHOWED, XGPushBaseReceiver.EXTRA_TITLE, "Holiday hours",
                XGPushBaseReceiver.EXTRA_CONTENT, "Closed on Monday", XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":1}");
        // Querying the store's notification table checks that the shown push was saved, with its
        // content found by title.
        try (Cursor saved = NotificationStore.getInstance(main.get()).getReadableDatabase()
                .rawQuery("SELECT content FROM notification WHERE title = ?", new String[]{"Holiday hours"})) {
            assertTrue(saved.moveToFirst());
            assertEquals("Closed on Monday", saved.getString(0));
        }
        push(XGPushBaseReceiver.FEEDBACK_CLICKED, XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":1}");
        // No activity is in front, so the started intent is read from the application, and it
        // needs FLAG_ACTIVITY_NEW_TASK to start from outside an activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TotalActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TotalActivity notices = open(TotalActivity.class, opened);
        waitFor(() -> !notices.listFragment.getListAdapter().getData().isEmpty());
        List<?> rows = notices.listFragment.getListAdapter().getData();
        // The notices' order is not assumed, so the loop looks up the row by title; every row must
        // also be of notify type 1.
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            NoticeModel notice = (NoticeModel) rows.get(i);
            assertEquals(1, notice.getNotifyType());
            if (notice.getTitle().equals("Holiday hours")) {
                position = i;
            }
        }
        clickRow(notices.listFragment.recyclerView, position);
        assertEquals("Closed on Monday", text(notices.listFragment.recyclerView
                .findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)));
        // Clicking the notice starts the web screen with exactly the notice's link.
        assertEquals(link, started(notices, H5WebActivity.class).getStringExtra("url"));
        // A list opened from a notification has no screen under it, so its back icon starts
        // MainActivity.
        click(notices, R.id.left_icon);
        started(notices, MainActivity.class);
    }

    @Test
    public void anOrderPushTappedAfterTheSessionEndedAsksToLogIn() {
        server.addUser("13914000004", "pass04");
        logIn("13914000004", "pass04");
        // With the token expired, the order list's request fails on the server side.
        server.expireToken(token());
        // Type 3 with status 80 opens the order list ("FROM_ORDER_LIST"); that list then sends the
        // user to log in and clears the stored token to "".
        push(XGPushBaseReceiver.FEEDBACK_CLICKED, XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":3,\"status\":80}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("FROM_ORDER_LIST", opened.getStringExtra("from"));
        TotalActivity orders = open(TotalActivity.class, opened);
        started(orders, LoginActivity.class);
        assertEquals("", token());
    }

    // ---------------------------------------------------------------- the messages tab

    private static Map<String, Object> track(String msg, String time) {
        // A LinkedHashMap keeps trackMsg before startTime, giving one logistics record as the stub
        // server stores it.
        Map<String, Object> record = new java.util.LinkedHashMap<>();
        record.put("trackMsg", msg);
        record.put("startTime", time);
        return record;
    }

    @Test
    public void theMessagesTabShowsTheNewestOfEachKindAndOpensTheOrderMessages() {
        // A guest who taps the conversation is sent to log in, and "from" records that the request
        // came from the messages tab.
        MainActivity guest = open(MainActivity.class, new Intent().putExtra("from", "messages"));
        ((ConversationListFragment) guest.current).conversationView.performClick();
        assertEquals("messages", started(guest, LoginActivity.class).getStringExtra("from"));

        User user = server.addUser("13914000002", "pass02");
        // The parcel's newest record is 2026-12-02, the container's is 2026-12-03, and the third
        // order has no records at all.
        Map<String, Object> parcel = server.addParcelOrder(user, "orderNo", "EDC1400201",
                "receiver", Map.of("countryName", "United Kingdom", "countryCode", "GB"),
                "logisticsRecords", Arrays.asList(track("Left the warehouse", "2026-12-02 09:00:00"), track("Arrived at warehouse", "2026-12-01 10:00:00")));
        Map<String, Object> container = server.addContainerOrder(user, "orderNo", "CLL1400202",
                "logisticsRecords", Arrays.asList(track("Loaded", "2026-12-03 08:00:00")));
        server.addParcelOrder(user, "orderNo", "EDC1400203");
        MessageApi.addNotice(server, 1, "Tab notice", "Notice text", null);
        logIn("13914000002", "pass02");

        MainActivity main = open(MainActivity.class, new Intent().putExtra("from", "messages"));
        ConversationListFragment tab = (ConversationListFragment) main.current;
        // The order row shows the newest record across all orders: 2026-12-03 beats 2026-12-02, so
        // it reads "CLL1400202 Loaded", with the time cut to minutes.
        waitFor(() -> text(tab.orderView.contentView).equals("CLL1400202 Loaded"));
        assertEquals("2026-12-03 08:00", text(tab.orderView.timeView));
        assertEquals("Tab notice", text(tab.noticeView.contentView));
        tab.orderView.performClick();
        TotalActivity orders = follow(main, TotalActivity.class);
        // Three orders exist but two rows are expected; EDC1400203, which has no logistics
        // records, is the one left out.
        assertEquals(2, rows(orders, 2).size());
        // Row 0 is the container with the newest record. Container and parcel detail screens take
        // the order id under different extra keys.
        clickRow(orders.listFragment.recyclerView, 0);
        assertEquals(container.get("orderId"), started(orders, OrderContainerDetailActivity.class).getStringExtra(PushMsgHelper.EXTRA_ID));
        clickRow(orders.listFragment.recyclerView, 1);
        assertEquals(parcel.get("orderId"), started(orders, OrderDetailActivity.class).getStringExtra(PushMsgHelper.EXTRA_ORDER_ID));
        // The parcel row shows its newest record, not the older "Arrived at warehouse".
        assertEquals("Left the warehouse", text(orders.listFragment.recyclerView
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)));
    }

    // ---------------------------------------------------------------- the customer-service chat

    @Test
    public void theChatSendsTypedTextAndAChosenOrder() {
        User user = server.addUser("13914000003", "pass03");
        // The receiver's name is checked later in the order message sent into the chat.
        server.addParcelOrder(user, "orderNo", "EDC1400301", "receiver", Map.of("realName", "Ann Lee", "fullName", "10 High St, London"));
        logIn("13914000003", "pass03");
        MainActivity main = open(MainActivity.class, new Intent().putExtra("from", "home"));
        // The "+" panel reads this user model, so the panel is opened only after it has loaded.
        waitFor(() -> BaseApp.getInstance().getUserModel() != null); // loaded at start, read by "+"
        main.selectTab("messages");
        // Switching tabs creates the fragment, but its views exist only after getView stops
        // returning null.
        waitFor(() -> main.current.getView() != null);
        ((ConversationListFragment) main.current).conversationView.performClick();
        Intent opened = started(main, ChatActivity.class);
        // The messages tab opens the chat with the conversation id "service".
        assertEquals("service", ((ChatInfo) opened.getSerializableExtra("chatInfo")).getId());
        ChatActivity chat = open(ChatActivity.class, opened);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);

        layout.getInputLayout().getInputText().setText("Where is my parcel?");
        // The send button is found by its label text "发送", not by an id.
        withText(layout.getInputLayout(), "发送").performClick();
        assertNotEquals(null, withText(layout.getMessageLayout(), "Where is my parcel?"));
        // After sending, the input box is cleared.
        assertEquals("", layout.getInputLayout().getInputText().getText().toString());

        withText(layout.getInputLayout(), "+").performClick();
        ((ViewGroup) layout.getInputLayout().getChildAt(1)).getChildAt(0).performClick();
        Intent pick = started(chat, ChooseOrderActivity.class);
        ChooseOrderActivity chooser = open(ChooseOrderActivity.class, pick);
        // Choosing a row sets a result and finishes the chooser.
        clickRow(chooser.recyclerView, 0);
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results between activities on its own, so the chooser's result
        // intent is handed to the chat against the same request intent.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // The order message shows both the order number and the receiver's name.
        assertNotEquals(null, withText(layout.getMessageLayout(), "EDC1400301"));
        assertNotEquals(null, withText(layout.getMessageLayout(), "Ann Lee"));
    }

    // ---------------------------------------------------------------- web pages

    @Test
    public void aWebPageLoadsAndItsScriptsReachTheBridge() {
        LoginActivity login = loginScreen(null);
        click(login, R.id.service_tv);
        // The service link on the login screen opens the web screen at PushMsgHelper.serveUrl.
        H5WebActivity page = follow(login, H5WebActivity.class);
        // The WebView is created in code and added as the first child of the container.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertEquals(PushMsgHelper.serveUrl, shadowOf(web).getLastLoadedUrl());
        // the engine loads the page, the page follows a link, the engine reports it loaded
        shadowOf(web).pushEntryToHistory(PushMsgHelper.serveUrl);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(server.url() + "h5/serve/2");
        shadowOf(web).pushEntryToHistory(server.url() + "h5/serve/2");
        shadowOf(Looper.getMainLooper()).idle();
        // The page's scripts reach the bridge under the name "android".
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        // With no payment in progress, the bridge reports an empty payment id.
        assertEquals("", bridge.getPaymentId());
        bridge.setTitle("Terms of service");
        // The bridge's calls take effect on the main thread, so the looper is idled before the
        // header text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Terms of service", text(page.findViewById(R.id.title)));
        bridge.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        // With history present, the bridge's goBack returns to serveUrl and keeps the screen open.
        assertEquals(PushMsgHelper.serveUrl, web.getOriginalUrl());
        assertFalse(page.isFinishing());
        // the back key, too, goes back in the page before it closes the screen
        web.loadUrl(server.url() + "h5/serve/2");
        shadowOf(web).pushEntryToHistory(server.url() + "h5/serve/2");
        // The back key also steps back through page history first, so the screen stays open.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // The left icon closes the screen whatever history the page still holds.
        click(page, R.id.left_icon);
        assertTrue(page.isFinishing());
        // the caller hears OK, and the audio focus taken as the page paused is given back as it goes
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The page's controller is the last one opened; taking it off the list and destroying it
        // checks the audio focus release without destroying it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        assertSame(page.focusChangeListener, shadowOf(page.audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void theMessagePageClosesWhenItsScriptGoesBackToTheApp() {
        String url = server.url() + "h5/chat_room";
        // The screen loads the "url" extra into a WebView it adds to llContainer.
        MessageActivity page = open(MessageActivity.class, new Intent().putExtra("url", url));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.llContainer)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("android")).back2App();
        shadowOf(Looper.getMainLooper()).idle();
        // The call runs on the main looper, and the screen is finishing once the looper has been
        // idled.
        assertTrue(page.isFinishing());
    }
}
