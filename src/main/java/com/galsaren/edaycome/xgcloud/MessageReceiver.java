/*
 * Handles Tencent XG push callbacks. A shown notification is either turned into an in-app message
 * when the app is in the foreground, or saved to NotificationStore when it is not. A clicked
 * notification opens the screen matching the type field of its JSON custom content. Registration
 * keeps the device token in PushMsgHelper.deviceToken. Tag, account and background-notification
 * results send the TEST_ACTION broadcast with a step number telling listeners which event
 * happened. BaseApp.isForeground decides between in-app and system handling for shown and clicked
 * notifications.
 */
package com.galsaren.edaycome.xgcloud;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.xgcloud.model.PushMsgModel;
import com.galsaren.edaycome.xgcloud.model.TongZhiBean;
import com.galsaren.edaycome.xgcloud.model.XGNotification;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.ui.page.PushMsgHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import storage.NotificationStore;
import utils.GsonUtils;
import utils.LogUtils;

public class MessageReceiver extends XGPushBaseReceiver {

    private static final String LOG_TAG = "xg.test";

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null)
            return;
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "" + "";
        }
        else {
            text = "\"" + tagName + "" + ""
                    + errorCode;
        }
        Log.d(LOG_TAG, text);
        // Step 4 marks a tag deletion; step 3 is a tag set, steps 1 and 2 a notification stored in
        // the background, and steps 5 and 6 account set and delete.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 4);
        context.sendBroadcast(intent);
    }


    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Only a real click is routed; removing a notification is only logged.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            handleClickedMessage(context,message.getCustomContent());
        }
        else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "" + message;
        }
        Log.d(LOG_TAG, text);
    }

    public final void handleClickedMessage(Context context, String customContent) {
        if (TextUtils.isEmpty(customContent)) return;
        // Custom content that does not parse as TongZhiBean still opens MainActivity from the
        // background, but does nothing while the app is in the foreground.
        TongZhiBean tongZhiBean = GsonUtils.fromJson2(customContent,TongZhiBean.class);
        if (tongZhiBean == null) {
            if (BaseApp.isForeground) return;
            Intent intent = new Intent(context, MainActivity.class);
            // The receiver context is not an activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // Type 1 opens the notice list, type 2 the campaign list and type 3 the order list, each
        // with its own item layout; any other type is ignored. In the foreground the visible
        // activity starts TotalActivity, otherwise startFromNotification uses the receiver
        // context.
        switch (tongZhiBean.getType()) {
            case 1:
                Log.e("onClickedResult: ", ""+(BaseApp.isForeground?"" : ""));
                if (BaseApp.isForeground) {
                    TotalActivity.start(BaseApp.getVisibleActivity(),"","FROM_NOTICE_LIST",R.layout.item_msg_notification_layout,null);
                }else
                TotalActivity.startFromNotification(context,"","FROM_NOTICE_LIST",R.layout.item_msg_notification_layout,null);
                break;
            case 2:
                Log.e("onClickedResult: ", ""+(BaseApp.isForeground?"" : ""));
                if (BaseApp.isForeground) {
                    TotalActivity.start(BaseApp.getVisibleActivity(),"","FROM_ACTIVITY_LIST",R.layout.item_msg_campaigns_layout,null);
                } else {
                    TotalActivity.startFromNotification(context,"","FROM_ACTIVITY_LIST",R.layout.item_msg_campaigns_layout,null);
                }
                break;
            case 3:
                Log.e("onClickedResult: ", ""+(BaseApp.isForeground?"" : ""));
                if (BaseApp.isForeground) {
                    // Only order messages pass the raw custom content on to TotalActivity.
                    TotalActivity.start(BaseApp.getVisibleActivity(),"","FROM_ORDER_LIST",R.layout.item_msg_order_layout,customContent);
                } else {
                    TotalActivity.startFromNotification(context,"","FROM_ORDER_LIST",R.layout.item_msg_order_layout,customContent);
                }
                break;
        }
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult result) {
        if (context == null || result == null) {
            return;
        }
        XGNotification notification = new XGNotification();
        notification.setMsg_id(result.getMsgId());
        notification.setTitle(result.getTitle());
        String customContent = result.getCustomContent();//通知内容
        Log.e("customContent", customContent);
        notification.setContent(result.getContent());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] notifications = nm.getActiveNotifications();
        if (notifications.length != 0) {
            for (StatusBarNotification notification1 : notifications) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.e("onNotificationResult: ", notification1.getNotification().getChannelId());
                }
                // getChannelId exists only from API 26, so the version check comes first; on those
                // versions, while the app is in the foreground, every active notification on the
                // xg-channle-id channel is cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification1.getNotification().getChannelId().equals("xg-channle-id") && BaseApp.isForeground) {
                    nm.cancel(notification1.getId());
                }
            }
        }
        // Notifications with empty custom content are neither shown in the app nor stored.
        if (!TextUtils.isEmpty(customContent)) {
            if (BaseApp.isForeground) {//前台
                TongZhiBean bean = GsonUtils.fromJson2(customContent,TongZhiBean.class);
                if (bean != null) {
                    // A push without a title or content stops here, before the order check, so it
                    // never posts UNPAY_ORDER either.
                    if (TextUtils.isEmpty(result.getTitle()) || TextUtils.isEmpty(result.getContent())) {
                        return;
                    }
                    PushMsgHelper.showPushMsg(new PushMsgModel(bean.getType(),bean.getPic(),result.getTitle(),result.getContent(),""));
                    //判断订单状态
                    if (bean.getType() == 3&&bean.getStatus() == 80){
                        LiveEventBus.get("UNPAY_ORDER").post("1");
                    }
                }
            }else {
                notification.setNotificationActionType(result.getNotificationActionType());
                notification.setActivity(result.getActivity());
                // Stamped with the device's local time at display, in yyyy-MM-dd HH:mm:ss form.
                notification.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        // 保存资讯
                NotificationStore.getInstance(context).save(notification);
                Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
                // A title of exactly "localtest" reports step 1; any other title reports step 2.
                if(result.getTitle().equals("localtest")){
                    intent.putExtra("step", 1);
                }
                else{
                    intent.putExtra("step", 2);
                }
                context.sendBroadcast(intent);
                // Sent after the save, so a receiver that reloads from NotificationStore sees the
                // new entry.
                Intent notificationIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
                context.sendBroadcast(notificationIntent);
            }
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "";
            // The token lives only in a static field, so it lasts as long as the process.
            PushMsgHelper.deviceToken = message.getToken();
            text += PushMsgHelper.deviceToken;
        } else {
            text =  message + ""
                    + errorCode;
        }
        Log.d(LOG_TAG, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null)
            return;
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            // Only logs the result; whether it succeeded or failed, step 3 is broadcast below.
            text = "\"" + tagName + "" + "";
        }
        else {
            text = "\"" + tagName + "" + ""
                    + errorCode;
        }
        Log.d(LOG_TAG, text);
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 3);
        context.sendBroadcast(intent);
    }


    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        LogUtils.i(LOG_TAG, "" + message.toString());
        // Text messages are logged and handed to checkCustomContent; no notification is created or
        // stored here.
        checkCustomContent(context, message);
    }

    public final void checkCustomContent(Context context, XGPushTextMessage message) {
        String customContent = message.getCustomContent();
        if (!TextUtils.isEmpty(customContent)) {
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            // Unregistering only logs; the stored device token is left as it was.
            text = "";
        } else {
            text =  "" + errorCode;
        }
        Log.d(LOG_TAG, text);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {

        // Sent whatever errorCode is, marking an account set as step 5.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 5);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {

        // Step 6, also sent regardless of errorCode, marks an account deletion.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 6);
        context.sendBroadcast(intent);

    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String tagInfo, String token) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {

    }

}
