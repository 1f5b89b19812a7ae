/*
 * Screen with two tabs, each paging a list fragment built from the same item layout. Tab i shows
 * titles[i] and loads part String.valueOf(i). The fragment list, the pager adapter and the tab
 * mediator all follow the same index order.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.DistributionWithdrawalHistoryBinding;
import app.ui.page.FragmentListAdapter;
import app.ui.page.ListPageFragment;
import app.ui.titlebar.TitleBar;

/**
 * The distributor's commission records: the sub-users' orders and the commission on each, on a
 * tab for commission pending (part "0") and one for commission settled ("1").
 */
public class DistributionManagementListActivity extends BaseActivity<DistributionWithdrawalHistoryBinding> {

    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public DistributionWithdrawalHistoryBinding createBinding() {
        return DistributionWithdrawalHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setTitle(getString(R.string.dist_commission_records))
                .setLeftClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of this array fixes the part numbers: pending is index 0, so it gets part "0",
        // and settled gets part "1".
        String[] titles = {getString(R.string.dist_commission_pending), getString(R.string.dist_commission_settled)};
        for (int part = 0; part < titles.length; part++) {
            fragments.add(ListPageFragment.newInstanceWithPart(R.layout.item_distribution_management, String.valueOf(part)));
        }
        // The adapter is given the same list the loop filled, so its pages are the two fragments
        // in title order.
        binding.viewPager.setAdapter(new FragmentListAdapter(this, fragments));
        // Tab labels are looked up by pager position in the same titles array, so each label
        // matches its page; the tabs follow the pager only after attach().
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
