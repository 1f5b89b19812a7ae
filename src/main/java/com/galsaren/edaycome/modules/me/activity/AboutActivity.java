/*
 * Shows an "about" screen. It has a title bar whose back arrow closes the screen, a version line,
 * and three rows that each open a web page in H5WebActivity. initViews builds the title bar.
 * onCreate looks up views in the activity_about layout and attaches the click handlers. Each row's
 * URL comes from a static field on PushMsgHelper.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;

public class AboutActivity extends BaseActivity {


    @Override
    public void initViews() {
        super.initViews();

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back_man)
                .setLeftClickListener(v -> onBackClick(v))

                .setTitle(getString(R.string.about));
    }

    /**
     * Back only finishes this activity, which returns the user to the screen that started it.
     */
    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups run after super.onCreate, the only call made before them. If the
        // activity_about layout is not in place by then, findViewById returns null and setText
        // throws.
        TextView versionText = findViewById(R.id.version_text);
        versionText.setText(String.format("", getString(R.string.app_name), "1.2.3"));

        View userAgreementLayout = findViewById(R.id.user_agreement_layout);
        userAgreementLayout.setOnClickListener(v -> onUserAgreementClick(v));

        View privacyPolicyLayout = findViewById(R.id.privacy_policy_layout);
        privacyPolicyLayout.setOnClickListener(v -> onPrivacyPolicyClick(v));

        View helpLayout = findViewById(R.id.help_layout);
        helpLayout.setOnClickListener(v -> onHelpClick(v));
    }

    /**
     * The help row opens claimClauseUrl. Privacy opens privacyUrl and the user agreement opens
     * serveUrl.
     */
    private void onHelpClick(View v) {
        H5WebActivity.redirectTo(this, PushMsgHelper.claimClauseUrl);
    }

    private void onPrivacyPolicyClick(View v) {
        H5WebActivity.redirectTo(this, PushMsgHelper.privacyUrl);
    }

    private void onUserAgreementClick(View v) {
        H5WebActivity.redirectTo(this, PushMsgHelper.serveUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
