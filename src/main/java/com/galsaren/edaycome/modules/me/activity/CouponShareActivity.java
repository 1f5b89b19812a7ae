/*
 * Builds a share page for the signed-in user: onCreate formats the user's id into an H5 invitation
 * link, draws it as a QR bitmap and wires the save and share buttons. Saving and sharing run on a
 * small thread pool. Before its work, each tap stores a pendingAction code so that
 * onRequestPermissionsResult can replay the same work once storage permission is granted under
 * request code 101. The share button opens a SharePopup with three options: two save the QR and
 * share it to one of two ShareHelper targets, and one copies the link to the clipboard. onDestroy
 * recycles the QR bitmap.
 */
package com.galsaren.edaycome.modules.me.activity;

import com.galsaren.edaycome.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.xpopup.SharePopup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.api.ServerUrls;
import app.binding.CouponShareBinding;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.ImageUtils;
import utils.QrCodeUtils;
import utils.ShareHelper;

public class CouponShareActivity extends BaseActivity<CouponShareBinding> {
    
    @Override
    public int getLayoutId() {
        return 0;
    }
    /**
     * The %s is filled with the user id in onCreate; for id 42 the link becomes the H5 base URL
     * followed by activity?parentId=42, and that exact text is both QR-encoded and copied to the
     * clipboard.
     */
    public static final String SHARE_URL = ServerUrls.getH5Url() + "activity?parentId=%s";
    
    
    /**
     * Kept as a field so onDestroy can recycle it; it is the same bitmap shown in qrImage.
     */
    public Bitmap qrBitmap;
    
    /**
     * Created in onCreate; every save and share task runs here rather than on the main thread.
     * With 2 core threads, at most 5 threads and a queue of 3, a ninth task submitted while eight
     * are still pending is rejected with RejectedExecutionException under AbortPolicy.
     */
    public ExecutorService executor = null;
    /**
     * Codes: 0 save only, 1 save then share with type 0, 2 save then share with type 1; read only
     * by onRequestPermissionsResult, and since nothing resets it, a later grant replays the last
     * action tapped.
     */
    public int pendingAction = -1;          // 记录待执行的操作
    public String shareText;
    
