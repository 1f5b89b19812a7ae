/*
 * Stand-in for ZXingLite 2.x's CameraScan (com.king.zxing.CameraScan), whose CameraX camera is
 * not served. It takes the settings and the analyzer the screen gives it and uses none: with no
 * camera there are no frames, so no scan result ever arrives (picking a QR image from the gallery
 * still works).
 */
package com.king.zxing;

import app.scan.decode.FrameDecoder;

public class CameraScan {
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
        return this;
    }

    public CameraScan setAnalyzeImage(boolean analyze) {
        return this;
    }

    public void startCamera() {
    }

    public void release() {
    }
}
