/*
 * Plain holder for one stored push notification: message id, title, content, action type, the
 * activity to open and an update time string. Every field has a getter and a setter, and the
 * underscore names msg_id and update_time carry over into their accessor names.
 */
package com.galsaren.edaycome.xgcloud.model;

/**
 * A received push notification as it is kept on the device.
 */
public class XGNotification {

    /**
     * msg_id is a long and notificationActionType an int, so an unset record reads 0 for both,
     * while the string fields read null.
     */
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;
    private String update_time;

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
