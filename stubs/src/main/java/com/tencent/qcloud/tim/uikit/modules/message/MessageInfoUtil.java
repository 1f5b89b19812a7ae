// Stand-in for TUIKit's MessageInfoUtil (com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil);
// the IM UI kit is not available here. Builds the user's own custom message from its data and the
// text that describes it, or a text message.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setSelf(true);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setTimMessage(new V2TIMMessage());
        return info;
    }

    public static MessageInfo buildCustomMessage(String data, String description) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        V2TIMMessage timMessage = new V2TIMMessage();
        timMessage.setCustomElem(elem);
        MessageInfo info = new MessageInfo();
        info.setSelf(true);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(description);
        info.setTimMessage(timMessage);
        return info;
    }
}
