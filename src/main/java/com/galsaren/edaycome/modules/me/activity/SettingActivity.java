/*
 * Settings screen whose three rows share one click listener. The about row opens AboutActivity,
 * the tv_logout row opens LogoutActivity for account cancellation, and the tv_exit row logs out
 * through BaseApp.logoutToLogin. Note the ids: tv_logout is cancellation and tv_exit is log out.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.titlebar.TitleBar;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

/**
 * Settings reached from the "me" tab: about, account cancellation and log out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this).setLeftIcon(R.mipmap.back).setLeftClickListener(view -> finish()).setTitle(getString(R.string.setting));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is the listener for all three rows, and onClick tells them apart by
        // view id. A new row needs both a registration here and a branch there.
        findViewById(R.id.tv_about).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any view whose id matches no branch does nothing.
        if (view.getId() == R.id.tv_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (view.getId() == R.id.tv_logout) {
            // account cancellation
            startActivity(new Intent(this, LogoutActivity.class));
        } else if (view.getId() == R.id.tv_exit) {
            // log out: drops the token and login state, closes every screen and opens login
            BaseApp.getInstance().logoutToLogin(this);
        }
    }
}
