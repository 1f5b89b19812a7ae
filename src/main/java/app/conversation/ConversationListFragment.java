/*
 * Runs the messages tab. It finds four rows in fragment_message, opens the notice, activity and
 * order lists through TotalActivity, and opens the customer-service chat. Whenever the tab resumes
 * while visible, or becomes visible again, loadMessages fetches the message list and writes each
 * entry's content and time into the row for its type. The order list and the chat check login
 * first, while the notice and activity lists open without it.
 */
package app.conversation;

import android.os.Bundle;
import android.view.View;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.customview.CustomMessageOrderLayout;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.message.model.MessageListModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import app.api.ApiRequests;
import base.BaseFragment;
import network.ProgressSubscriber;

/**
 * The messages tab: the newest notice, activity and order message, each row opening its list, and
 * the customer-service conversation, which opens the chat. The chat screen clears needReload on
 * opening.
 */
public class ConversationListFragment extends BaseFragment {

    public static boolean needReload;
    public CustomMessageOrderLayout noticeView;
    public CustomMessageOrderLayout activityView;
    public CustomMessageOrderLayout orderView;
    public CustomMessageOrderLayout conversationView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        noticeView = root.findViewById(R.id.cmo_notice);
        activityView = root.findViewById(R.id.cmo_activity);
        orderView = root.findViewById(R.id.cmo_order);
        conversationView = root.findViewById(R.id.conversation_layout);
        // Each list is opened with a title, a source key and the row layout for its items. The
        // last argument is null for all three.
        noticeView.setOnClickListener(v -> TotalActivity.start(getActivity(), "公告", "FROM_NOTICE_LIST", R.layout.item_msg_notification_layout, null));
        activityView.setOnClickListener(v -> TotalActivity.start(getActivity(), "活动", "FROM_ACTIVITY_LIST", R.layout.item_msg_campaigns_layout, null));
        orderView.setOnClickListener(v -> {
            // The order list opens only when checkLogin returns true.
            if (BaseApp.getInstance().checkLogin(getActivity(), "messages")) {
                TotalActivity.start(getActivity(), "运单", "FROM_ORDER_LIST", R.layout.item_msg_order_layout, null);
            }
        });
        conversationView.setOnClickListener(v -> openServiceChat());
    }

    /** The customer-service conversation of the logged-in user; log in first otherwise. */
    public void openServiceChat() {
        if (!BaseApp.getInstance().checkLogin(getActivity(), "messages")) {
            return;
        }
        // This runs only after checkLogin returned true.
        LoginModel model = BaseApp.getInstance().getLoginModel();
        ChatInfo chatInfo = new ChatInfo();
        // The target is type 1 with the login model's service chat id, and the shown name is
        // fixed.
        chatInfo.setType(1);
        chatInfo.setId(model.getServiceChatId());
        chatInfo.setChatName("客服");
        ChatActivity.start(getActivity(), chatInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden behind another tab can still receive onResume, so this check skips the
        // request then. onHiddenChanged loads the messages once the tab is shown.
        if (!isHidden()) {
            loadMessages();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMessages();
        }
    }

    /**
     * Every call starts a new request. If it is called again before the first request finishes,
     * whichever result arrives later overwrites the rows.
     */
    public void loadMessages() {
        ProgressSubscriber<List<MessageListModel>> subscriber = new ProgressSubscriber<List<MessageListModel>>(getActivity()) {
            @Override
            public void onNext(List<MessageListModel> list) {
                for (MessageListModel model : list) {
                    // Type 1 fills the notice row, 2 the activity row and 3 the order row, and any
                    // other type is skipped. If the list holds two entries of the same type, the
                    // later one wins.
                    CustomMessageOrderLayout view = model.getMessageType() == 1 ? noticeView
                            : model.getMessageType() == 2 ? activityView : model.getMessageType() == 3 ? orderView : null;
                    if (view != null) {
                        view.setContent(model.getInfo());
                        view.setTime(model.getTime());
                    }
                }
            }
        };
        // The subscriber is registered with the fragment before subscribe is called, so it is
        // tracked before any result can arrive.
        addSubscription(subscriber);
        ApiRequests.getMessageList().subscribe(subscriber);
    }
}
