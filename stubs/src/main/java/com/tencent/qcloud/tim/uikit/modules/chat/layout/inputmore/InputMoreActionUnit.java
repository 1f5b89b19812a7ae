// Stand-in for TUIKit's InputMoreActionUnit
// (com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit); the IM UI kit is
// not available here. One action of the input's "more" panel: an icon and what a tap does.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

public class InputMoreActionUnit {

    private int iconResId;
    private View.OnClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
