/*
 * Shows one paged list of orders, filtered by a status id and an error id, with pull-to-refresh
 * and load-more. onResume and onRefresh set pageNum to 1, and onLoadMore increments it, before
 * each calls loadOrders. The response handler then either clears and refills the shared orders
 * list or appends to it, switches the empty-state view, and passes the list to the adapter. When
 * the status id is "10", it also posts UNPAY_ORDER to say whether any loaded order has status
 * "80".
 */
package app.order;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.order.activity.OrderDetailActivity;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.ApiRequests;

import base.BaseFragment;

import network.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderStatusListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ListAdapter orderAdapter;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    /**
     * The adapter is given this same list, and each response adds to it or clears it.
     */
    public List<OrderDetailModel> orders = new ArrayList<>();
    /**
     * The page requested next. It is changed before each request and stepped back when a load-more
     * fails.
     */
    public int pageNum = 1;
    public String statusId = "";
    public String errorId = "0";
    public String statusName = "";

    /**
     * Keys written here must match the keys that onResume reads back.
     */
    public static OrderStatusListFragment newInstance(String statusId, String errorId,String statusName) {
        OrderStatusListFragment fragment = new OrderStatusListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("statusId", statusId);
        bundle.putString("errorId", errorId);
        bundle.putString("status", statusName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindViews(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is handed the orders list itself, so later clear and addAll calls change
        // what it holds.
        orderAdapter = new ListAdapter( R.layout.item_order, orders);
        recyclerView.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        orderAdapter.setOnOrderItemListener(orderNO -> {
            openOrderDetail(orderNO);
        });
    }
    /**
     * Arguments are reread and the first page is reloaded on every resume. The "status" key
     * holds statusName.
     */
    @Override
    public void onResume() {
        super.onResume();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            statusId = arguments.getString("statusId");
            statusName = arguments.getString("status");
            errorId = arguments.getString("errorId" );
            pageNum = 1;
            loadOrders(statusId,errorId);
        }
    }

    public final void loadOrders(String statusId,String errorId ) {
        ProgressSubscriber<ListModel<OrderDetailModel>> subscriber = new ProgressSubscriber<ListModel<OrderDetailModel>>(getActivity()) {
            @Override
            public void onNext(ListModel<OrderDetailModel> res) {
                // Page 1 means a first load or a refresh, so old rows are dropped before the new
                // ones are added. Later pages only end the load-more spinner.
                if (pageNum == 1) {
                    orders.clear();
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                // On page 1, orders was cleared just above, so an empty first page shows the empty
                // view. An empty later page leaves the earlier rows on screen.
                if (res.getList().size() == 0 && orders.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(R.drawable.iocn_order_2);
                    emptyText.setText("暂无订单信息");
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }

                // With 3 total pages, loading page 2 keeps load-more enabled and loading page 3
                // turns it off.
                refreshLayout.setEnableLoadMore(pageNum < res.getTotalPage());
                orders.addAll(res.getList());
                orderAdapter.replaceData(orders);
                // 待支付列表中存在待支付订单时通知显示小红点，否则通知清除
                int unPayCount =0;
                // The count runs over every loaded page in orders, not only this response. For
                // example, one status-"80" order on page 1 keeps the dot on after page 2 loads.
                if (statusId != null && statusId.equals("10")) {
                    for (OrderDetailModel item : orders){
                        if (item!=null && item.getOrderStatus().equals("80")){
                            unPayCount++;
                        }
                    }
                    if (unPayCount>0){
                        // Listeners show the badge for "1" and hide it for any other value,
                        // including the empty string posted below.
                        LiveEventBus.get("UNPAY_ORDER").post("1");

                    }else {
                        LiveEventBus.get("UNPAY_ORDER").post("");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageNum == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // Rolls back the increment from onLoadMore, so the next load-more asks for the
                    // same page again. A failed refresh leaves pageNum at 1.
                    pageNum--;
                }
            }

        };
        addSubscription(subscriber);
        ApiRequests.getOrderPage(statusId, errorId, pageNum).subscribe(subscriber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadOrders(statusId, errorId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent. onError decrements it if this page fails.
        pageNum++;
        loadOrders(statusId, errorId);
    }

    private void openOrderDetail(String orderNO) {
        OrderDetailActivity.start(getActivity(), orderNO);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void onPostBind(View view, Bundle savedInstanceState) {

    }

}
