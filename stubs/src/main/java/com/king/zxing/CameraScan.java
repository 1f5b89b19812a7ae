/*
 * Stand-in for ZXingLite 2.x's CameraScan (com.king.zxing.CameraScan), whose CameraX camera is
 * not served. It keeps the settings and the analyzer the screen gives it; with no camera there are
 * no frames, so no scan result ever arrives (picking a QR image from the gallery still works).
 */
package com.king.zxing;

import app.scan.decode.FrameDecoder;

public class CameraScan {
    private boolean playBeep;
    private boolean vibrate;
    private boolean needTouchZoom;
    private boolean analyzeImage = true;
    private FrameDecoder analyzer;

    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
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

    public void release() {
    }
}
