/*
 * Shows a news item with a cover image and a content text, inflated from news_image_layout. It
 * reads no attributes and fills in nothing itself; callers get the two views through the getters
 * and populate them.
 */
package com.galsaren.edaycome.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaren.edaycome.R;

public class CustomNewsLayout extends RelativeLayout {


    public ImageView coverView;
    public TextView contentView;
    public View rootView;
    public Context context;

    public CustomNewsLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public CustomNewsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * attrs and defStrAttr are passed only to super. No custom attributes are read for this view.
     */
    public CustomNewsLayout(Context context, AttributeSet attrs, int defStrAttr) {
        super(context, attrs, defStrAttr);
        this.context = context;

        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.news_image_layout, this, true);
        coverView = rootView.findViewById(R.id.iv_cover);
        contentView = rootView.findViewById(R.id.tv_content);
    }

    public ImageView getIv_cover() {
        return coverView;
    }

    public TextView getTv_content() {
        return contentView;
    }

    /**
     * Only the field reference changes. The passed view is not attached, so the inflated view
     * stays on screen while the getter returns the new one.
     */
    public void setIv_cover(ImageView coverView) {
        this.coverView = coverView;
    }

    public void setTv_content(TextView contentView) {
        this.contentView = contentView;
    }
}
