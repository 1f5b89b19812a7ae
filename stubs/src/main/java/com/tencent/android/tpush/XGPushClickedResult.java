// Stand-in for TPNS push's XGPushClickedResult (com.tencent.android.tpush.XGPushClickedResult); the
// push service is not available here. What the user did with a notification, and its custom content.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final long msgId;
    private final int actionType;
    private final String customContent;

    public XGPushClickedResult(long msgId, int actionType, String customContent) {
        this.msgId = msgId;
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", actionType=" + actionType + ", customContent=" + customContent + "]";
    }
}
