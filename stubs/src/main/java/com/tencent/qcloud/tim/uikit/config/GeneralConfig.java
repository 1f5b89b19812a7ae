// Stand-in for TUIKit's GeneralConfig (com.tencent.qcloud.tim.uikit.config.GeneralConfig); the IM UI
// kit is not available here. It shows no read receipts, so the setting is taken and not used.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    public void setShowRead(boolean showRead) {
    }
}
