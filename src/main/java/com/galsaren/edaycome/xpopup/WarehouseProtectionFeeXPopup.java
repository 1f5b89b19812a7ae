/*
 * Bottom sheet that hosts a web page inside popup_content and offers cancel and confirm buttons.
 * onCreate() builds a fresh AgentWeb each time and loads PushMsgHelper.lockUpChargeUrl. dismiss()
 * tears that web view down. Confirm calls the listener before closing, while cancel closes without
 * calling it.
 */
package com.galsaren.edaycome.xpopup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;

import app.ui.page.PushMsgHelper;

/**
 * 仓库保护费用等
 */
public class WarehouseProtectionFeeXPopup extends BottomPopupView{

    /**
     * Non-null only between onCreate() and dismiss().
     */
    public AgentWeb agentWeb;
    /**
     * AgentWeb.with() needs the Activity itself, not just a Context, which is why it is kept as
     * well as passed to super.
     */
    public Activity activity;
    public ProtectionFeeConfirmListener listener;

    public WarehouseProtectionFeeXPopup(Activity activity, ProtectionFeeConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_warehouse_protection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout linearLayout = findViewById(R.id.popup_content);
        // The WebView fills popup_content (-1 is MATCH_PARENT) and loads
        // PushMsgHelper.lockUpChargeUrl each time onCreate() runs.
        agentWeb = AgentWeb.with(activity)//传入Activity or Fragment
                .setAgentWebParent(linearLayout, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#000000"),1)// 使用默认进度条
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(new WebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(PushMsgHelper.lockUpChargeUrl); // WebView载入该url地址的页面并显示
        // Wide viewport honours the page's viewport tag, and overview mode zooms out so the page's
        // full width fits the popup.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // Cancel calls dismiss() without calling the listener, so the caller gets no signal.
        findViewById(R.id.popup_cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.updateGoUpload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so agentWeb is still set while it runs.
                listener.onClick();
                dismiss();
            }
        });

    }

    /**
     * Destroys the web view and drops the AgentWeb reference after super.dismiss(), so any later
     * use of agentWeb sees null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The null check lets dismiss() run a second time, or before onCreate(), without failing.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        agentWeb = null;
    }

    public interface ProtectionFeeConfirmListener {
        void onClick();
    }

}
