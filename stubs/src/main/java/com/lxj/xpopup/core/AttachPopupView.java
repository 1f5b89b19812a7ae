// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: a popup placed under the view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** Under the anchor, or above it when there is no room below; centred without an anchor. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, ViewGroup window) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeContent(content, window);
            return;
        }
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        content.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.AT_MOST));
        int below = at[1] + anchor.getHeight();
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.max(0, Math.min(at[0], window.getWidth() - content.getMeasuredWidth()));
        params.topMargin = below + content.getMeasuredHeight() > window.getHeight()
                ? Math.max(0, at[1] - content.getMeasuredHeight()) : below;
    }
}
