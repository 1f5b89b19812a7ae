/*
 * Attach-style popup showing one piece of text. The constructor stores the string, and onCreate()
 * writes it into tv_tip after app_attach_popup is inflated.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.galsaren.edaycome.R;

public class TipAttachPopup extends AttachPopupView {
    public String text;

    public TipAttachPopup(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(text);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.app_attach_popup;
    }
}
