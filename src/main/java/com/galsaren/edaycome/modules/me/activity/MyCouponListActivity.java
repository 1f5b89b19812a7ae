/*
 * Shows the coupon list screen as a title bar, a tab strip and a swipeable pager that stay in step
 * with each other. The launch extra "type" chooses the title, with 0 for the owned list and any
 * other value for the claim list, and is passed to the pager adapter along with the two tab
 * titles. initViews builds the title bar. onCreate then reads the views and the extra, builds the
 * adapter and links the tabs to the pager, and setupTabs fills the strip with one text tab per
 * title.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.page.TabPagerAdapter;
import app.ui.titlebar.TitleBar;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import com.angcyo.tablayout.DslTabLayout;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivity {

    public DslTabLayout tabLayout;
    public ViewPager viewPager;
    public TitleBar titleBar;

    public TabPagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public boolean loaded = false;

    public int couponType;

    /**
     * Callers pass 0 to open the owned-coupon view; any other value opens the claim view.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, MyCouponListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    public void initViews() {
        super.initViews();

        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // titleBar is assigned only in initViews, so the title calls below need initViews to have
        // run before this point; a missing extra falls back to 0.
        couponType = getIntent().getIntExtra("type", 0);
        if(couponType == 0) {
            titleBar.setTitle("我的优惠券");
        }else {
            titleBar.setTitle("领取优惠券");
        }


        titles.add(getString(R.string.info_1));
        titles.add(getString(R.string.info_2));

        // The adapter gets the same titles list the tabs are built from, so the page count and the
        // tab count stay equal.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                titles, MyCouponListActivity.class.getName(), couponType);
        viewPager.setAdapter(pagerAdapter);
        ViewPager1Delegate.Companion.install(viewPager, tabLayout, null);

        setupTabs();
    }

    public final void setupTabs(){
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        tabLayout.removeAllViews();
        for(String item : titles){
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setText(item);
            tabLayout.addView(tab);
        }
        tabLayout.setCurrentItem(0, true, false);
    }

}
