// Stand-in for TUIKit's InputLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout);
// the IM UI kit is not available here. Shows the added "more" actions as a row of icons; the file
// and video actions can be switched off.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

public class InputLayout extends LinearLayout {

    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    public void addAction(InputMoreActionUnit action) {
        actions.add(action);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(action.getIconResId());
        icon.setOnClickListener(action.getOnClickListener());
        addView(icon, new LayoutParams(size, size));
    }

    public List<InputMoreActionUnit> getActions() {
        return actions;
    }
}
