// Stand-in for TUIKit's InputLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout);
// the IM UI kit is not available here. Shows the added "more" actions as a row of icons; it has no
// file or video actions of its own to switch off.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

public class InputLayout extends LinearLayout {

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(action.getIconResId());
        icon.setOnClickListener(action.getOnClickListener());
        addView(icon, new LayoutParams(size, size));
    }
}
