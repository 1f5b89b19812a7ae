// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: a popup at the top of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, ViewGroup window) {
        ((LayoutParams) content.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
