/*
 * Lists compensation orders in a ViewPager with a tab bar above it. onCreate fills three tab
 * titles and builds a TabPagerAdapter from those titles, this class name and 1. It sets the
 * adapter on the pager and links tabLayout and the pager through ViewPager1Delegate. Finally it
 * adds one TextView per title to the tab layout and selects the first tab.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding.TabPagerBase;
import app.ui.page.TabPagerAdapter;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import java.util.ArrayList;
import java.util.List;

public class CliamOrderListActivity extends BaseActivity {

    /**
     * The number of entries sets how many tabs and adapter pages exist. It must be filled before
     * the adapter is built and before populateTabs runs.
     */
    public List<String> tabTitles = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public TitleBar titleBar;

    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void initViews() {
        super.initViews();

        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back_man)
                .setTitle(getString(R.string.compensation_detail))
                .setLeftClickListener(v -> onBackClick(v));

    }

    public TabPagerBase binding3;

    /**
     * Inflates activity_cliam_order into binding3, the same layout that getLayoutId reports.
     */
    @Override
    public void setLayout() {
        binding3 = DataBindingUtil.setContentView(this, R.layout.activity_cliam_order);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, CliamOrderListActivity.class.getName(), 1);
        binding3.viewPager.setAdapter(pagerAdapter);

        ViewPager1Delegate.Companion.install(binding3.viewPager, binding3.tabLayout, null);

        populateTabs();
    }

    /**
     * Clears the tab layout first, so a repeated call rebuilds the tabs instead of appending
     * duplicates. Each title becomes one centred TextView.
     */
    public final void populateTabs() {
        binding3.tabLayout.removeAllViews();
        TextView textView;
        for (String tabTitle : tabTitles) {
            textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tabTitle);

            binding3.tabLayout.addView(textView);
        }

        // Selects the first tab, index 0.
        binding3.tabLayout.setCurrentItem(0, true, false);
    }

    /**
     * Needs no extras, since onCreate builds the tab list itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CliamOrderListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cliam_order;
    }
}
