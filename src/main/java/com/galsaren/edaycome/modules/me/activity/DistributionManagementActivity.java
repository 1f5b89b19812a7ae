/*
 * Shows the distribution management page: a tab bar with three list pages, the user's commission
 * amount, and links to a list page and a withdrawal page. onCreate wires the ViewPager adapter,
 * the tab listener and the TabLayoutMediator, then addTab creates one tab and one ListPageFragment
 * for each entry of TAB_TITLES. Every onResume refetches the user info, saves it in BaseApp and
 * shows the commission amount. The tab callbacks switch a tab's custom text between a highlighted
 * bold style and a plain one.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;

import app.api.ApiRequests;
import app.binding.AppBarTabsBase;
import androidx.core.content.ContextCompat;
import network.ProgressSubscriber;
import app.ui.page.FragmentListAdapter;
import app.ui.page.ListPageFragment;
import app.ui.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistributionManagementActivity extends BaseActivity<AppBarTabsBase> implements TabLayout.OnTabSelectedListener {
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    /**
     * Each entry yields one tab and one page, in this order.
     */
    public static final String[] TAB_TITLES = {"", "", ""};

    /**
     * Filled by addTab after it has been handed to the adapter in onCreate; its final size sets
     * the off-screen page limit.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public TabLayoutMediator tabMediator = null;

    private void onBackClick(View view) {
        finish();
    }
    
    /**
     * Inflates item_title as the tab's custom view and sets its text; onTabSelected and
     * onTabUnselected later look up tab_text_view inside this view.
     */
    private void addTab(String title) {
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setCustomView(R.layout.item_title);
        ((TextView) tab.getCustomView().findViewById(R.id.tab_text_view)).setText(title);

        // Maps the title to the part key "0", "1" or "-1", which is handed to ListPageFragment
        // along with the row layout.
        String which;
        if(title.equals("")) {
            which =  "0";
        } else if (title.equals("")) {
            which =  "1";
        } else {
            which =  "-1";
        }

        Fragment fragment = ListPageFragment.newInstanceWithPart(R.layout.item_distribution_management_setting, which);
        // The fragment is added to the list before its tab is added, so pages and tabs stay in the
        // same order.
        fragments.add(fragment);
        binding.tabLayout.addTab(tab);
    }
    
    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
            .setLeftIcon(R.mipmap.ic_back)
            .setTitle(getString(R.string.distribution_management))
            .setLeftClickListener(this::onBackClick);
    }
    
    @Override
    public AppBarTabsBase createBinding() {
        return AppBarTabsBase.inflate(getLayoutInflater());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.viewPager.setAdapter(new FragmentListAdapter(this, fragments));
        binding.tabLayout.addOnTabSelectedListener(this);
        // configureTab leaves tabs unchanged, so the tab text comes only from addTab.
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, DistributionManagementActivity::configureTab);
        tabMediator.attach();

        Arrays.stream(TAB_TITLES).forEach(this::addTab);
        // With three titles the limit is 3, so every page is kept once it has been created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DistributionManagementActivity.this, DistributionManagementListActivity.class);
                startActivity(intent);
            }
        });

        binding.badgeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DistributionManagementActivity.this, DistributionManagementWithdrawalActivity.class);
                startActivity(intent);
            }
        });
    }
    
    public static void configureTab(TabLayout.Tab tab, int position) { }

    @Override
    public void onResume() {
        super.onResume();
        // The amount is refetched each time the page returns to the front, for example after the
        // withdrawal page closes.
        loadDistributionInfo();
    }
    
    public final void loadDistributionInfo() {
        loadingPopup.show();
        ProgressSubscriber<UserModel> subscriber = new ProgressSubscriber<UserModel>(this){
            @Override
            public void onNext(UserModel userModel) {
                // Stores the fresh user in BaseApp before showing its commission amount, so pages
                // that read the cached user see the same data.
                BaseApp.getInstance().saveUserModel(userModel);
                loadingPopup.dismiss();
                binding.subtitleText.setText(userModel.getDistributionCommissionAmount());
            }
            
            @Override
            public void onError(Throwable e) {
                // On failure the popup closes and the amount shown before stays on screen.
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests
            .getUserInfo()
            .subscribe(subscriber);
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        TextView txtView = tab.getCustomView().findViewById(R.id.tab_text_view);
        txtView.setTextColor(ContextCompat.getColor(this, R.color.color_28459A));

        SpannableString spannable = new SpannableString(txtView.getText().toString());
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, txtView.getText().toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtView.setText(spannable);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        TextView txtView = tab.getCustomView().findViewById(R.id.tab_text_view);
        txtView.setTextColor(ContextCompat.getColor(this, R.color.color_171717));

        SpannableString spannable = new SpannableString(txtView.getText().toString());
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, txtView.getText().toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtView.setText(spannable);
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) { }
}
