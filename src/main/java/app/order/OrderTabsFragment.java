/*
 * Builds a fixed six-tab order screen from a ViewPager fed by TabPagerAdapter and a DslTabLayout
 * linked to it. setupTabs fills statusModels, creates the adapter, links the pager and the tabs,
 * and calls buildTabs to inflate one custom tab view per model. Page changes recolor the tab
 * titles through highlightTab. Bus events show or hide the red dot on tab 1 and jump to the tab
 * named by a string tag.
 */
package app.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.order.model.OrderStatusModel;

import app.ui.page.TabPagerAdapter;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderTabsFragment extends BaseFragment {
    public DslTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter adapter;
    public List<OrderStatusModel> statusModels = new ArrayList<>();
    /**
     * The tab that buildTabs selects and highlights first.
     */
    public int selectedIndex = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onBindViews(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        setupTabs();
        // Events are delivered only while the view lifecycle is active. UNPAY_ORDER is posted by
        // OrderStatusListFragment when the 待支付 list loads.
        LiveEventBus.get("UNPAY_ORDER", String.class).observe(getViewLifecycleOwner(), status -> {
            updateUnpayBadge(status);
        });
        LiveEventBus.get("CHANGE_ORDER", String.class).observe(getViewLifecycleOwner(), status -> {
            switchOrderTab(status);
        });
    }

    @Override
    public void onPostBind(View view, Bundle savedInstanceState) {

    }
    private void updateUnpayBadge(String status) {
        // 标签的小红点视图在 buildTabs 中以标签序号作为 id，1 即 "待支付"
        if (status != null && status.equals("1")) {
            showBadge(1);
        } else {
            hideBadge(1);
        }
    }
    private void switchOrderTab(String orderNo) {
        Log.e("切换Order页面: ", orderNo);
        // Tags that match none of these leave the pager where it is.
        if ("TAB_ORDER_ALL".equals(orderNo)) {
            viewPager.setCurrentItem(0, false);
        } else if ("TAB_ORDER_PENDING_PAYMENT".equals(orderNo)) {
            viewPager.setCurrentItem(1, false);
        } else if ("TAB_ORDER_IN_TRANSIT".equals(orderNo)) {
            viewPager.setCurrentItem(2, false);
        } else if ("TAB_ORDER_SUCCESSFUL_DELIVERY".equals(orderNo)) {
            viewPager.setCurrentItem(3, false);
        } else if ("TAB_ORDER_PROBLEM_ORDER".equals(orderNo)) {
            viewPager.setCurrentItem(4, false);
        } else if ("TAB_ORDER_CANCELLED".equals(orderNo)) {
            viewPager.setCurrentItem(5, false);
        }
    }
    public final void setupTabs() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        statusModels.clear();
        // The first value is the tab label read through getStatus in buildTabs. The order of
        // entries sets the positions that switchOrderTab and the tab-1 badge depend on.
        statusModels.add(new OrderStatusModel("全部",null,null));
        statusModels.add(new OrderStatusModel("待支付","10","0"));
        statusModels.add(new OrderStatusModel("运输中","20","0"));
        statusModels.add(new OrderStatusModel("已完成","30","0"));
        statusModels.add(new OrderStatusModel("问题订单",null,"1"));
        statusModels.add(new OrderStatusModel("已取消","40,50","0"));
        // The adapter is handed statusModels, so it pages over the same six entries that buildTabs
        // turns into tab views.
        adapter  = new TabPagerAdapter(getChildFragmentManager(),statusModels,OrderTabsFragment.class.getName());
        viewPager.setAdapter(adapter);
        // Links pager and tab layout so that selecting either one moves the other.
        ViewPager1Delegate.Companion.install(viewPager, tabLayout,null);
        buildTabs(inflater);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

        });

    }

    public final void buildTabs(LayoutInflater inflater) {
        tabLayout.setItemIsEquWidth(true);
        // Removing old views first means a repeated call does not add six more tabs.
        tabLayout.removeAllViews();
        int i = 0;
        for (OrderStatusModel entry : statusModels) {
            View view = inflater.inflate(R.layout.dsl_tab_notify, null, false);
            ((TextView) view.findViewById(R.id.tab_text_view)).setText(entry.getStatus());
            ((TextView) view.findViewById(R.id.tab_text_view)).setTag(i);
            // The dot view's id becomes the bare index i, which showBadge and hideBadge pass to
            // findViewById.
            view.findViewById(R.id.tab_dot1).setId(i);
            tabLayout.addView(view);
            ++i;
        }

// 设置默认选中的Tag
        tabLayout.setCurrentItem(selectedIndex, true, false);
        highlightTab(selectedIndex);
    }
    public final void highlightTab(int position) {
        for (int i = 0; i < statusModels.size(); i++) {
            // Tags are boxed Integers compared with equals, so the int index finds the text view
            // tagged in buildTabs. Every title is reset to the normal color before the selected
            // one is set to the primary color.
            TextView textView = tabLayout.findViewWithTag(i);
            textView.setTextColor(getResources().getColor(R.color.tabtextnomal));
        }
        TextView textView2 = tabLayout.findViewWithTag(position);
        textView2.setTextColor(getResources().getColor(R.color.primarycolor));


    }
    public final void hideBadge(int tabId) {
        // Returns quietly when the view is not yet bound or the dot is not found, so an early
        // event causes no change.
        if (tabLayout == null) {
            return;
        }
        View badge = tabLayout.findViewById(tabId);
        if (badge == null) {
            return;
        }
        // Visibility changes only when it differs from the wanted state, and showBadge follows the
        // same rule.
        if (badge.getVisibility() == View.VISIBLE) {
            badge.setVisibility(View.GONE);
        }
    }

    public final void showBadge(int tabId) {
        if (tabLayout == null) {
            return;
        }
        View badge = tabLayout.findViewById(tabId);
        if (badge == null) {
            return;
        }
        if (badge.getVisibility() != View.VISIBLE) {
            badge.setVisibility(View.VISIBLE);
        }
    }
}
