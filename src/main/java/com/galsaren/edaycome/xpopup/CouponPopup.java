/*
 * Shows a paged, pull-to-refresh list of coupons in a bottom sheet and returns the coupon the user
 * picks to a CouponSelectListener before dismissing. pageNum and items are shared state. onRefresh
 * resets pageNum to 1 and onLoadMore increments it, and both then call loadCoupons. The subscriber
 * in loadCoupons either replaces or extends items and pushes the list into the adapter. The
 * activity passed in must be a RechargeActivity, because loadCoupons casts it to register the
 * request.
 */
package com.galsaren.edaycome.xpopup;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.ApiRequests;
import app.ui.adapter.CouponAdapter;
import network.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CouponPopup extends BottomPopupView implements OnLoadMoreListener, OnRefreshListener {
    public final CouponSelectListener listener;
    public Activity activity;
    public ListAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    /**
     * The page last requested, starting at 1. After a failed later page, onError steps it back so
     * the next load-more asks for the same page again.
     */
    public int pageNum = 1;
    /**
     * The same list instance is given to the adapter when it is built and again on every update.
     */
    public List<Object> items = new ArrayList<>();

    public interface CouponSelectListener {
        void onCouponSelected(MyCouponModel coupon);
    }

    public CouponPopup(Activity context, CouponSelectListener listener) {
        super(context);
        activity = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        ImageView close = findViewById(R.id.close);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first load starts before the adapter exists. If the response arrives before adapter
        // is assigned, updateAdapter returns early, and the rows still appear because the adapter
        // is then built on this same items list.
        onRefresh(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListAdapter(R.layout.item_coupon, items, 2);
        recyclerView.setAdapter(adapter);
        loadingLayout.setStatus(0);
        adapter.setOnCouponItemListener(new CouponAdapter.CouponListener() {
            @Override
            public void onCouponReceive(String couponId) {

            }

            @Override
            public void onCouponUse(MyCouponModel model) {
                // The chosen coupon is reported before dismiss(), so the listener runs while the
                // popup is still open.
                listener.onCouponSelected(model);
                dismiss();
            }
        });
        title.setText("优惠券");
        close.setOnClickListener(v -> {
            dismiss();
        });
    }

    public final void loadCoupons() {
        ProgressSubscriber<ListModel<Object>> progressSubscriber = new ProgressSubscriber<ListModel<Object>>(getContext()) {
            @Override
            public void onNext(ListModel<Object> myCouponModelListModel) {
                loadingLayout.setStatus(0);
                // Page 1 replaces items and ends the refresh animation. Later pages append to
                // items and end the load-more animation.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh(true);
                    items.clear();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                items.addAll(myCouponModelListModel.getList());
                updateAdapter(items);
                // Load-more stays on only while pages remain. For example, pageNum 2 of totalPage
                // 3 enables it, and pageNum 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(pageNum < myCouponModelListModel.getTotalPage());
                showEmptyIfNeeded();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageNum == 1) {
                    refreshLayout.finishRefresh(true);
                    items.clear();
                } else {
                    refreshLayout.finishLoadMore(true);
                    pageNum--;
                }
                // A failure on page 1 empties the list, so showEmptyIfNeeded below shows the empty
                // text and image. A failure on a later page keeps the rows already loaded.
                updateAdapter(items);
                showEmptyIfNeeded();
            }
        };
        ((RechargeActivity) activity).addSubscription(progressSubscriber);
        ApiRequests.getPageByKey(2, "0", pageNum)
                .subscribe(progressSubscriber);
    }

    public void updateAdapter(List items) {
        if (adapter == null) return;
        adapter.setNewData(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only switches to the empty state and never switches back. The status is reset instead at the
     * start of each successful onNext.
     */
    public final void showEmptyIfNeeded() {
        if (items.size() == 0) {
            loadingLayout.setStatus(1);
            loadingLayout.setEmptyText("暂无优惠劵");
            loadingLayout.setEmptyImage(R.drawable.empty_coupon);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadCoupons();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadCoupons();
    }
}
