// Stand-in for the IM SDK's V2TIMMessage (com.tencent.imsdk.v2.V2TIMMessage); the IM SDK is not
// available here. Holds a custom element; the sender's nickname stays unset, as no IM service
// delivers messages here.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private String nickName;
    private V2TIMCustomElem customElem;

    public String getNickName() {
        return nickName;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public void setCustomElem(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }
}
