/*
 * Lets the user create or edit one product (name, declared price, quantity, image) and hands the
 * result back to the caller as a BoxProductModel under the "model" extra. onCreate reads the
 * "type" extra into editMode, wires the quantity buttons, the price input limiter and the image
 * picker, and in mode 2 prefills every field from the passed model. The title bar's right action
 * runs submit, which validates the input and then calls updateProduct directly or goes through
 * uploadImage first, which forwards the server path to addProduct or updateProduct. Each request
 * shows loadingPopup and dismisses it in its subscriber; on success the screen sets RESULT_OK and
 * finishes.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.api.ApiRequests;
import app.binding.SearchBarBinding;
import selector.PictureSelectorHelper;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.modules.me.model.ImageListModel;

import java.text.DecimalFormat;
import java.util.List;

import network.ProgressSubscriber;

import utils.DecimalInputLimiter;
import utils.ImageLoader;

public class ContainerConsolidationProductAddActivity extends BaseActivity<SearchBarBinding> {

    /**
     * Copied from the "type" extra in onCreate; only the value 2 selects edit behaviour, and every
     * other value is treated as adding a new product.
     */
    public Integer editMode = 0;
    /**
     * Set only in edit mode from the "model" extra; updateProduct reads its id, so it must be
     * non-null whenever an update is sent.
     */
    public BoxProductModel editProduct;
    /**
     * Holds either a local path from the picker or, in edit mode, the existing image URL; the
     * delete icon clears it to empty, which submit rejects. A value starting with "http" counts as
     * already uploaded.
     */
    public String imagePath;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public SearchBarBinding createBinding() {
        return SearchBarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();

        // The title reads the "type" extra again, so 2 gives the edit title and any other value
        // the add title.
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(v -> finish())
                .setRightTextColor(Color.parseColor("#28459A"))
                .setRightText("保存")
                .setRightClickListener(v -> submit())
                .setTitle(getIntent().getIntExtra("type", 0) == 2 ? "编辑" : "新增");
    }

    /**
     * type 0 adds one and any other value subtracts one. A result of 0 is raised back to 1, so
     * decrementing from 1 stays at 1, but negatives are not clamped: from -3 a decrement gives -4.
     * Empty or unparseable text falls into the catch and resets to "1".
     */
    public final void changeQuantity(Integer type) {
        try {
            Integer value = Integer.valueOf(binding.secondInput.getText().toString());
            if (type == 0) {
                value += 1;
            } else {
                value -= 1;
            }
            if (value == 0) {
                value = 1;
            }
            binding.secondInput.setText(String.valueOf(value));
            // Puts the caret after the last digit of the new value.
            binding.secondInput.setSelection(String.valueOf(value).length());
        } catch (Exception ex) {
            binding.secondInput.setText("1");
        }
    }

    /**
     * The response body is not read for data; the returned model is built from the arguments. Its
     * id is the current epoch milliseconds as a string, so it won't match any existing row in the
     * caller's list. The toast shows the server message whether or not the call succeeded.
     */
    public final void addProduct(String name, String price, String quantity, String imagePath) {
        loadingPopup.show();

        ProgressSubscriber subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse response) {
                loadingPopup.dismiss();
                if (response.isOk()) {
                    BoxProductModel model = new BoxProductModel();
                    model.setId(System.currentTimeMillis() + "");
                    model.setCllProductName(name);
                    model.setCllProductImgUrl(imagePath);
                    model.setCllProductDeclared(price);
                    // submit has already checked that quantity parses to a positive int, so this
                    // parse does not throw on that path.
                    model.setCllProductNum(Integer.parseInt(quantity));
                    Intent intent = new Intent();
                    intent.putExtra("model", model);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                showToast(response.getRespMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Without this dismiss the popup would stay up after a failed request.
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.createCllProduct(name, price, quantity, imagePath).subscribe(subscriber);
    }

    /**
     * Sends the update keyed by editProduct's id and returns a model that reuses the same id, so
     * the caller can find and replace the existing row.
     */
    public final void updateProduct(String name, String price, String quantity, String imagePath) {
        loadingPopup.show();

        ProgressSubscriber subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse response) {
                loadingPopup.dismiss();
                if (response.isOk()) {
                    BoxProductModel model = new BoxProductModel();
                    model.setId(editProduct.getId());
                    model.setCllProductName(name);
                    model.setCllProductImgUrl(imagePath);
                    // Normalises the declared price to two decimals: "12.5" becomes "12.50" and
                    // "3" becomes "3.00".
                    model.setCllProductDeclared(new DecimalFormat("0.00").format(Double.valueOf(price)));
                    model.setCllProductNum(Integer.parseInt(quantity));
                    Intent intent = new Intent();
                    intent.putExtra("model", model);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                showToast(response.getRespMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.updateCllProduct(editProduct.getId(), name, price, quantity, imagePath).subscribe(subscriber);
    }

    /**
     * Checks name, price, quantity and image in that order and stops at the first failure with a
     * toast. Empty or unparseable quantity becomes 0 and fails the positive check, e.g. "abc"
     * gives 0 and is rejected. The price is only checked for being non-empty here.
     */
    public final void submit() {
        String name = binding.firstInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写产品名称");
            return;
        }
        String price = binding.thirdInput.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请填写产品申报价");
            return;
        }
        String quantity = binding.secondInput.getText().toString();
        int quantityValue;
        try {
            quantityValue = TextUtils.isEmpty(quantity) ? 0 : Integer.parseInt(quantity);
        } catch (NumberFormatException ex) {
            quantityValue = 0;
        }
        if (quantityValue <= 0) {
            showToast("产品数量必须大于0");
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            showToast("请添加产品图片");
            return;
        }
        if (editMode == 2) {
            // 编辑模式
            if (imagePath.startsWith("http")) {
                // An http path is the unchanged remote image, so the upload is skipped.
                updateProduct(name, price, quantity, imagePath);
            } else {
                // 先上传图片
                uploadImage(name, price, quantity, imagePath);
            }
        } else {
            // 先上传图片
            uploadImage(name, price, quantity, imagePath);
        }
    }

    /**
     * Uploads the local file, then chains into update or add with the returned server path, so the
     * product is saved with that path instead of the local one. The popup is dismissed before the
     * chained call shows it again.
     */
    public final void uploadImage(String name, String price, String quantity, String filePath) {

        loadingPopup.show();

        ProgressSubscriber subscriber = new ProgressSubscriber<ImageListModel>(this) {
            @Override
            public void onNext(ImageListModel response) {
                loadingPopup.dismiss();
                if (editMode == 2) {
                    updateProduct(name, price, quantity, response.getPath());
                } else {
                    addProduct(name, price, quantity, response.getPath());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.uploadImage(filePath).subscribe(subscriber);
    }

    /**
     * requestCode and resultCode are not checked; any non-null data is read as a picker result. If
     * several paths come back, each is loaded into the same view and imagePath keeps the last one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List<String> paths = PictureSelectorHelper.getSelectedPaths(data);
            for (String path : paths) {
                imagePath = path;
                ImageLoader.loadRoundedImage(ContainerConsolidationProductAddActivity.this, path, binding.trailingIcon, 5);
            }
            if (binding.leadingIcon.getVisibility() == View.GONE) {
                binding.leadingIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra gives 0, i.e. add mode.
        editMode = intent.getIntExtra("type", 0);

        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change and passes the field and 10 to DecimalInputLimiter.
                DecimalInputLimiter.limitInput(binding.thirdInput, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // textField2 increments and textField3 decrements the quantity.
        binding.textField2.setOnClickListener(view -> {
            changeQuantity(0);
        });

        binding.textField3.setOnClickListener(view -> {
            changeQuantity(1);
        });

        // Clearing imagePath here makes submit require a new image before saving.
        binding.leadingIcon.setOnClickListener(view -> {
            imagePath = "";
            binding.leadingIcon.setVisibility(View.GONE);
            binding.trailingIcon.setImageResource(0);
        });

        binding.trailingIcon.setOnClickListener(view -> {
            // The picker opens only when checkStoragePermission returns true; a later grant for
            // request code 101 opens it from onRequestPermissionsResult.
            if (BaseApp.getInstance().checkStoragePermission(this)) {
                BaseApp.getInstance().openImagePicker(this, 1, false, 101);
            }
        });

        // Prefilling imagePath with the stored URL lets submit skip the upload when the image is
        // not changed.
        if (editMode == 2) {
            editProduct = (BoxProductModel) intent.getSerializableExtra("model");
            binding.firstInput.setText(editProduct.getCllProductName());
            binding.thirdInput.setText(editProduct.getCllProductDeclared() + "");
            binding.secondInput.setText(editProduct.getCllProductNum() + "");
            ImageLoader.loadRoundedImage(this, editProduct.getCllProductImgUrl(), binding.trailingIcon, 5);
            binding.leadingIcon.setVisibility(View.VISIBLE);
            imagePath = editProduct.getCllProductImgUrl();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 101 is handled here: a first result of granted opens the picker, while a
        // denied, null or empty result shows a toast. Other codes go to super.
        switch (requestCode) {
            case 101:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BaseApp.getInstance().openImagePicker(this, 1, false, 101);
                } else {
                    showToast("拒绝获取权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
