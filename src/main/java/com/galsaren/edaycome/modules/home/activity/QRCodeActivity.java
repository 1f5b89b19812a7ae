/*
 * Scans QR codes with the camera through `CaptureActivity`, or from pictures chosen in the
 * gallery, and sends the decoded text to other screens. `initUI` sets up a `ZxingFrameDecoder` for
 * full-area scanning. Each live result reaches `handleScanText`, which uses `codeHandled` to act
 * only once: it stops analysis, posts the text on the `LiveEventBus` channel "BINDING_PARENT" and
 * finishes. For gallery pictures, `onActivityResult` downsamples each image (bounds first via
 * `decodeBounds`, then pixels via `decodeBitmap`), runs `QRCodeReader` on it, and on success posts
 * to the same channel and finishes. `resetHandler` clears `codeHandled` and turns analysis back on
 * whenever it handles a message.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.king.zxing.CaptureActivity;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;

import app.scan.decode.ZxingFrameDecoder;
import selector.PictureSelectorHelper;
import scan.DecodeConfig;
import scan.DecodeFormats;
import utils.QrCodeHints;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class QRCodeActivity extends CaptureActivity {
    /**
     * Set once a scan has been accepted. While it is true, `handleScanText` ignores further
     * results.
     */
    public boolean codeHandled;
    public Handler resetHandler;

    public static boolean setCodeHandled(QRCodeActivity activity, boolean handled) {
        activity.codeHandled = handled;
        return handled;
    }

    /**
     * Returns null when the bitmap is null, or when ZXing throws any of its three decode
     * exceptions. The caller treats null as "no code in this image".
     */
    public static com.google.zxing.Result decodeQrFromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one packed colour int per pixel, `width * height` entries. `RGBLuminanceSource`
        // turns them into the grey levels that `GlobalHistogramBinarizer` thresholds.
        int[] pixelData = new int[width * height];
        bitmap.getPixels(pixelData, 0, width, 0, 0, width, height);

        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixelData);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        com.google.zxing.Result result = null;
        try {
            result = reader.decode(binaryBitmap, QrCodeHints.getDecodeHints());
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Makes two passes over the same URI. The first reads only the image size, and the second
     * decodes at the chosen sample size in `RGB_565`, which uses two bytes per pixel. It returns
     * null if the decode throws or yields nothing.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeBounds(context, imageUri, options);

        int inSampleSize = 1;
        // `inSampleSize` grows by 1 until each dimension divided by it is at most 1.4 times its
        // limit. The plain `<= req` test is already covered by the 1.4 test. Example: 4000x3000
        // with limits 300x800 needs 4000/s <= 420, which fails at s=9 (444) and passes at s=10
        // (400). If the bounds could not be read, the non-positive sizes pass at once and s stays
        // 1.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            if ((options.outWidth / inSampleSize <= reqWidth || options.outWidth / inSampleSize <= reqWidth * 1.4) &&
                (options.outHeight / inSampleSize <= reqHeight || options.outHeight / inSampleSize <= reqHeight * 1.4)) {
                break;
            }
            inSampleSize++;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap resultBitmap = null;
        try {
            resultBitmap = decodeBitmap(context, imageUri, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return resultBitmap;
    }

    /**
     * Only `content` and `file` URIs are opened through the `ContentResolver`. Any other scheme is
     * just logged, leaving `outOptions` untouched.
     */
    public static void decodeBounds(Context context, Uri uri, BitmapFactory.Options outOptions) {
        String scheme;
        if (uri == null) return;
        scheme = uri.getScheme();

        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(stream, null, outOptions);
            } catch (Exception e) {
                Log.w("resolveUri", "Unable to open content: " + uri, e);
            } finally {
                // The stream is closed in `finally`, so it is released even when opening or
                // decoding throws.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e2) {
                        Log.w("resolveUri", "Unable to close content: " + uri, e2);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.w("resolveUri", "Unable to close content: " + uri);
        } else {
            Log.w("resolveUri", "Unable to close content: " + uri);
        }
    }

    /**
     * Returns null for a null URI, for a scheme other than `content` or `file`, or when opening or
     * decoding fails. Otherwise it returns what `BitmapFactory.decodeStream` produced with the
     * given options.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options outOptions) {
        String scheme;
        if (uri == null) return null;

        Bitmap resultBitmap = null;
        scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                resultBitmap = BitmapFactory.decodeStream(stream, null, outOptions);
            } catch (Exception e) {
                Log.w("resolveUriForBitmap", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e2) {
                        Log.w("resolveUriForBitmap", "Unable to close content: " + uri, e2);
                    }
                }
            }
        } else {
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                Log.w("resolveUriForBitmap", "Unable to close content: " + uri);
            } else {
                Log.w("resolveUriForBitmap", "Unable to close content: " + uri);
            }
        }

        return resultBitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initUI() {
        super.initUI();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).navigationBarEnable(false).init();
        // The decode config is built first and then wrapped in the `ZxingFrameDecoder` analyzer.
        // The scanner is set to beep, not vibrate, and to allow touch zoom.
        DecodeConfig config = new DecodeConfig();
        config.setLuminanceInvert(true);
        config.setHints(DecodeFormats.SCAN_HINTS).setFullAreaScan(true).setAreaRectRatio(0.8f);
        getCameraScan().setPlayBeep(true).setVibrate(false).setNeedTouchZoom(true).setAnalyzer(new ZxingFrameDecoder(config));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeActivity.this.finish();
            }
        });
        findViewById(R.id.ll_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens right away only if the permission check passes. Otherwise
                // `onRequestPermissionsResult` reopens it for request code 101.
                if (BaseApp.getInstance().checkPermissions(QRCodeActivity.this)) {
                    BaseApp.getInstance().openGallery(QRCodeActivity.this, 1, false, 101);
                }
            }
        });
        // Bound to the looper of the thread running `initUI`. Each message clears the handled flag
        // and resumes frame analysis, so scanning can accept a code again.
        resetHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setCodeHandled(QRCodeActivity.this, false);
                getCameraScan().setAnalyzeImage(true);
            }
        };
    }

    /**
     * The flag is set and analysis is stopped before posting, so a frame that arrives before
     * `finish` takes effect cannot post a second code.
     */
    public final void handleScanText(String verifyCode) {
        Log.e("verifyCode: ", verifyCode);
        if (!codeHandled) {
            codeHandled = true;
            getCameraScan().setAnalyzeImage(false);
            LiveEventBus.get("BINDING_PARENT").post(verifyCode);
            finish();
        }
    }

    @Override
    public boolean onScanResultCallback(com.google.zxing.Result result) {
        handleScanText(result.getText());
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns at once when there is no result data. Each picked URI is downsampled to about
        // 300x800 before decoding, which keeps the pixel array small.
        if (data == null) return;
        List<Uri> selection = PictureSelectorHelper.getUris(data);
        for (Uri uri : selection) {
            Bitmap sampledBitmap = decodeSampledBitmap(this, uri, 300, 800);
            com.google.zxing.Result qrResult = decodeQrFromBitmap(sampledBitmap);
            // Images with no readable code are skipped, and the loop moves on to the next
            // selection.
            if (qrResult == null) continue;

            LiveEventBus.get("BINDING_PARENT").post(qrResult.toString());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending reset messages so none runs against the destroyed activity, then
        // releases the handler.
        resetHandler.removeCallbacksAndMessages(null);
        resetHandler = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // Reopens the gallery only when a result array exists and its first entry is 0, which
            // is `PackageManager.PERMISSION_GRANTED`. Other request codes go to the superclass.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                BaseApp.getInstance().openGallery(this, 1, false, 101);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
