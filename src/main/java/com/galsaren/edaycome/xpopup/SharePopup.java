/*
 * Bottom sheet built from popup_share whose three buttons all go through one ShareOptionListener.
 * No button closes the sheet without first calling the listener.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;

/**
 * Three-button share sheet. Each button reports a fixed index (0, 1 or 2) and then calls dismiss().
 */
public class SharePopup extends BottomPopupView {
    public ShareOptionListener listener;

    public SharePopup(Context context, ShareOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.popupFir).setOnClickListener(this::onFirstOptionClick);
        findViewById(R.id.popupSec).setOnClickListener(this::onSecondOptionClick);
        // The popupCancel button still reports index 2 to the listener before it dismisses, so
        // callers must treat index 2 as cancel themselves.
        findViewById(R.id.popupCancel).setOnClickListener(this::onThirdOptionClick);
    }

    private void onFirstOptionClick(View view) {
        listener.onOptionSelected(0);
        dismiss();
    }

    private void onSecondOptionClick(View view) {
        listener.onOptionSelected(1);
        dismiss();
    }

    private void onThirdOptionClick(View view) {
        listener.onOptionSelected(2);
        dismiss();
    }

    public interface ShareOptionListener {
        void onOptionSelected(int index);
    }
}
