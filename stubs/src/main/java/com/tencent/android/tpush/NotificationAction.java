// Stand-in for TPNS push's NotificationAction (com.tencent.android.tpush.NotificationAction); the
// push service is not available here. What the user did with a notification.
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
