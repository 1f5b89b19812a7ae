/*
 * Shows a centred popup that uses Glide to load model.getPic() into an image. An image tap is
 * passed to an ImageClickListener and then dismisses the popup, while the close view only
 * dismisses.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.home.model.MkLatestModel;

public class ImgXPopup extends CenterPopupView {
    public MkLatestModel model;
    public ImageClickListener listener;

    public ImgXPopup(Context context, MkLatestModel model, ImageClickListener listener) {
        super(context);
        this.model = model;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_img;
    }

    public interface ImageClickListener {
        void onClick(View view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView bgimg = findViewById(R.id.bgimg);
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        // model must be set before onCreate runs, because its picture is read here without a
        // check. Glide.with(this) ties the request to this view.
        Glide.with(this).load(model.getPic()).into(bgimg);
        // The listener runs before dismiss(). It must be non-null, because it is called without a check.
        findViewById(R.id.bgimg).setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
