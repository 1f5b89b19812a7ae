// Stand-in for the IM SDK's V2TIMCustomElem (com.tencent.imsdk.v2.V2TIMCustomElem); the IM SDK is
// not available here. A custom message's data.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
