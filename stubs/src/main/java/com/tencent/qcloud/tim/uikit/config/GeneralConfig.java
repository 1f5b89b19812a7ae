// Stand-in for TUIKit's GeneralConfig (com.tencent.qcloud.tim.uikit.config.GeneralConfig); the IM UI
// kit is not available here. Whether read receipts are shown.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    private boolean showRead;

    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }
}
