// Stand-in for TUIKit's ChatProvider (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider);
// the IM UI kit is not available here. The app only creates one and hands it on; nothing is read from it.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatProvider {
}
