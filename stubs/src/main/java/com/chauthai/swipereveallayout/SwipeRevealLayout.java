// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, 1.4.x), which is not available
// here. Written from the app's calls: open(boolean), close(boolean), setSwipeListener and the
// nested SwipeListener. No drag gesture: the row is opened and closed from code only.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds two children: the first is the action (secondary) view, the last the main view on top.
 * Open slides the main view left by the action view's width; close puts it back. The listener is
 * told after the change, on the next message, as the library tells it when its animation ends.
 */
public class SwipeRevealLayout extends FrameLayout {

    private boolean opened;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(boolean animation) {
        setOpened(true);
    }

    public void close(boolean animation) {
        setOpened(false);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    private void setOpened(boolean open) {
        boolean changed = opened != open;
        opened = open;
        place();
        if (changed) {
            post(() -> {
                if (swipeListener == null) return;
                if (opened) {
                    swipeListener.onOpened(this);
                } else {
                    swipeListener.onClosed(this);
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The action view's width is known only after layout, so an open row is re-placed here.
        place();
    }

    /** Slides the main (last) view left by the action (first) view's width when open. */
    private void place() {
        if (getChildCount() > 1) {
            getChildAt(getChildCount() - 1).setTranslationX(opened ? -getChildAt(0).getWidth() : 0);
        }
    }

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }
}
