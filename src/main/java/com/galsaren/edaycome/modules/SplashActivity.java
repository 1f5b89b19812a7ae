package com.galsaren.edaycome.modules;

import androidx.viewpager.widget.ViewPager;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.xpopup.CenterRulePopup;
import com.lxj.xpopup.XPopup;

import home.HomePagerAdapter;
import utils.SpUtil;

/**
 * The launcher: the three guide pages on the first run, the main screen after that. Until the
 * user agrees to the service and privacy agreements, the consent popup covers the guide;
 * disagreeing closes the app.
 */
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
        if (!SpUtil.getBoolean("agreeRule", false)) {
            CenterRulePopup rule = new CenterRulePopup(this);
            rule.setOnBtnClickListener(new CenterRulePopup.RuleListener() {
                @Override
                public void onConfirm(String hint) {
                    SpUtil.putBoolean("agreeRule", true);
                    rule.dismiss();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(rule).show();
        }
    }
}
