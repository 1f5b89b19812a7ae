/*
 * Generic list screen whose content and behavior are chosen by intent extras: "from" picks the
 * endpoint and empty-state text, "layoutResId" picks the row layout and click handling, and
 * "title" sets the title bar. onCreate commits a ListPageFragment built with that layout; on the
 * first onStart its refresh layout, loading layout and item clicks are wired and the first load
 * runs. loadData fetches into dataList, which is handed to the fragment through setListData, and
 * refreshEmptyState then shows an empty message when nothing came back. Screens opened from a
 * notification go to the main screen on back instead of just closing.
 */
package com.galsaren.edaycome.base.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiRequests;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.message.model.NoticeModel;
import com.galsaren.edaycome.modules.message.model.OrderMessageModel;
import com.galsaren.edaycome.modules.order.activity.OrderContainerDetailActivity;
import com.galsaren.edaycome.modules.order.activity.OrderDetailActivity;
import com.galsaren.edaycome.view.LoadingLayout;
import com.galsaren.edaycome.xgcloud.model.TongZhiBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.page.ListPageFragment;
import network.ProgressSubscriber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.titlebar.TitleBar;
import utils.GsonUtils;

public class TotalActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private final static String FROM_NOTICE_LIST = "FROM_NOTICE_LIST";
    private final static String FROM_ACTIVITY_LIST = "FROM_ACTIVITY_LIST";
    private final static String FROM_ACCOUNT_DETAILS_LIST = "FROM_ACCOUNT_DETAILS_LIST";
    private final static String FROM_SERVICE_LIST = "FROM_SERVICE_LIST";
    private final static String FROM_ORDER_LIST = "FROM_ORDER_LIST";
    /**
     * Must be non-null when loadData runs, since it calls equals on it; set from the intent in
     * onCreate.
     */
    public String from;
    public FragmentContainerView fragmentContainer;
    public ListPageFragment listFragment;
    public LoadingLayout loadingLayout;
    /**
     * Page being requested: reset to 1 by onRefresh, raised by onLoadMore, and lowered again when
     * a later page fails.
     */
    public int pageNum;
    /**
     * Is -1 when the intent carries no layoutResId, which matches no case in onListItemClick.
     */
    public int layoutResId;
    /**
     * One list reused across loads: cleared for a first page and appended to for later pages.
     */
    public List<Object> dataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activty_total;
    }

    @Override
    public void initViews() {
        super.initViews();
        String title = getIntent().getStringExtra("title");
        new TitleBar(this).setTitle(title).setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this::onBackClick);
    }

    /**
     * Only intents built by startFromNotification carry isNotification true; those go to
     * MainActivity, all others just finish.
     */
    private void onBackClick(View view) {
        boolean isNotification = getIntent().getBooleanExtra("isNotification", false);
        if (isNotification) {
            MainActivity.startMainActivity(this);
        } else {
            finish();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as a notification
     * handler.
     */
    public static void startFromNotification(Context context, String title, String from, int layoutResId, String data) {
        Intent intent = new Intent(context, TotalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        intent.putExtra("layoutResId", layoutResId);
        intent.putExtra("data", data);
        intent.putExtra("isNotification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String from, int layoutResId, String data) {
        Intent intent = new Intent(context, TotalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        intent.putExtra("layoutResId", layoutResId);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    /**
     * Opens a detail screen for the tapped row. Notice and campaign rows open their link in the
     * web screen; order-message rows open OrderDetailActivity for orderType 1 and
     * OrderContainerDetailActivity for orderType 3, and do nothing for other types.
     */
    @SuppressLint("NonConstantResourceId")
    public final void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (layoutResId) {
            case R.layout.item_msg_campaigns_layout:
            case R.layout.item_msg_notification_layout:
                NoticeModel noticeModel = (NoticeModel) adapter.getData().get(position);
                H5WebActivity.redirectTo(this, noticeModel.getLinkUrl());
                break;

            case R.layout.item_msg_order_layout:
                OrderMessageModel model = (OrderMessageModel) adapter.getData().get(position);
                if (model.getOrderType() == 1) {
                    OrderDetailActivity.start(this, String.valueOf(model.getId()));
                } else if (model.getOrderType() == 3) {
                    OrderContainerDetailActivity.start(this, String.valueOf(model.getId()));
                }

                break;

            default:
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        layoutResId = intent.getIntExtra("layoutResId", -1);
        fragmentContainer = findViewById(R.id.fragment_container);

        // Built from the still-empty dataList serialized to JSON; rows arrive later through
        // setListData.
        listFragment = ListPageFragment.newInstanceWithList(GsonUtils.toJson2(dataList), layoutResId);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(fragmentContainer.getId(), listFragment).commit();

        // For the order list, parses the "data" extra; only a payload with type 3 and status 80
        // posts "1" on the UNPAY_ORDER event channel. Empty or unparsable data returns here, after
        // the fragment is already committed.
        if (from != null && from.equals(FROM_ORDER_LIST)) {
            String jsonData = intent.getStringExtra("data");
            if (TextUtils.isEmpty(jsonData))
                return;
            TongZhiBean bean = GsonUtils.fromJson2(jsonData, TongZhiBean.class);
            if (bean == null)
                return;
            if (bean.getType() == 3 && bean.getStatus() == 80) {
                LiveEventBus.get("UNPAY_ORDER").post("1");
            }
        }
    }

    /**
     * Runs after super.onStart, so the fragment committed in onCreate has its views. The null
     * check on loadingLayout makes the wiring and first load happen only on the first start, not
     * each time the screen returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (loadingLayout == null) {
            listFragment.getRefreshLayoutView().setOnRefreshLoadMoreListener(this);
            loadingLayout = listFragment.getLoadingLayoutView();
            loadingLayout.setStatus(0);
            listFragment.getListAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onListItemClick(adapter, view, position);
                }
            });
            // Loads page 1; null is fine because onRefresh doesn't use its argument.
            onRefresh(null);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    /**
     * Account-details and service lists come back whole and replace dataList with load-more turned
     * off; all other sources are paged. A from value in neither group still builds and registers a
     * subscriber but sends no request.
     */
    public final void loadData() {
        int type = -1;
        if (from.equals(FROM_ACCOUNT_DETAILS_LIST) || from.equals(FROM_SERVICE_LIST)) {
            // these lists are not paged
            listFragment.getRefreshLayoutView().setEnableLoadMore(false);
            ProgressSubscriber subscriber = new ProgressSubscriber<List<Object>>(this) {
                @Override
                public void onNext(List<Object> data) {
                    loadingLayout.setStatus(0);
                    dataList.clear();
                    listFragment.getRefreshLayoutView().finishRefresh(true);
                    dataList.addAll(data);
                    listFragment.setListData(dataList);
                    refreshEmptyState();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Puts the loading layout in the same status refreshEmptyState uses for empty
                    // lists, after which the list is emptied.
                    loadingLayout.setStatus(1);
                    listFragment.getRefreshLayoutView().finishRefresh(true);
                    dataList.clear();
                    refreshEmptyState();
                }
            };
            addSubscription(subscriber);
            switch (from) {
                case FROM_ACCOUNT_DETAILS_LIST:
                    ApiRequests.getGenericList().subscribe(subscriber);
                    break;

                case FROM_SERVICE_LIST:
                    ApiRequests.getItemList().subscribe(subscriber);
                    break;
                default:
            }
        } else {
            ProgressSubscriber subscriber = new ProgressSubscriber<ListModel<Object>>(this) {
                @Override
                public void onNext(ListModel<Object> data) {
                    loadingLayout.setStatus(0);
                    // Page 1 replaces the list and ends the refresh animation; later pages append
                    // and end the load-more animation.
                    if (pageNum == 1) {
                        listFragment.getRefreshLayoutView().finishRefresh(true);
                        dataList.clear();
                    } else {
                        listFragment.getRefreshLayoutView().finishLoadMore();
                    }
                    dataList.addAll(data.getList());
                    refreshEmptyState();
                    listFragment.setListData(dataList);
                    // Load-more stays on while pages remain: with totalPage 3, page 2 enables it
                    // and page 3 disables it.
                    listFragment.getRefreshLayoutView().setEnableLoadMore(pageNum < data.getTotalPage());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed first page empties the list; a failed later page steps pageNum
                    // back, so a failure at 3 returns it to 2 and the next load-more asks for page
                    // 3 again.
                    if (pageNum == 1) {
                        loadingLayout.setStatus(1);
                        listFragment.getRefreshLayoutView().finishRefresh(true);
                        dataList.clear();
                    } else {
                        pageNum--;
                        listFragment.getRefreshLayoutView().finishLoadMore(true);
                    }

                    refreshEmptyState();
                }
            };
            addSubscription(subscriber);
            // FROM_NOTICE_LIST has no break: it sets type 1 and falls into the next case, where
            // the check leaves 1 in place; entering directly at FROM_ACTIVITY_LIST finds -1 and
            // sets 2.
            switch (from) {
                // notice list requests type 1, activity list type 2
                case FROM_NOTICE_LIST:
                    type = 1;
                case FROM_ACTIVITY_LIST:
                    if (type == -1) type = 2;
                    ApiRequests.getContainerList(type, pageNum).subscribe(subscriber);
                    break;

                case FROM_ORDER_LIST:
                    ApiRequests.getContainerPage(pageNum).subscribe(subscriber);
                    break;
                default:
            }
        }
    }

    /**
     * Shows a source-specific empty message and image only when dataList is empty; a non-empty
     * list leaves the loading layout as the caller set it, and the account-details list has no
     * empty message.
     */
    public final void refreshEmptyState() {
        switch (from) {
            case FROM_NOTICE_LIST:
            case FROM_ACTIVITY_LIST:
                if (dataList.size() == 0) {
                    loadingLayout.setStatus(1);
                    loadingLayout.setEmptyText("数据为空");
                    loadingLayout.setEmptyImage(R.drawable.bg_dataempty);
                }
                break;

            case FROM_ORDER_LIST:
                if (dataList.size() == 0) {
                    loadingLayout.setStatus(1);
                    loadingLayout.setEmptyText("暂无订单信息");
                    loadingLayout.setEmptyImage(R.drawable.bg_noorder);
                }
                break;

            case FROM_SERVICE_LIST:
                if (dataList.size() == 0) {
                    loadingLayout.setStatus(1);
                    loadingLayout.setEmptyText("暂无服务");
                    loadingLayout.setEmptyImage(R.drawable.bg_noservice);
                }
                break;

            default:
        }
    }
}
