package com.galsaren.edaycome.xgcloud.model;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import utils.GsonUtils;

/**
 * One message shown in the top push popup: its type (1 notice, 2 activity, 3 order, 4 chat), icon,
 * title and content, and for a chat message the message itself.
 */
public class PushMsgModel {

    private int type;
    private String icon;
    private String title;
    private String content;
    private MessageInfo messageInfo;

    public PushMsgModel(int type, String icon, String title, String content, String data) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.messageInfo = GsonUtils.fromJson2(data, MessageInfo.class);
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }
}
