/*
 * Update prompt shown in a centered dialog. The VersionModel supplies the text, and the listener
 * decides what the upgrade button does.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.home.model.VersionModel;

/**
 * Centered dialog showing the version description. Its one button passes its click to the listener
 * and then calls dismiss().
 */
public class UpdateXPopup extends CenterPopupView {
    public VersionModel version;
    public UpdateConfirmListener listener;

    public UpdateXPopup(Context context, VersionModel version, UpdateConfirmListener listener) {
        super(context);
        this.version = version;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_update;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView updateContent = findViewById(R.id.update_content);
        // version must be non-null by the time onCreate() runs; only its description is shown.
        updateContent.setText(version.getVersionDesc());
        findViewById(R.id.btn_go_to_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the button view itself. dismiss() runs after it in every case,
                // so the listener can't keep the dialog open.
                listener.onClick(v);
                dismiss();
            }
        });
    }

    public interface UpdateConfirmListener {
        void onClick(View v);
    }
}
