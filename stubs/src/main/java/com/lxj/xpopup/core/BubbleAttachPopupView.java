// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: an attached popup drawn as a rounded bubble with a coloured edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The bubble's background colour fills the content; the shadow is drawn as an edge of the given size and colour. */
public class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();
    private int shadowColor = Color.TRANSPARENT;
    private int shadowSize;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        bubble.setColor(Color.WHITE);
    }

    @Override
    protected View createContent() {
        View content = super.createContent();
        content.setBackground(bubble);
        return content;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        shadowColor = color;
        bubble.setStroke(shadowSize, shadowColor);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        shadowSize = size;
        bubble.setStroke(shadowSize, shadowColor);
        return this;
    }
}
