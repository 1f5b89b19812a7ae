/*
 * Web page screen built on AgentWeb. The launching intent carries the URL; onCreate loads it into
 * the container and registers a JavaScript bridge. The WebViewClient refreshes the native title
 * bar each time a page finishes loading. Back navigation walks the web history before closing the
 * screen, and pause and resume are forwarded to the web view. While paused, the screen holds
 * transient audio focus, which it gives up again on resume or destroy.
 */
package com.galsaren.edaycome.modules.h5web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import jsbridge.AndroidInterface;
import pub.devrel.easypermissions.EasyPermissions;
import app.ui.titlebar.TitleBar;

import java.util.List;

public class H5WebActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public AgentWeb agentWeb;
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public String paymentId = "";
    public RelativeLayout barLayout;
    public TitleBar titleBar;
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reads the URL that launched the screen, not the page just loaded. A showBar=false in
            // the first URL therefore hides the bar for every later page too.
            if (getIntent().getStringExtra("url").contains("showBar=false")){
                barLayout.setVisibility(View.GONE);
                return;
            }
            barLayout.setVisibility(View.VISIBLE);
            url.contains("back2App");

            // The title comes from the finished page, and the click listener is set again on every
            // page load.
            String title = view.getTitle();
            titleBar.setTitle(title)
                    .setLeftIcon(R.mipmap.return_icon)
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Goes one step back in web history, and closes the screen only when
                            // there is no history left.
                            if (!agentWeb.back()) {
                                finish();
                            }
                        }
                    });
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Starts the screen with only the url extra, so paymentId stays as the empty string.
     */
    public static void redirectTo(Context context, String url) {
        Log.e("redirectTo: ", url);
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Uses request code 111. Because onCreate sets RESULT_OK up front, the caller sees RESULT_OK
     * unless something later changes the result.
     */
    public static void redirectForResult(Activity context, String url) {
        Log.e("redirectTo: ", url);
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra("url", url);
        context.startActivityForResult(intent, 111);
    }

    @Override
    public void onBackPressed() {
        // agentWeb may still be null if back is pressed before onCreate has built it.
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        LinearLayout container = findViewById(R.id.container);
        barLayout = findViewById(R.id.barLayout);
        // The paymentId extra is optional, and neither redirect helper sets it.
        if (getIntent().getStringExtra("paymentId") != null) {
            paymentId = getIntent().getStringExtra("paymentId");
        }
        // titleBar and barLayout must be assigned before go() starts loading, because
        // onPageFinished uses both of them.
        titleBar = new TitleBar(this);
        setStatusBarLightMode(false);
        // The two -1 values are MATCH_PARENT, so the web view fills the container.
        agentWeb = AgentWeb.with(this)//传入AgentnWeb 的父控件
                .setAgentWebParent(container, new FrameLayout.LayoutParams(-1, -1))
                //同时，指定进度条的颜色
                .useDefaultIndicator(Color.parseColor("#000000"), 1)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(new WebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(getIntent().getStringExtra("url")); //WebView载入该url地址的页面并显示。
        // Page scripts reach the bridge under the name android. The bridge shares this screen's
        // titleBar and paymentId.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb
                , this, titleBar, paymentId));
        // Applies the page's viewport width and zooms out so the whole width fits on screen.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void onDestroy() {
        // Releases focus still held from onPause if onResume never ran after it.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        agentWeb.getWebLifeCycle().onDestroy(); //生命周期接口，销毁
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Each pause stores a fresh manager and a no-op listener, then requests transient focus
        // for the music stream. onResume and onDestroy release it with that same listener.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };

        audioManager.requestAudioFocus(focusChangeListener
                , AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Skipped on the first resume after creation, because no pause has requested focus yet.
        // Clearing the field keeps onDestroy from releasing focus a second time.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
            audioManager = null;
        }
        agentWeb.getWebLifeCycle().onResume(); //生命周期接口，恢复
        super.onResume();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
