/*
 * Declares a linkage wheel layout that adds no behavior of its own: each of its three constructors
 * forwards to the matching parent constructor, and both overridden hooks only call the parent
 * version, so it acts exactly like LinkageWheelLayout.
 */
package com.galsaren.edaycome.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public class CommodityCategoryWheelLayout extends LinkageWheelLayout {
    public CommodityCategoryWheelLayout(Context context) {
        super(context);
    }

    public CommodityCategoryWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommodityCategoryWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttributeSet(Context context, AttributeSet attrs) {
        super.onAttributeSet(context, attrs);
    }

    @Override
    public void onInit(Context context) {
        super.onInit(context);
    }
}
