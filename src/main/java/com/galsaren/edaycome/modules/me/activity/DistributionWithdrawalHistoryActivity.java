/*
 * Shows withdrawal history as swipeable tabs, each backed by a ListPageFragment that lists
 * item_withdrawal rows for one part ID. onCreate attaches the ViewPager adapter and the
 * TabLayoutMediator over the shared fragments list. Then addTab fills that list and the tab strip,
 * one title at a time. The selection callbacks restyle each tab's custom title view: primary color
 * and bold when selected, gray and normal when not.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import app.binding.DistributionWithdrawalHistoryBinding;
import app.ui.page.FragmentListAdapter;
import app.ui.page.ListPageFragment;
import app.ui.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistributionWithdrawalHistoryActivity extends BaseActivity<DistributionWithdrawalHistoryBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * Sets both the number of tabs and the number of fragments, since addTab adds one of each per
     * entry.
     */
    public static final String[] tabTitles = {"", "", ""};

    /**
     * Shared with the ViewPager adapter and filled by addTab after the adapter is set.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public TabLayoutMediator tabLayoutMediator = null;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();

        new TitleBar(this)
                .setLeftIcon(R.drawable.login_out)
                .setTitle("")
                .setLeftClickListener(this::onBackClick);
    }

    @Override
    public DistributionWithdrawalHistoryBinding createBinding() {
        return DistributionWithdrawalHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.viewPager.setAdapter(new FragmentListAdapter(this, fragments));

        binding.tabLayout.addOnTabSelectedListener(this);

        // configureTab does nothing, so tab titles come only from the custom views built in
        // addTab.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, DistributionWithdrawalHistoryActivity::configureTab);
        tabLayoutMediator.attach();

        Arrays.stream(tabTitles).forEach(this::addTab);

        // Computed after the tabs are added, so it equals three, which keeps every page retained
        // while switching.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The custom view is set before tabLayout.addTab because adding the first tab selects it, and
     * onTabSelected reads that view. Each call adds a matching fragment, so tab positions and
     * fragment positions stay aligned.
     */
    private void addTab(String title) {
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setCustomView(R.layout.layout_mine_apply_withdrawal_history_custom_tab);
        ((TextView) tab.getCustomView().findViewById(R.id.tab_title_tv)).setText(title);

        String partID = "";
        if (title.equals("")) {
            partID = "0";
        } else if (title.equals("")) {
            partID = "1";
        } else {
            partID = "2";
        }
        fragments.add(ListPageFragment.newInstanceWithPart(R.layout.item_withdrawal,
                partID));
        binding.tabLayout.addTab(tab);
    }

    // Tab views are set up in addTab, so nothing is configured here
    public static void configureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The text is copied to a plain String before it is wrapped, which drops earlier spans so
        // the bold and normal styles do not stack. The new span covers the whole title.
        TextView textView = tab.getCustomView().findViewById(R.id.tab_title_tv);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, textView.getText().toString().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverses onTabSelected: gray color and a normal-style span over the full title.
        TextView textView = tab.getCustomView().findViewById(R.id.tab_title_tv);
        textView.setTextColor(ContextCompat.getColor(this, R.color.gray600));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, textView.getText().toString().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void onBackClick(View view) {
        finish();
    }
}
