package com.galsaren.edaycome.modules;

import androidx.viewpager.widget.ViewPager;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import home.HomePagerAdapter;
import utils.SpUtil;

/** The launcher: the three guide pages on the first run, the main screen after that. */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        if (!SpUtil.getBoolean("isFirst", true)) {
            MainActivity.start(this);
            return;
        }
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
    }
}
