// Stand-in for TPNS push's XGPushBaseReceiver (com.tencent.android.tpush.XGPushBaseReceiver); the
// push service is not available here. A broadcast with action ACTION_PUSH_MESSAGE (a pass-through
// message) or ACTION_FEEDBACK (extra EXTRA_FEEDBACK names the event) is turned into the matching
// callback, its values read from the extras below.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final int SUCCESS = 0;

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_FEEDBACK = "TPUSH.FEEDBACK";
    public static final int FEEDBACK_REGISTER = 1;
    public static final int FEEDBACK_UNREGISTER = 2;
    public static final int FEEDBACK_SHOWED = 3;
    public static final int FEEDBACK_CLICKED = 4;

    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_ACTION_TYPE = "actionType";
    public static final String EXTRA_ACTIVITY = "activity";

    /**
     * Only the push-message action and four feedback events reach a callback in this stub. The
     * tag, account, attribute and query callbacks are declared but never called from here, whereas
     * the TPNS receiver also reports those operations' results.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        long msgId = intent.getLongExtra(EXTRA_MSG_ID, 0);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, SUCCESS);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_FEEDBACK, 0)) {
            case FEEDBACK_REGISTER:
                onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                break;
            case FEEDBACK_UNREGISTER:
                onUnregisterResult(context, errorCode);
                break;
            case FEEDBACK_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(msgId, title, content, customContent,
                        intent.getIntExtra(EXTRA_ACTION_TYPE, 0), intent.getStringExtra(EXTRA_ACTIVITY)));
                break;
            case FEEDBACK_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(msgId,
                        intent.getIntExtra(EXTRA_ACTION_TYPE, NotificationAction.clicked.getType()), customContent));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tagInfo, String token);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
