/*
 * A centred confirm dialog with a title, an optional text input and two buttons, which forwards
 * taps to a ConfirmListener set through setOnBtnClickListener. The three constructors differ in
 * whether a hint is given, which turns the input on, and whether the secondary button is shown.
 * onCreate binds the views and labels, and the private handlers send a primary tap to onConfirm
 * and a secondary tap to onCancel.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;

public class CenterJudgePopup extends CenterPopupView {
    public ConfirmListener listener;
    /**
     * Holds the secondary view once onCreate has run, and is null until then.
     */
    public Button button;
    public String title, confirmText, cancelText, inputHint;
    public boolean showButton = true;

    public CenterJudgePopup(Context context, String title, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        // A null confirmText or cancelText falls back to the cancel or confirm string resource.
        // title is passed through as it is.
        this.confirmText = confirmText == null ? context.getString(R.string.cancel) : confirmText;
        this.cancelText = cancelText == null ? context.getString(R.string.confirm) : cancelText;
    }

    public CenterJudgePopup(Context context, String title, String hint, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        this.inputHint = hint;
        this.confirmText = confirmText == null ? context.getString(R.string.cancel) : confirmText;
        this.cancelText = cancelText == null ? context.getString(R.string.confirm) : cancelText;
    }

    public CenterJudgePopup(Context context, String title, String hint, String confirmText, String cancelText, boolean showButton) {
        super(context);
        this.title = title;
        this.inputHint = hint;
        this.confirmText = confirmText == null ? context.getString(R.string.cancel) : confirmText;
        this.cancelText = cancelText == null ? context.getString(R.string.confirm) : cancelText;
        this.showButton = showButton;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_judge;
    }

    public interface ConfirmListener {
        void onConfirm(String hint);

        void onCancel();
    }

    /**
     * Adds no methods, so a JudgePopupListener is used exactly like a plain ConfirmListener.
     */
    public interface JudgePopupListener extends ConfirmListener {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.title);
        EditText input = findViewById(R.id.input);
        button = findViewById(R.id.secondary);
        TextView primary = findViewById(R.id.primary);
        // The input is made visible only when a hint is given. With a null hint its visibility
        // stays as the layout sets it, and onPrimaryClick ignores its text.
        if (inputHint != null) {
            input.setVisibility(VISIBLE);
            input.setHint(inputHint);
        }
        title.setText(this.title);
        // The secondary view shows confirmText and the primary view shows cancelText, matching the
        // fields each constructor filled.
        button.setText(confirmText);
        primary.setText(cancelText);
        button.setVisibility(showButton ? VISIBLE : View.GONE);
        button.setOnClickListener(v -> onSecondaryClick(v));
        primary.setOnClickListener(v -> onPrimaryClick(input, v));
    }

    private void onPrimaryClick(EditText input, View v) {
        // With a hint, the typed text is passed trimmed, so "  12 " arrives as "12" and
        // whitespace-only input arrives as an empty string. Without a hint the listener gets null.
        // listener must already be set, because it is called without a check.
        if (inputHint != null) {
            listener.onConfirm(input.getText().toString().trim());
        } else {
            listener.onConfirm(null);
        }
    }

    private void onSecondaryClick(View v) {
        listener.onCancel();
    }

    public void setOnBtnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

}
