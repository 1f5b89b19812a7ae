// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: a popup is a full-window overlay added to the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * On the first show() the layout of getImplLayoutId() is inflated into the popup and onCreate()
 * runs once; later shows reuse it. The popup covers the window: a tap beside the content or the
 * back key dismisses it unless PopupInfo says otherwise.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View content;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside != Boolean.FALSE) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated and the popup is on screen. */
    protected void onCreate() {
    }

    /** Called after each show, once the popup is on screen. */
    protected void onShow() {
    }

    /** Called after each dismiss, once the popup is off screen. */
    protected void onDismiss() {
    }

    /** The content view; by default the inflated getImplLayoutId(). */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits in the window; centred by default. */
    protected void placeContent(View content, ViewGroup window) {
        ((LayoutParams) content.getLayoutParams()).gravity = android.view.Gravity.CENTER;
    }

    public BasePopupView show() {
        if (showing) return this;
        ViewGroup window = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        boolean first = content == null;
        if (first) {
            content = createContent();
            // taps on the content itself must not reach the overlay's outside-touch handler
            content.setClickable(true);
            addView(content);
        }
        setBackgroundColor(popupInfo.hasShadowBg != Boolean.FALSE ? 0x80000000 : Color.TRANSPARENT);
        placeContent(content, window);
        window.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (first) onCreate();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public void onDestroy() {
        dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed != Boolean.FALSE) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) throw new IllegalArgumentException("popup context must be an Activity");
        return (Activity) context;
    }
}
