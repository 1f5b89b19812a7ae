/*
 * Stand-in for ZXingLite 2.x's CaptureActivity (com.king.zxing.CaptureActivity), whose CameraX
 * preview is not served: it sets the layout from getLayoutId(), runs initUI() (which makes the
 * CameraScan and starts the stand-in camera) and releases the camera on destroy.
 */
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity {
    private CameraScan cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initUI();
    }

    public void initUI() {
        cameraScan = new CameraScan(this);
        cameraScan.startCamera();
    }

    public int getLayoutId() {
        return 0;
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    public boolean onScanResultCallback(Result result) {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }
}
