/*
 * Hosts the status tabs for one order type in a ViewPager2, with one OrderListFragment per entry
 * in statusTitles. onViewCreated reads the "type" argument, connects the pager and the TabLayout,
 * fills the static statusModelsByTitle map with that type's sub-status filters, and subscribes to
 * bus events that toggle the red dot on tab 1 or switch tabs. The first onResume builds the tabs
 * and child fragments from the map. Every onResume then asks the server for pending-payment orders
 * to refresh the same dot. Type "小包寄件" selects one table of status codes and one pair of events,
 * and any other type selects the other.
 */
package app.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderStatusModel;

import app.ui.page.FragmentListAdapter;

import app.api.ApiRequests;

import app.binding.TabPagerBinding2;

import base.BaseFragment;

import network.ProgressSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OrderStatusTabFragment extends BaseFragment<TabPagerBinding2> implements TabLayout.OnTabSelectedListener {

    /**
     * The order sets the tab positions. Index 1, 待支付, carries the red dot, and switchOrderTab maps
     * its tags to these indexes.
     */
    public static final String[] statusTitles = {"全部", "待支付",
            "运输中", "已完成", "问题订单", "已取消"};
    /**
     * Child fragments in tab order. The pager adapter gets this list while it is still empty, and
     * initView fills it.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * This map is static, so every instance shares it. Each buildStatusData call clears it and
     * refills it for the calling instance's orderType.
     */
    public static final Map<String, List<OrderStatusModel>> statusModelsByTitle = new HashMap<>();
    public TabLayoutMediator tabMediator;

    public String orderType;

    /**
     * The "type" value must not be null, because onViewCreated and refreshUnpayBadge call equals
     * on it.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new OrderStatusTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }



    @NonNull
    @Override
    public TabPagerBinding2 createBinding() {
        return TabPagerBinding2.inflate(getLayoutInflater());
    }
    /**
     * Maps each title to its filter list. The first entry is usually a "全部" filter that joins the
     * codes with commas, followed by one entry per sub-status. Under 小包寄件, for example, 待支付 gets
     * 全部 "40,60,80", then 40, 60 and 80 on their own.
     */
    public final void buildStatusData(){
        statusModelsByTitle.clear();
        Arrays.stream(statusTitles).forEach(new Consumer<String>() {
            @Override
            public void accept(String title) {
                List<OrderStatusModel> statusList = new ArrayList<>();

                // Reads orderType, so it must already be set. onViewCreated assigns it before its
                // own call here.
                if (getOrderType(OrderStatusTabFragment.this).equals("小包寄件")){
                    switch (title){
                        case "全部":
                            // The unfiltered tab passes the literal text "null" as its code list,
                            // not a Java null.
                            statusList.add(new OrderStatusModel( "全部","null"));
                            break;
                        case "待支付":
                            statusList.add(new OrderStatusModel( "全部","40,60,80"));
                            statusList.add(new OrderStatusModel("待派单", "40"));
                            statusList.add(new OrderStatusModel( "待核单","60"));
                            statusList.add(new OrderStatusModel("待支付","80"));
                            break;
                        case "运输中":
                            statusList.add(new OrderStatusModel("全部","100,120,130,140,160,170,180,190,200,210,220,225,230,240"));
                            statusList.add(new OrderStatusModel("待入仓", "100"));
                            statusList.add(new OrderStatusModel("国内仓", "120,130,140"));
                            statusList.add(new OrderStatusModel("跨境运输中","160"));
                            statusList.add(new OrderStatusModel("国外仓","170,180,190,200"));
                            statusList.add(new OrderStatusModel("尾程","210,220,225,230,240"));
                            break;
                        case "已完成":
                            statusList.add(new OrderStatusModel("已完成", "2000"));
                            break;
                        case "问题订单":
                            statusList.add(new OrderStatusModel("全部","250,270"));
                            statusList.add(new OrderStatusModel("妥投失败","250"));
                            statusList.add(new OrderStatusModel("丢失件","270"));
                            break;
                        case "已取消":
                            statusList.add(new OrderStatusModel("全部","50,90"));
                            statusList.add(new OrderStatusModel( "用户取消","50"));
                            statusList.add(new OrderStatusModel( "支付超时","90"));
                            break;
                    }
                }else {
                    // Any type other than 小包寄件 uses this second code table. It shares the same
                    // titles, so the tab positions stay the same.
                    switch (title){
                        case "全部":
                            statusList.add(new OrderStatusModel( "全部","null"));
                            break;
                        case "待支付":
                            statusList.add(new OrderStatusModel("全部", "100,120,140,160,200,220,240,260,280"));
                            statusList.add(new OrderStatusModel("待锁仓", "100"));
                            statusList.add(new OrderStatusModel("待派单", "120"));
                            statusList.add(new OrderStatusModel("锁仓待核单", "140"));
                            statusList.add(new OrderStatusModel("尾款待支付", "160,200,220,240,260,280"));
                            break;
                        case "运输中":
                            statusList.add(new OrderStatusModel("全部","160,200,220,240,260,280,300"));
                            statusList.add(new OrderStatusModel("待装柜", "160"));
                            statusList.add(new OrderStatusModel("待出运","200"));
                            statusList.add(new OrderStatusModel("跨境运输中","220"));
                            statusList.add(new OrderStatusModel("到港待清关","240"));
                            statusList.add(new OrderStatusModel("待拆柜","260"));
                            statusList.add(new OrderStatusModel("待派送","280"));
                            statusList.add(new OrderStatusModel("派送中", "300"));
                            break;
                        case "已完成":
                            statusList.add(new OrderStatusModel("已完成", "2000"));
                            break;
                        case "问题订单":
                            statusList.add(new OrderStatusModel("全部","4080,4060,4040"));
                            statusList.add(new OrderStatusModel("妥投失败", "4080"));
                            statusList.add(new OrderStatusModel("丢失件", "4060"));
                            statusList.add(new OrderStatusModel("退款", "4040"));
                            break;
                        case "已取消":
                            statusList.add(new OrderStatusModel("全部","4020,4000"));
                            statusList.add(new OrderStatusModel( "用户取消","4020"));
                            statusList.add(new OrderStatusModel( "支付超时","4000"));
                            break;
                    }
                }

                // put replaces any list left by an earlier call with the same title.
                statusModelsByTitle.put(title, statusList);
            }
        });
    }
    /**
     * Runs once from onResume. A title missing from the map would hand null to OrderListFragment.
     */
    public final void initView() {
        // The map is shared by both order types' instances: fill it for this one's type again.
        buildStatusData();
        // Clearing first stops the list from gaining a second set of six fragments if initView
        // runs again.
        fragments.clear();
        // Tabs and fragments are added in statusTitles order, so tab index i matches pager page i.
        Arrays.stream(statusTitles).forEach(this::addStatusTab);
        // The limit equals the page count, so the pager keeps all six pages alive once they are
        // created.
        binding.pager.setOffscreenPageLimit(fragments.size());
    }
    private void addStatusTab(String title) {
        // Each tab uses a custom view. onTabSelected and onTabUnselected find tv_tab_title in it
        // again to recolor the title.
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setCustomView(R.layout.item_recycler_tab);
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        tvTitle.setText(title);
        // Each page's fragment gets the order type and the filter list that buildStatusData built
        // for its title.
        fragments.add(OrderListFragment.newInstance(orderType,statusModelsByTitle.get(title)));
        binding.tabLayout.addTab(tab);
    }
    public static String getOrderType(OrderStatusTabFragment orderStatusTabFragment) {
        return orderStatusTabFragment.orderType;
    }

    public static Map getStatusModels() {
        return statusModelsByTitle;
    }
    @Override
    public void onResume() {
        super.onResume();
        // loaded is set before initView runs, so later resumes skip rebuilding the tabs and only
        // refresh the badge.
        if (!loaded) {
            loaded = true;
            initView();
        }
        // Runs on every resume, so the dot shows the server state each time the screen returns.
        refreshUnpayBadge();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
    @Override
    public void onBindViews(View view, Bundle savedInstanceState) {

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState); // 调用父类的onViewCreated方法

        // Must run before buildStatusData, which branches on orderType.
        orderType = getArguments().getString("type");
        // The adapter holds the fragments list, which stays empty until initView runs on the first
        // resume.
        binding.pager.setAdapter(new FragmentListAdapter(this, fragments)); // 设置ViewPager的适配器
        binding.tabLayout.addOnTabSelectedListener(this); // 为TabLayout添加选项卡选择监听器
        // autoRefresh is false and configureTab does nothing, so the mediator sets no tab text.
        // The visible titles come from the custom views added in addStatusTab.
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.pager, false, OrderStatusTabFragment::configureTab);
        tabMediator.attach();
        buildStatusData();
        // Each type listens only to its own pair of events, so a signal from one type does not
        // change the other's tabs.
        if (orderType.equals("小包寄件")) {
            LiveEventBus.get("UNPAY_ORDER", String.class).observe(getViewLifecycleOwner(), status -> {
                showUnpayBadge(status);
            });
            LiveEventBus.get("CHANGE_ORDER", String.class).observe(getViewLifecycleOwner(), status -> {
                switchOrderTab(status);
            });
        }else {
            LiveEventBus.get("UNPAY_ORDER_CONSOLIDATION", String.class).observe(getViewLifecycleOwner(), status -> {
                showUnpayBadgeConsolidation(status);
            });
            LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER", String.class).observe(getViewLifecycleOwner(), status -> {
                selectPendingTab(status);
            });
        }



    }

    /**
     * Tab 1 is 待支付. "1" shows its dot, and any other value, including null, hides it.
     */
    private void showUnpayBadge(String status) {
        ImageView imgTag = binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.img_tag);
        if (status != null && status.equals("1")) {
            imgTag.setVisibility(View.VISIBLE);
        } else {
            imgTag.setVisibility(View.GONE);
        }
    }

    /**
     * Tags without a match leave the current page unchanged.
     */
    private void switchOrderTab(String tag) {
        Log.e("切换Order页面: ", tag);
        if (orderType.equals("小包寄件")){
            if ("TAB_ORDER_ALL".equals(tag)) {
                binding.pager.setCurrentItem(0, false);
            } else if ("TAB_ORDER_PENDING_PAYMENT".equals(tag)) {
                binding.pager.setCurrentItem(1, false);
            } else if ("TAB_ORDER_IN_TRANSIT".equals(tag)) {
                binding.pager.setCurrentItem(2, false);
            } else if ("TAB_ORDER_SUCCESSFUL_DELIVERY".equals(tag)) {
                binding.pager.setCurrentItem(3, false);
            } else if ("TAB_ORDER_PROBLEM_ORDER".equals(tag)) {
                binding.pager.setCurrentItem(4, false);
            } else if ("TAB_ORDER_CANCELLED".equals(tag)) {
                binding.pager.setCurrentItem(5, false);
            }
        }
    }

    private void showUnpayBadgeConsolidation(String status) {
        ImageView imgTag = binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.img_tag);
        if (status != null && status.equals("1")) {
            imgTag.setVisibility(View.VISIBLE);
        } else {
            imgTag.setVisibility(View.GONE);
        }
    }

    /**
     * The event value is not used. Any CHANGE_CONSOLIDATION_ORDER post jumps to tab 1.
     */
    private void selectPendingTab(String status) {
        binding.pager.setCurrentItem(1, false);
    }
    /**
     * Queries pending-payment orders with the codes of this type's 待支付 statuses. The dot on tab 1
     * shows when the response list has at least one entry.
     */
    public final void refreshUnpayBadge() {
        if (orderType.equals("小包寄件")) {
            ProgressSubscriber<ListModel<OrderDetailModel>> subscriber = new ProgressSubscriber<ListModel<OrderDetailModel>>(getActivity()) {
                @Override
                public void onNext(ListModel<OrderDetailModel> res) {
                    ImageView imgTag = binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.img_tag);
                    // A null list and an empty list both hide the dot.
                    if (res.getList() == null || res.getList().size() == 0) {
                        imgTag.setVisibility(View.GONE);
                    } else {
                        imgTag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            addSubscription(subscriber);
            ApiRequests.getOrderList("40,60,80","null",0,1).subscribe(subscriber);
        }else {
            ProgressSubscriber<ListModel<OrderContainerModel>> subscriber = new ProgressSubscriber<ListModel<OrderContainerModel>>(getActivity()) {
                @Override
                public void onNext(ListModel<OrderContainerModel> res) {
                    ImageView imgTag = binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.img_tag);
                    if (res.getList() == null || res.getList().size() == 0) {
                        imgTag.setVisibility(View.GONE);
                    } else {
                        imgTag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            addSubscription(subscriber);
            ApiRequests.getContainerOrders("100,120,140,160,160,200,220,240,260,280","null",0,1,1).subscribe(subscriber);


        }
    }
    /**
     * Returns the same binding as getTabBinding.
     */
    public static ViewBinding getConsolidationBinding(OrderStatusTabFragment orderConsolidationListFragment) {
        return orderConsolidationListFragment.binding;
    }
    public static ViewBinding getTabBinding(OrderStatusTabFragment orderFragment) {
        return orderFragment.binding;
    }
    /**
     * Left empty on purpose; the tabs already carry custom views from addStatusTab.
     */
    public static void configureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public int getLayoutId() {
        // The view is inflated through createBinding rather than from a layout id.
        return 0;
    }

    @Override
    public void onPostBind(View view, Bundle savedInstanceState) {

    }

}