    private void onBackClick(View view) {
        finish();
    }
    
    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
            .setLeftIcon(R.mipmap.ic_back)
            .setLeftClickListener(this::onBackClick)
            .setTitle("");
    }
    
    @Override
    public CouponShareBinding createBinding() {
        return CouponShareBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //核心线程2个，最大5个，空闲回收1秒，任务队列容量3
        executor = new ThreadPoolExecutor(
            2, 5, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(3),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy()
        );
        // Reads the cached user from BaseApp; its id goes into the link, so each user gets a
        // different QR code.
        UserModel userModel = BaseApp.getInstance().getUserModel();
        shareText = String.format(SHARE_URL, userModel.getId());
        // Encodes the full link text into a 490 by 490 pixel bitmap.
        qrBitmap = QrCodeUtils.createQrBitmap(shareText, 490, 490);
        
        binding.qrImage.setImageBitmap(qrBitmap);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            // Captures the qrImage view into the album; the permission callback repeats the same
            // call itself rather than calling this helper.
            private void saveToAlbum() {
                ImageUtils.saveViewToAlbum(CouponShareActivity.this, getWindow(), binding.qrImage, false);
            }
            
            @Override
            public void onClick(View v) {
                // Set before checking permission so a later grant in onRequestPermissionsResult
                // repeats this save; when permission is already held the save is queued on the
                // executor right away.
                pendingAction = 0; // 保存到相册
                //先判断有没有存储权限
                if (BaseApp.getInstance().checkStoragePermission(CouponShareActivity.this)) {
                    //有
                    executor.execute(() -> saveToAlbum());
                }
            }
        });
        // Unlike the save button, this sets no pendingAction before its own permission check; the
        // action code is recorded only when an option is picked inside the popup.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.先判断有没有内存权限
                if (BaseApp.getInstance().checkStoragePermission(CouponShareActivity.this)) {
                    //如果有
                    SharePopup sharePopup;
                    // The listener receives the index of the option picked in the popup: 0 and 1
                    // save the QR and then share it, 2 copies the link.
                    sharePopup = new SharePopup(CouponShareActivity.this, new SharePopup.ShareOptionListener() {
                        @Override
                        public void onOptionSelected(int type) {
                            switch (type) {
                                case 0:
                                    // Recorded before the second permission check, so a later
                                    // grant replays save-and-share with ShareHelper type 0.
                                    pendingAction = 1;
                                    //判断存储权限
                                    if (BaseApp.getInstance().checkStoragePermission(CouponShareActivity.this)) {
                                        //有
                                        executor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Saves the QR view, turns the returned Uri into a
                                                // file path and shares that file; the three calls
                                                // must run in this order because each uses the
                                                // previous result.
                                                Uri uri = ImageUtils.saveViewToAlbum(CouponShareActivity.this, getWindow(), binding.qrImage, true);
                                                String path = ImageUtils.uriToFilePath(CouponShareActivity.this, uri);
                                                ShareHelper.shareImage(CouponShareActivity.this, 0, path);
                                            }
                                        });
                                    }
                                    break;
                                case 1:
                                    // Same flow as option 0 but shared with ShareHelper type 1,
                                    // and replayed as pendingAction 2.
                                    pendingAction = 2;
                                    if (BaseApp.getInstance().checkStoragePermission(CouponShareActivity.this)) {
                                        //有
                                        executor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                //保存到相册
                                                Uri uri = ImageUtils.saveViewToAlbum(CouponShareActivity.this, getWindow(), binding.qrImage, true);
                                                String path = ImageUtils.uriToFilePath(CouponShareActivity.this, uri);
                                                ShareHelper.shareImage(CouponShareActivity.this, 1, path);
                                            }
                                        });
                                    }
                                    break;
                                case 2: //复制链接
                                    // Puts the plain link text, not the QR image, on the system
                                    // clipboard with no label.
                                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText(null, shareText);
                                    clipboardManager.setPrimaryClip(clipData);
                                    if (clipboardManager.hasPrimaryClip()) {
                                        //取出剪切板中的内容
                                        clipboardManager.getPrimaryClip().getItemAt(0).getText();
                                    }
                                    ToastUtils.show("");
                                    break;
                            }
                        }
                    });
                    
                    // popupBuilder is created on first use and then reused across taps.
                    if (popupBuilder == null) {
                        popupBuilder = new XPopup.Builder(CouponShareActivity.this);
                    }
                    popupBuilder.asCustom(sharePopup).show();
                }
            }
        });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixel memory when the page closes; the null check and reset make a
        // second pass do nothing.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled here; any other code is passed to the base class.
        switch (requestCode) {
            case 101:
                // Requires a non-empty result whose first entry is granted; an empty array, as
                // Android returns when the request is interrupted, falls to the toast branch.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Replays the action stored by the last tap, using the same calls as the click
                    // handlers; while pendingAction is still -1 nothing has been tapped and
                    // nothing runs.
                    if (pendingAction == 0) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                ImageUtils.saveViewToAlbum(CouponShareActivity.this, getWindow(), binding.qrImage, false);
                            }
                        });
                    } else if (pendingAction == 1) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Uri uri = ImageUtils.saveViewToAlbum(CouponShareActivity.this, getWindow(), binding.qrImage, true);
                                ShareHelper.shareImage(CouponShareActivity.this, 0, ImageUtils.uriToFilePath(CouponShareActivity.this, uri));
                            }
                        });
                    } else if (pendingAction == 2) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Uri uri = ImageUtils.saveViewToAlbum(CouponShareActivity.this, getWindow(), binding.qrImage, true);
                                ShareHelper.shareImage(CouponShareActivity.this, 1, ImageUtils.uriToFilePath(CouponShareActivity.this, uri));
                            }
                        });
                    }
                } else {
                    showToast("");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
