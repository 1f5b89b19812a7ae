// Stand-in for TUIKit's InputLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout);
// the IM UI kit is not available here. A text field with a "+" and a send button: send hands the
// typed text to the message handler as a text message; "+" opens and closes the row of the added
// "more" actions. It has no file or video actions of its own to switch off.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    /** Where a message typed here goes: the chat layout sends it. */
    public interface MessageHandler {
        void sendMessage(MessageInfo info);
    }

    private final EditText inputText;
    private final LinearLayout moreGroup;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreGroup = new LinearLayout(context);
        moreGroup.setVisibility(GONE);
        addView(moreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputText = new EditText(context);
        row.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> moreGroup.setVisibility(moreGroup.getVisibility() == VISIBLE ? GONE : VISIBLE));
        row.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        row.addView(send);
    }

    private void send() {
        String text = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(text) || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        inputText.setText("");
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(action.getIconResId());
        icon.setOnClickListener(v -> {
            moreGroup.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        moreGroup.addView(icon, new LayoutParams(size, size));
    }
}
