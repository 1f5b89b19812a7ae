/*
 * Stand-in for ZXingLite 2.x's CameraScan (com.king.zxing.CameraScan), whose CameraX camera is
 * not served. The camera is a device: whoever plays it (a test) hands frames to onFrame. While
 * analysis is on, each frame goes through the screen's analyzer with the screen's orientation, and
 * a found code reaches the screen's onScanResultCallback on the main thread, as with the library.
 */
package com.king.zxing;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.Result;

import app.scan.decode.FrameDecoder;
import camera.ImageFrame;

public class CameraScan {
    private final CaptureActivity activity;
    private FrameDecoder analyzer;
    private boolean analyzeImage = true;

    public CameraScan(CaptureActivity activity) {
        this.activity = activity;
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        return this;
    }

    public CameraScan setNeedTouchZoom(boolean needTouchZoom) {
        return this;
    }

    public CameraScan setAnalyzer(FrameDecoder analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public void startCamera() {
    }

    /** A frame from the camera. */
    public void onFrame(ImageFrame frame) {
        if (!analyzeImage || analyzer == null) {
            return;
        }
        Result result = analyzer.decode(frame, activity.getResources().getConfiguration().orientation);
        if (result != null) {
            new Handler(Looper.getMainLooper()).post(() -> activity.onScanResultCallback(result));
        }
    }

    public void release() {
        analyzeImage = false;
    }
}
