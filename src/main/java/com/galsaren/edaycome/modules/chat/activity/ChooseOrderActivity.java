/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and returns the
 * tapped order to the caller. Each refresh or load-more changes pageIndex and calls loadOrders,
 * whose subscriber either replaces or extends the shared orderList and passes it back to the
 * adapter. The load-more switch follows the server's total page count, and a failed load-more
 * rolls pageIndex back. Selecting an item ends the activity with RESULT_OK and the order
 * serialized as JSON under "data".
 */
package com.galsaren.edaycome.modules.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequests;
import chooseorder.ChooseOrderAdapter;
import network.ProgressSubscriber;
import app.ui.titlebar.TitleBar;
import utils.GsonUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


public class ChooseOrderActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Launches for a result, so the selection comes back to the caller's onActivityResult with the
     * given request code.
     */
    public static void start8(Activity activity, String uid, String id, int requestCode)
    {
        Intent intent=new Intent(activity,ChooseOrderActivity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("id",id);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this).setTitle("运单列表").setLeftIcon(R.drawable.ic_back).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 1-based page number of the most recent request; 1 means the list is being replaced, not
     * extended.
     */
    public int pageIndex=1;
    /**
     * Shared with the adapter, which gets this same list at construction and again from every
     * setList call.
     */
    public List<OrderDetailModel> orderList = new ArrayList<>();

    /**
     * Fetches page pageIndex and merges it into orderList; callers set pageIndex before calling.
     */
    public final void loadOrders(){
        ProgressSubscriber<ListModel<OrderDetailModel>> progressSubscriber1 = new ProgressSubscriber<ListModel<OrderDetailModel>>(this){
            @Override
            public void onNext(ListModel<OrderDetailModel> model) {
                // Page 1 clears old rows and closes the refresh animation; later pages close the
                // load-more animation instead.
                if(pageIndex==1){
                    orderList.clear();
                    refreshLayout.finishRefresh(true);
                }else{
                    refreshLayout.finishLoadMore(true);
                }
                orderList.addAll(model.getList());
                // Load-more stays enabled while pages remain: page 2 of 3 leaves it on, page 3 of
                // 3 turns it off.
                adapter.setList(orderList);
                // 2.设置是否开启加载功能
                refreshLayout.setEnableLoadMore(pageIndex < model.getTotalPage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(pageIndex==1){
                    refreshLayout.finishRefresh(false);
                }else{
                    refreshLayout.finishLoadMore(false);
                    // Rolls back the increment from onLoadMore so the next pull asks for the same
                    // page again.
                    pageIndex--;
                }
            }
        };
        // The subscriber is registered with the base activity before the request is subscribed.
        addSubscription(progressSubscriber1);
        ApiRequests.getOrderPage(null, null, pageIndex).
                subscribe(progressSubscriber1);
    }

    public RecyclerView recyclerView;
    public ChooseOrderAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = findViewById(R.id.list_1);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        // The list is passed in before the first load, so later setList calls refer to the same
        // instance.
        adapter = new ChooseOrderAdapter(this, orderList, new ChooseOrderAdapter.OnOrderSelectListener() {
            @Override
            public void onSelect(OrderDetailModel model) {

                Intent intent = new Intent();
                // Serialized with GsonUtils.toJson2, the same JSON that ChatActivity parses with
                // fromJson2.
                intent.putExtra("data",GsonUtils.toJson2(model));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        loadOrders();
    }

    // 使用到的控件
    public SmartRefreshLayout refreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_order;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes loadOrders clear the list when the data arrives.
        pageIndex=1;
        loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before loading; onError undoes this if the request fails.
        pageIndex++;
        loadOrders();
    }

    /**
     * 列表样式设置
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Inner class so it can read the activity's resources; dp_5 on all four sides puts
            // twice that space between adjacent items.
            int space = getResources().getDimensionPixelSize(R.dimen.dp_5);
            outRect.set(space, space, space, space);
        }
    }
}
