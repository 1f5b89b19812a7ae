// Stand-in for the IM SDK's V2TIMMessage (com.tencent.imsdk.v2.V2TIMMessage); the IM SDK is not
// available here. Holds the sender's nickname and a custom element.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private String nickName;
    private V2TIMCustomElem customElem;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public void setCustomElem(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }
}
