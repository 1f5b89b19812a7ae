/*
 * Hosts a web page in an AgentWeb view and keeps it usable when the soft keyboard opens. onCreate
 * requests camera and storage permissions, loads the URL passed in the "url" intent extra, and
 * exposes an AndroidInterface bridge to the page. It then attaches a SoftKeyboardFixer, which
 * shrinks the activity's root content view on each layout pass that finds a large keyboard. The
 * other lifecycle callbacks forward to AgentWeb, and the back key walks the page history before it
 * closes the activity.
 */
package com.galsaren.edaycome.modules.message;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import androidx.core.app.ActivityCompat;
import utils.ScreenUtils;
import jsbridge.AndroidInterface;

public class MessageActivity extends BaseActivity {
    public AgentWeb agentWeb;
    @Override
    public void onBackPressed() {
        // agentWeb.back() returns true when the web view consumed the press, such as by going back
        // in page history; only when it did not does the activity fall back to the default
        // behaviour and finish.
        if(agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout contentView = findViewById(R.id.llContainer);
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1; loading continues straight after this call, so the page opens whatever
        // the user answers.
        ActivityCompat.requestPermissions(this, permissions, 1);
        // The web view fills llContainer (-1 is MATCH_PARENT on both axes) and loads the URL from
        // the intent; a caller must put the "url" extra when starting this activity.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentView, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0, 0)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        // Page scripts reach the bridge object under the name "android", so renaming it breaks
        // every page call into the app.
        agentWeb.getJsInterfaceHolder().addJavaObject("android",new AndroidInterface(agentWeb,this));
        // Together with the next line, this makes the view honour the page's viewport settings and
        // start zoomed out to fit the screen width.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // initLayout needs the activity's content view to exist already, so this must stay after
        // super.onCreate.
        SoftKeyboardFixer.attachTo(this).initLayout();
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        // The identity check keeps a newer activity's fixer alive if it attached before this one
        // was destroyed.
        if (SoftKeyboardFixer.instance != null && SoftKeyboardFixer.instance.activity == this) {
            SoftKeyboardFixer.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    /** Shrinks the content view when the soft keyboard covers a large part of the window. */
    public static class SoftKeyboardFixer {

        /**
         * Most recently attached fixer; it is replaced on each attachTo call and cleared in
         * onDestroy.
         */
        public static SoftKeyboardFixer instance;
        public View contentView;
        /**
         * Starts at 0, so the first layout pass almost always triggers an adjustment.
         */
        public int lastVisibleHeight;
        /**
         * The cast holds because the view's parent is the platform's content FrameLayout.
         */
        public FrameLayout.LayoutParams contentLayoutParams;
        public Activity activity;

        public SoftKeyboardFixer(Activity activity) {
            this.activity = activity;
        }

        public static void handleLayoutChange(SoftKeyboardFixer layoutChangeListener) {
            layoutChangeListener.adjustContentHeight();
        }

        public static SoftKeyboardFixer attachTo(Activity activity) {
            instance = new SoftKeyboardFixer(activity);
            return instance;
        }

        public final int computeVisibleHeight() {
            Rect visibleBounds = new Rect();
            contentView.getWindowVisibleDisplayFrame(visibleBounds);
            // Adds 50dp to the visible frame height; for example, a 1400 px frame with 50dp equal
            // to 150 px gives 1550.
            return visibleBounds.bottom - visibleBounds.top + ScreenUtils.dp2px(50.0F);
        }

        public void initLayout() {
            FrameLayout content = activity.findViewById(android.R.id.content);
            this.contentView = content.getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    SoftKeyboardFixer.handleLayoutChange(SoftKeyboardFixer.this);
                }
            });
            // This can be read after the listener is added because the callback runs on a later
            // layout pass, not inside this call.
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }

        public final void adjustContentHeight() {
            int visibleHeight = computeVisibleHeight();
            // Skipping unchanged heights stops the layout that requestLayout triggers from making
            // this listener adjust again.
            if (visibleHeight != lastVisibleHeight) {
                int rootViewHeight = contentView.getRootView().getHeight();
                int keyboardBounds = rootViewHeight - visibleHeight;
                // The keyboard counts as open only if it covers more than a quarter of the root
                // height. For example, with root 2400 and visible 1550, keyboardBounds is 850,
                // which is above 600, so the height becomes 1550. With visible 2450,
                // keyboardBounds is -50, so the height returns to 2400.
                if (keyboardBounds > rootViewHeight / 4) {
                    contentLayoutParams.height = rootViewHeight - keyboardBounds;
                } else {
                    contentLayoutParams.height = rootViewHeight;
                }
                contentView.requestLayout();
                lastVisibleHeight = visibleHeight;
            }
        }
    }
}
