/*
 * Shows a shareable card for one consolidated container and lets the user save it as an image or
 * share it. onCreate first builds the share URL from the intent and the current user. It then
 * creates a small thread pool and wires the buttons, and loadContainerData fetches the container,
 * fills the card and ends by drawing a QR code of that URL. The save and share actions render
 * binding.container1 to an image on the pool. shareType records which action was requested, so
 * onRequestPermissionsResult can replay it after storage permission is granted.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.xpopup.SharePopup;

import app.api.ApiRequests;
import app.binding.ChatListItemBinding;
import network.ProgressSubscriber;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.ImageLoader;
import utils.ImageUtils;
import utils.QrCodeUtils;
import utils.ShareHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DistributionShareActivity extends BaseActivity<ChatListItemBinding> {

    public TitleBar titleBar;

    /**
     * Set only when the intent carries a "model" extra; loadContainerData uses whether it is null
     * to choose which request to send.
     */
    public ContainerConsolidationModel containerModel;

    public String containerId;
    public String shareId;

    /**
     * The link that is encoded into the QR code and copied to the clipboard. It holds the current
     * user's ID and the container ID, plus a shareId parameter when the screen was opened from a
     * share.
     */
    public String shareUrl;

    /**
     * Kept in a field so onDestroy can recycle it; each successful load assigns a new bitmap.
     */
    public Bitmap qrBitmap;

    /**
     * Runs the image saving off the main thread; it is created in onCreate before boundEvent wires
     * the click handlers that use it.
     */
    public ExecutorService executor = null;

    // 0: save to album, 1: share to target 0, 2: share to target 1
    public int shareType = -1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ChatListItemBinding createBinding() {
        return ChatListItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();

        // Kept in a field because onNext sets the title from the loaded container name.
        titleBar = new TitleBar(this)
                .setLeftIcon(R.drawable.login_out)
                .setLeftClickListener(this::onBackClick);
    }

    /**
     * Maps container type codes 1 and 2 to label text; any other code leaves typeText at its
     * initial value. The Integer is unboxed by the switch, so a null type throws
     * NullPointerException.
     */
    public final String containerTypeToText(Integer containerType) {
        String typeText = "";
        switch (containerType) {
            case 1:
                typeText = "";
                break;
            case 2:
                typeText = "";
                break;
        }
        return typeText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        UserModel userModel = BaseApp.getInstance().getUserModel();

        // The screen can be opened in two ways. A share link supplies the shareId and containerId
        // strings, while the normal path needs a Serializable "model" extra; without that extra,
        // containerModel is null and getId throws.
        if (intent.hasExtra("shareId")) {
            shareId = intent.getStringExtra("shareId");
            containerId = intent.getStringExtra("containerId");
            // The shareId parameter is appended after formatting, so the result is the user and
            // container link followed by &shareId= and the ID.
            shareUrl = String.format(PushMsgHelper.distributionShareUrl, userModel.getId(), containerId) + "&shareId=" + shareId;
        } else {
            containerModel = (ContainerConsolidationModel) intent.getSerializableExtra("model");
            containerId = containerModel.getId();
            shareUrl = String.format(PushMsgHelper.distributionShareUrl, userModel.getId(), containerId);
        }

        // The pool keeps 2 core threads and adds threads, up to 5, only once its 3-slot queue is
        // full. With 5 tasks running and 3 queued, another execute call is rejected by AbortPolicy
        // with RejectedExecutionException.
        executor = new ThreadPoolExecutor(2, 5,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(3),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

        // Order matters here: shareUrl is already set before loadContainerData runs, because its
        // success handler turns that URL into the QR code.
        boundEvent();

        loadContainerData();
    }

    private void boundEvent() {
        // Save-only action. shareType is set before the permission check, so a later grant in
        // onRequestPermissionsResult repeats this same save.
        binding.tvNewTextView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 0;
                if (BaseApp.getInstance().checkStoragePermission(DistributionShareActivity.this)) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            ImageUtils.saveViewToAlbum(DistributionShareActivity.this, getWindow(), binding.container1, false);
                        }
                    });
                }
            }
        });

        // Opens the share sheet once storage permission is held. Options 0 and 1 render the card
        // and pass its file path to ShareHelper as target 0 or 1, and option 2 copies shareUrl to
        // the clipboard.
        binding.tvNewTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApp.getInstance().checkStoragePermission(DistributionShareActivity.this)) {
                    SharePopup sharePopup = new SharePopup(DistributionShareActivity.this, new SharePopup.ShareOptionListener() {
                        @Override
                        public void onOptionSelected(int index) {
                            switch (index) {
                                case 0:
                                    shareType = 1;
                                    if (BaseApp.getInstance().checkStoragePermission(DistributionShareActivity.this)) {
                                        executor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Saving and sharing happen in the same pool task,
                                                // so sharing starts only after saveViewToAlbum has
                                                // returned the image's Uri, which is then converted
                                                // to a file path.
                                                Uri saveUri = ImageUtils.saveViewToAlbum(DistributionShareActivity.this, getWindow(), binding.container1, true);
                                                ShareHelper.shareImage(DistributionShareActivity.this, 0, ImageUtils.uriToFilePath(DistributionShareActivity.this, saveUri));
                                            }
                                        });
                                    }
                                    break;

                                case 1:
                                    shareType = 2;
                                    if (BaseApp.getInstance().checkStoragePermission(DistributionShareActivity.this)) {
                                        executor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                Uri saveUri = ImageUtils.saveViewToAlbum(DistributionShareActivity.this, getWindow(), binding.container1, true);
                                                ShareHelper.shareImage(DistributionShareActivity.this, 1, ImageUtils.uriToFilePath(DistributionShareActivity.this, saveUri));
                                            }
                                        });
                                    }
                                    break;
                                case 2:
                                    // Copies the plain-text share link; no image is rendered for
                                    // this option.
                                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText(null, shareUrl);
                                    cbm.setPrimaryClip(clipData);

                                    if (cbm.hasPrimaryClip()) {
                                        ClipData.Item itemAt = cbm.getPrimaryClip().getItemAt(0);
                                        itemAt.getText();
                                    }
                                    ToastUtils.show("");
                                    break;
                            }
                        }
                    });

                    // The builder is created on first use and reused for later popups.
                    if (popupBuilder == null) {
                        popupBuilder = new XPopup.Builder(DistributionShareActivity.this);
                    }
                    popupBuilder.asCustom(sharePopup).show();
                }
            }
        });
    }

    public final void loadContainerData() {

        // Shown before the request; both onNext and onError dismiss it.
        loadingPopup.show();

        ProgressSubscriber<ContainerConsolidationModel> subscriber = new ProgressSubscriber<ContainerConsolidationModel>(this) {
            @Override
            public void onNext(ContainerConsolidationModel container) {
                // 数据请求完毕，销毁对话框
                loadingPopup.dismiss();

                titleBar.setTitle(container.getContainerName());

                ImageLoader.loadImage(container.getCompanyLogo(), binding.groupOrderIcon);
                binding.tvNewTextView.setText(container.getCompanyName());
                binding.ivNewImageView4.setImageResource(ImageLoader.getPlaceholderRes(container.getCrossType()));
                binding.tvNewTextView7.setText(container.getContainerName());

                // Each badge is shown only when its flag equals 1; any other value hides it.
                binding.tvNewTextView5.setVisibility(container.getTaxStatus() == 1 ? View.VISIBLE : View.GONE);
                binding.tvNewTextView17.setText(containerTypeToText(container.getContainerType()));
                binding.tvNewTextView3.setVisibility(container.getSpecialPriceFlag() == 1 ? View.VISIBLE : View.GONE);
                binding.tvNewTextView13.setVisibility(container.getInsuranceStatus() == 1 ? View.VISIBLE : View.GONE);

                binding.tvNewTextView10.setText(String.format("", container.getEffectMin(), container.getEffectMax()));
                binding.tvNewTextView1.setText(container.getContainerRate());
                binding.tvNewTextView6.setText(container.getDeliveryTime());

                // When both prices are equal, only the sale price is shown. Otherwise the real
                // price is shown, with the sale price beside it struck through.
                if (container.getRealPrice().equals(container.getSalePrice())) {
                    binding.tvNewTextView16.setText(String.format("", container.getSalePrice()));
                    binding.tvNewTextView15.setVisibility(View.GONE);
                } else {
                    binding.tvNewTextView16.setText(String.format("", container.getRealPrice()));
                    binding.tvNewTextView15.setVisibility(View.VISIBLE);
                    binding.tvNewTextView15.setText(String.format("", container.getSalePrice()));
                    binding.tvNewTextView15.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

                binding.tvNewTextView4.setText(container.getStartPortName());
                binding.tvNewTextView12.setText(container.getEndPortName());

                // Drawn at 410 by 410 pixels from shareUrl, which onCreate set before this request
                // was made.
                qrBitmap = QrCodeUtils.createQrCode(shareUrl, 410, 410);
                binding.ivNewImageView5.setImageBitmap(qrBitmap);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);

        // A screen opened with a model sends an empty share ID; one opened from a share link
        // passes its shareId.
        if (containerModel != null) {
            ApiRequests.getContainerConsolidation("", containerId)
                    .subscribe(subscriber);
        } else {
            ApiRequests.getContainerConsolidation(shareId, containerId)
                    .subscribe(subscriber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 101 is handled here; any other code goes to the base class.
        switch (requestCode) {
            case 101:
                // Only the first result is checked. When it is granted, the action stored in
                // shareType is rerun on the pool; -1 or any other value does nothing.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (shareType == 0) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                ImageUtils.saveViewToAlbum(DistributionShareActivity.this, getWindow(), binding.container1, false);
                            }
                        });
                    } else if (shareType == 1) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Uri saveUri = ImageUtils.saveViewToAlbum(DistributionShareActivity.this, getWindow(), binding.container1, true);
                                ShareHelper.shareImage(DistributionShareActivity.this, 0, ImageUtils.uriToFilePath(DistributionShareActivity.this, saveUri));
                            }
                        });
                    } else if (shareType == 2) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Uri saveUri = ImageUtils.saveViewToAlbum(DistributionShareActivity.this, getWindow(), binding.container1, true);
                                ShareHelper.shareImage(DistributionShareActivity.this, 1, ImageUtils.uriToFilePath(DistributionShareActivity.this, saveUri));
                            }
                        });
                    }
                } else {
                    // A denial or an empty result only shows a toast, and shareType keeps its
                    // value.
                    showToast("");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled after the base teardown, and the field is cleared so the bitmap
        // cannot be recycled twice.
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
