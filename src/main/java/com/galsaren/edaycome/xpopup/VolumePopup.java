/*
 * Bottom sheet that reads length, width and height as text and turns them into a volume.
 * Confirming checks that all three fields are filled and non-zero, computes the volume, sends it
 * with the three trimmed strings to the listener, then dismisses.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;

import toast.ToastUtils;

public class VolumePopup extends BottomPopupView {
    /**
     * The constructor doesn't set this; callers assign the public field before the confirm button
     * can be tapped.
     */
    public VolumeConfirmListener listener;

    public VolumePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_volume;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView button = findViewById(R.id.updateGoUpload);
        EditText length = findViewById(R.id.edit_length);
        EditText width = findViewById(R.id.edit_width);
        EditText height = findViewById(R.id.edit_height);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field must be non-blank after trimming and must not parse to 0, so "0" and
                // "00" are both rejected and the toast is shown instead.
                if (length.getText().toString().trim().length() == 0
                        || width.getText().toString().trim().length() == 0
                        || height.getText().toString().trim().length() == 0
                        || Integer.parseInt(length.getText().toString().trim()) == 0
                        || Integer.parseInt(width.getText().toString().trim()) == 0
                        || Integer.parseInt(height.getText().toString().trim()) == 0
                ) {
                    ToastUtils.showToast("请输入正确的值");
                    return;
                }
                // With inputs 50, 40 and 30: l = 0.5, then 0.5 × 40 = 20, /100 = 0.2, × 30 = 6,
                // /100 = 0.06.
                double l = Double.parseDouble(length.getText().toString().trim()) / 100.0;
                double q = Double.parseDouble(width.getText().toString().trim());
                double g = Double.parseDouble(height.getText().toString().trim());
                // centimetres to cubic metres, in the same evaluation order as a single chained expression
                double volume = l * q / 100.0 * g / 100.0;
                // The trimmed texts are passed as typed, so "050" arrives as "050" even though the
                // volume used 50.
                listener.onVolumeConfirmed(
                        volume,
                        length.getText().toString().trim(),
                        width.getText().toString().trim(),
                        height.getText().toString().trim()
                );
                dismiss();
            }
        });
    }

    public interface VolumeConfirmListener {
        void onVolumeConfirmed(double volume, String length, String width, String height);
    }
}
