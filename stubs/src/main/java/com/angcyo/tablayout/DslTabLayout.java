// Stand-in for the DslTabLayout library (not served): a row of tab views. A tap on a tab selects
// it; selection moves the ViewPager joined by ViewPager1Delegate, and paging selects the tab.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class DslTabLayout extends LinearLayout {
    public ViewPager viewPager;
    private boolean itemIsEquWidth;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemIsEquWidth(boolean equWidth) {
        itemIsEquWidth = equWidth;
    }

    @Override
    public void addView(View child) {
        if (itemIsEquWidth) {
            child.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        super.addView(child);
        int index = getChildCount() - 1;
        child.setOnClickListener(v -> setCurrentItem(index, true, true));
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (notify && viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }
}
