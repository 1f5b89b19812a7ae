// Stand-in for TUIKit's MessageLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout);
// the IM UI kit is not available here. A scrolling column of the conversation's messages: the
// user's own on the right, the others' on the left, each in its bubble; custom messages are drawn
// by the custom-message listener, the others show their text. No avatars, names or times are
// shown, so their settings are taken and not used.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Each message is held only as a row of views in one vertical column inside a ScrollView, with no
 * adapter or message list behind it. This differs from TUIKit's MessageLayout, which is a
 * RecyclerView fed by an adapter, so here there is nothing to refresh, page or recycle.
 */
public class MessageLayout extends ScrollView {

    private final LinearLayout column;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private int chatContextFontSize;
    private int rightChatContentFontColor;
    private int leftChatContentFontColor;

    public MessageLayout(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds one message at the bottom and scrolls to it. */
    public void addMessage(MessageInfo info) {
        final LinearLayout row = new LinearLayout(getContext());
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        final FrameLayout content = new FrameLayout(getContext());
        Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
        if (bubble != null && bubble.getConstantState() != null) {
            content.setBackground(bubble.getConstantState().newDrawable());
        }
        row.addView(content, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
            onCustomMessageDrawListener.onDraw(new ICustomMessageViewGroup() {
                @Override
                public void addMessageItemView(View view) {
                    row.removeAllViews();
                    row.addView(view);
                }

                @Override
                public void addMessageContentView(View view) {
                    content.addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }, info);
        } else {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(info.getExtra()));
            if (chatContextFontSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, chatContextFontSize);
            }
            text.setTextColor(info.isSelf() ? rightChatContentFontColor : leftChatContentFontColor);
            content.addView(text);
        }
        column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        this.onCustomMessageDrawListener = listener;
    }

    public void setAvatarRadius(int radius) {
    }

    public void setAvatarSize(int[] size) {
    }

    public void setRightBubble(Drawable bubble) {
        this.rightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        this.leftBubble = bubble;
    }

    public void setNameFontSize(int size) {
    }

    public void setNameFontColor(int color) {
    }

    public void setChatContextFontSize(int size) {
        this.chatContextFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        this.rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        this.leftChatContentFontColor = color;
    }

    public void setChatTimeBubble(Drawable bubble) {
    }

    public void setChatTimeFontSize(int size) {
    }

    public void setChatTimeFontColor(int color) {
    }
}
