/*
 * Collects a feedback category, a text body and at most one uploaded image, then posts them to the
 * server. Four tabs pick the category, stored as feedbackType 1–4. The add button checks storage
 * permission and opens a single-image gallery picker. The picked image is uploaded right away, and
 * the server path is stored in imagePaths next to a preview view in imageContainer. The preview's
 * delete button removes both the view and the path. Submit requires non-empty text, and the images
 * are optional.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.ui.titlebar.TitleBar;
import com.bumptech.glide.Glide;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.customview.CustomImageLayout;
import com.galsaren.edaycome.modules.me.model.ImageListModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import response.ApiResponse;
import network.ProgressSubscriber;
import utils.DoubleClickUtils;
import toast.ToastUtils;
import selector.PictureSelectorHelper;
import com.luck.picture.lib.config.SelectMimeType;
import engine.GlideEngine;
import fileengine.OutputFileEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout imageContainer;
    public ImageView addImageButton;
    public TextView typeTabOne;
    public TextView typeTabTwo;
    public TextView typeTabThree;
    public TextView typeTabFour;
    public EditText contentInput;
    /**
     * Starts at 1. After an upload it is recomputed as 1 minus the number of stored paths, and
     * each delete increments it.
     */
    public int remainingImageSlots = 1;
    /**
     * Server paths in the same order as the preview views in imageContainer. The delete handler
     * relies on this order to remove the matching entry.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Category code sent with the submission. It matches whichever tab is selected, and the
     * default of 1 agrees with the first tab being preselected in onCreate.
     */
    public int feedbackType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this).setLeftIcon(R.mipmap.back).setLeftClickListener(view -> finish()).setTitle("意见反馈");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageContainer = findViewById(R.id.feedback_image_container);
        addImageButton = findViewById(R.id.feedback_add_image);
        typeTabOne = findViewById(R.id.feedback_type_1);
        typeTabTwo = findViewById(R.id.feedback_type_2);
        typeTabThree = findViewById(R.id.feedback_type_3);
        typeTabFour = findViewById(R.id.feedback_type_4);
        contentInput = findViewById(R.id.feedback_content_et);
        Button submitButton = findViewById(R.id.feedback_submit_btn);

        // 默认选中第一个类型
        typeTabOne.setSelected(true);

        // 设置点击监听
        typeTabOne.setOnClickListener(this);
        // All four tabs share this activity's onClick, which keeps exactly one of them selected.
        typeTabTwo.setOnClickListener(this);
        typeTabThree.setOnClickListener(this);
        typeTabFour.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_type_1:
                typeTabOne.setSelected(true);
                typeTabTwo.setSelected(false);
                typeTabThree.setSelected(false);
                typeTabFour.setSelected(false);
                feedbackType = 1;
                break;
            case R.id.feedback_type_2:
                typeTabOne.setSelected(false);
                typeTabTwo.setSelected(true);
                typeTabThree.setSelected(false);
                typeTabFour.setSelected(false);
                feedbackType = 2;
                break;
            case R.id.feedback_type_3:
                typeTabOne.setSelected(false);
                typeTabTwo.setSelected(false);
                typeTabThree.setSelected(true);
                typeTabFour.setSelected(false);
                feedbackType = 3;
                break;
            case R.id.feedback_type_4:
                typeTabOne.setSelected(false);
                typeTabTwo.setSelected(false);
                typeTabThree.setSelected(false);
                typeTabFour.setSelected(true);
                feedbackType = 4;
                break;
            // Both the add and submit cases are guarded against fast double taps, so repeated taps
            // cannot open two pickers or send two submissions.
            case R.id.feedback_add_image:
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // If permission is missing, checkStoragePermission has already requested it. The
                // picker then opens from onRequestPermissionsResult.
                if (checkStoragePermission()) {
                    openImagePicker(remainingImageSlots);
                }
                break;
            case R.id.feedback_submit_btn:
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                String content = contentInput.getText().toString().trim();
                // Empty or whitespace-only text shows the stored toast string and sends nothing.
                // Images are not required, so imagePaths may be empty.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.b(getString(R.string.toast_feedback_name));
                } else {
                    submitFeedback(contentInput.getText().toString().trim(), imagePaths);
                }
                break;
        }
    }

    /**
     * 打开系统图库
     */
    public final void openImagePicker(int maxCount) {
        // Opens the gallery for exactly one image. The camera is allowed, preview and compression
        // are on, the scale is 0.8, and output files go through the app's file provider authority.
        // Results come back to onActivityResult under code 101.
        PictureSelectorHelper.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setCameraEnabled(true)
                .setPreviewEnabled(true)
                .setOutputFileEngine(new OutputFileEngine(true, "com.galsaren.edaycome.fileprovider"))
                .setCompressEnabled(true)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageScale(0.8f)
                .setImageEngine(new GlideEngine()).forResult(101);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no intent, so there is nothing to read.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 101:
                // Each returned local path is uploaded separately. Its preview appears only after
                // the server answers.
                List<String> pathList = PictureSelectorHelper.obtainResults(data);
                for (String path : pathList) {
                    uploadImage(path);
                }
                break;
        }
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback(String content, List<String> imgPaths) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                loadingPopup.dismiss();
                ToastUtils.b(response.getRespMsg());
                // RESULT_OK lets the screen that opened this one know that feedback was actually
                // sent before it finishes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.submitFeedback(feedbackType, content, imgPaths).subscribe(subscriber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unlike the certification screen, the base handler runs first for every request code.
        // Only code 101 then reopens the picker on a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker(remainingImageSlots);
                } else {
                    showToast("拒绝获取权限");
                }
                break;
        }
    }

    /**
     * 查看存储权限
     */
    public final boolean checkStoragePermission() {
        // Only the read permission is checked, but both read and write are requested together
        // under code 101. The method returns false so the caller does not open the picker yet.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            return false;
        }
        return true;
    }

    public final void uploadImage(String imagePath) {
        loadingPopup.show();
        ProgressSubscriber<ImageListModel> subscriber = new ProgressSubscriber<ImageListModel>(this) {
            @Override
            public void onNext(ImageListModel imageListModel) {
                loadingPopup.dismiss();
                // On success a new preview view is added, loaded from the returned server path,
                // and the path is appended. For example, one image makes the size 1, so
                // remainingImageSlots becomes 0 and the add button is hidden.
                CustomImageLayout layout = new CustomImageLayout(FeedbackActivity.this);
                Glide.with(BaseApp.getInstance()).load(imageListModel.getPath()).into(layout.getIv_img());
                imageContainer.addView(layout);
                imagePaths.add(imageListModel.getPath());
                remainingImageSlots = 1 - imagePaths.size();
                if (imagePaths.size() >= 1) {
                    addImageButton.setVisibility(View.GONE);
                }
                // Delete listeners are rebound on every child after each upload, so all previews
                // share the same removal logic.
                for (int i = 0; i < imageContainer.getChildCount(); i++) {
                    CustomImageLayout imageLayout = (CustomImageLayout) imageContainer.getChildAt(i);
                    imageLayout.getIv_delete().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("移除: ", ((ViewGroup) imageLayout.getParent()).indexOfChild(imageLayout) + "");
                            // The index is looked up at click time from the view's current
                            // position. Removing that index from imagePaths keeps the list aligned
                            // with the remaining views. Deleting the only image removes index 0,
                            // shows the add button again and brings the slots back to 1.
                            imagePaths.remove(((ViewGroup) imageLayout.getParent()).indexOfChild(imageLayout));
                            imageContainer.removeView(imageLayout);
                            addImageButton.setVisibility(View.VISIBLE);
                            remainingImageSlots++;
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.uploadImage(imagePath).subscribe(subscriber);
    }

}
