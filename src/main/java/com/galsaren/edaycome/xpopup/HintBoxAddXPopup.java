/*
 * Shows a fixed hint popup whose confirm button runs the click listener passed to the constructor.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;

public class HintBoxAddXPopup extends CenterPopupView {
    public View.OnClickListener clickListener;

    public HintBoxAddXPopup(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_hint_box;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The popup does not dismiss itself here, so closing it after the tap is left to that
        // listener.
        findViewById(R.id.btn_confirm).setOnClickListener(clickListener);
    }
}
