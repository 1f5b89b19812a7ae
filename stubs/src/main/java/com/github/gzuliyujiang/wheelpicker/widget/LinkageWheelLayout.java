/*
 * Stand-in for LinkageWheelLayout of AndroidPicker's wheel picker (com.github.gzuliyujiang:
 * wheelpicker 4.1.x), which is not served. It holds only what the app's subclass
 * (picker.CommodityCategoryWheelLayout) uses: the three constructors and the two init hooks,
 * called in the library's order (onInit, then onAttributeSet).
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinkageWheelLayout extends LinearLayout {

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit(context);
        onAttributeSet(context, attrs);
    }

    protected void onInit(Context context) {
        setOrientation(HORIZONTAL);
    }

    protected void onAttributeSet(Context context, AttributeSet attrs) {
    }
}
