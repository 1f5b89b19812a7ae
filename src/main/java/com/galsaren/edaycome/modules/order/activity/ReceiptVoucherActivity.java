/*
 * Shows the receipt photos named in the comma-separated "url" extra as a row of thumbnails, each
 * 200dp high with its width set from the image's aspect ratio. Tapping a thumbnail loads the same
 * path into photoView inside rootLayout; tapping that photo or pressing back hides rootLayout, and
 * back only leaves the screen once it is hidden.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.Arrays;
import java.util.function.Consumer;

import app.binding.ImageOnlyBinding;
import app.binding.PhotoPreviewBinding;
import com.bumptech.glide.request.target.CustomTarget;
import app.ui.titlebar.TitleBar;
import com.bumptech.glide.request.transition.Transition;
import utils.ImageLoader;

public class ReceiptVoucherActivity extends BaseActivity<PhotoPreviewBinding> {

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        final ReceiptVoucherActivity self = this;
        new TitleBar(self)
                .setLeftIcon(R.mipmap.icon_back)
                .setLeftClickListener(v -> self.onCloseClick(v))
                .setTitle("签收凭证");
    }

    @Override
    public PhotoPreviewBinding createBinding() {
        return PhotoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // close the full-size preview first
        if(this.binding.rootLayout.getVisibility()== View.VISIBLE){
            this.binding.rootLayout.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each comma-separated entry becomes one thumbnail, added to toolbarLayout in the order
        // given; "a.jpg,b.jpg" produces two.
        String[] photos = this.getIntent().getStringExtra("url").split(",");
        Arrays.stream(photos).forEach(new Consumer<String>() {
            @Override
            public void accept(String path) {
                ImageOnlyBinding itemBinding = ImageOnlyBinding.inflate(ReceiptVoucherActivity.this.getLayoutInflater());
                // A CustomTarget is used so the size can be set from the drawable's intrinsic size
                // before it is shown as the background.
                Glide.with(ReceiptVoucherActivity.this)
                        .load(path)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                // fixed 200dp height, width keeps the image's aspect ratio
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.iconView.getLayoutParams();
                                layoutParams.height = ScreenUtil.getPxByDp(200);
                                // Width equals 200 times width over height, in dp; a 400x300 image
                                // gets about 266.7dp, a 300x600 image gets 100dp.
                                layoutParams.width = ScreenUtil.getPxByDp((float) ((((double) drawable.getIntrinsicWidth()) * 1.0d / ((double) drawable.getIntrinsicHeight())) * 200.0d));
                                itemBinding.iconView.setLayoutParams(layoutParams);
                                itemBinding.iconView.setBackground(drawable);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {

                            }
                        });
                itemBinding.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReceiptVoucherActivity.this.binding.rootLayout.setVisibility(View.VISIBLE);
                        // The full-size view loads the path again instead of reusing the thumbnail
                        // drawable.
                        ImageLoader.loadImage(path,ReceiptVoucherActivity.this.binding.photoView);
                    }
                });
                ReceiptVoucherActivity.this.binding.toolbarLayout.addView(itemBinding.getRoot());
            }
        });
        this.binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiptVoucherActivity.this.binding.rootLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
