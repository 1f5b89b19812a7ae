/*
 * Displays a message or order row with an icon, title, content, time and badge, inflated from
 * layout_message_order. init reads the icon and texts from styled attributes, and refresh pushes
 * them to the views through the setters. The setters ignore null strings and an icon id of -1, so
 * an unset attribute leaves whatever the layout XML shows. The badge starts hidden because
 * badgeVisible is never set from attributes and defaults to false; setOvalText is the way to show
 * a count.
 */
package com.galsaren.edaycome.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galsaren.edaycome.R;

public class CustomMessageOrderLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView contentView;
    public TextView timeView;
    public TextView badgeView;
    public ImageView img;
    public View rootView;
    public Context context;
    public String title;
    public String content;
    public String subtitle;
    public String time;

    public int imgId;

    public TypedArray typedArray;
    public boolean badgeVisible;

    public CustomMessageOrderLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public CustomMessageOrderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * init runs after context is assigned because it needs context for the inflater and for the
     * styled attributes.
     */
    public CustomMessageOrderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_message_order, this, true);
        img = rootView.findViewById(R.id.iv_icon);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        timeView = rootView.findViewById(R.id.tv_time);
        badgeView = rootView.findViewById(R.id.tv_oval);

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomMessageOrderLayout);

        // -1 stands for "no icon attribute", and setImgId skips it.
        imgId = typedArray.getResourceId(1, -1);

        title = typedArray.getString(4);

        content = typedArray.getString(0);

        subtitle = typedArray.getString(2);

        time = typedArray.getString(3);

        refresh();
    }

    /**
     * Because badgeVisible is only read here, calling refresh after setOvalText hides the badge
     * again unless badgeVisible was set to true.
     */
    public final void refresh() {
        setImgId(imgId);
        setTitle(title);
        setContent(content);
        setTime(time);
        setOvalVisible(badgeVisible);
    }
    
    public void setOvalVisible(boolean isVisible) {
        if (isVisible) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
            titleView.setText(this.title);
        }
    }

    public void setContent(String content) {
        if (content != null) {
            this.content = content;
            contentView.setText(this.content);
        }
    }

    /**
     * A null time keeps the old value and visibility. An empty string hides the time view, and a
     * non-empty one such as "10:30" is shown.
     */
    public void setTime(String time) {
        if (time != null) {
            this.time = time;
            if (TextUtils.isEmpty(this.time)) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(this.time);
            }
        }
    }

    public void setImgId(int imgId) {
        if (-1 != imgId) {
            this.imgId = imgId;
            img.setImageResource(imgId);
        }
    }

    /**
     * Treats the text as a count. "0", null and "" hide the badge, while "3" shows "3". It does
     * not update badgeVisible.
     */
    public void setOvalText(String text) {
        if(!TextUtils.isEmpty(text)) {
            if (text.equals("0")) {
                badgeView.setVisibility(GONE);

            } else {
                badgeView.setText(text);
                badgeView.setVisibility(VISIBLE);
            }
        } else {
            badgeView.setVisibility(GONE);
        }
    }
}
