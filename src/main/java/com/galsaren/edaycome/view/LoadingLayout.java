/*
 * Switches a frame layout between its XML content and an empty-state view. The constructor
 * inflates the empty view, hides it and adds it as a child. setStatus then walks every child and
 * makes the empty view and the others mutually exclusive. The setters change the empty view's
 * image and text at any time, visible or not.
 */
package com.galsaren.edaycome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaren.edaycome.R;

/**
 * Shows either its content (the children given in XML) or an empty state with an image and a
 * text. Status 0 shows the content, status 1 the empty state.
 */
public class LoadingLayout extends FrameLayout {
    public View emptyView;
    public ImageView emptyImage;
    public TextView emptyText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added by hand. Because this happens in the
        // constructor, it becomes the first child, before the children declared in XML are added.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_base_error, this, false);
        emptyImage = emptyView.findViewById(R.id.empty_img);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    /**
     * Only 1 shows the empty view; 0 and every other value show the content. For example,
     * setStatus(1) with two XML children makes emptyView VISIBLE and both children GONE. A child
     * added after this call keeps its own visibility until the next call.
     */
    public void setStatus(int status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == emptyView) {
                child.setVisibility(status == 1 ? VISIBLE : GONE);
            } else {
                child.setVisibility(status == 1 ? GONE : VISIBLE);
            }
        }
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
    }
}
