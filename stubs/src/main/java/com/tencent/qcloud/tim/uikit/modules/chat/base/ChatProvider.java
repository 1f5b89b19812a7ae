// Stand-in for TUIKit's ChatProvider (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider);
// the IM UI kit is not available here. It keeps a conversation's messages in memory.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {

    private final List<MessageInfo> dataSource = new ArrayList<>();

    public void addMessageInfo(MessageInfo info) {
        dataSource.add(info);
    }

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }
}
