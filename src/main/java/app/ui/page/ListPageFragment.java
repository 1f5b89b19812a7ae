/*
 * Shows one paged list whose data source, row click handling and empty-state look are all chosen
 * by the row layout id passed in the arguments. initView reads the arguments and then does one of
 * two things: it wires pull-to-refresh and load-more to loadData, or it fills the list once from a
 * JSON string with paging turned off. loadData sends the request that matches the layout together
 * with pageNum. Its subscriber replaces or appends rows in dataList, sets load-more from the total
 * page count and calls refreshEmptyState. Some layouts first load on onResume instead of in
 * initView, and the consolidation list reloads from page 1 when a search event arrives on the
 * event bus.
 */
package app.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequests;
import app.ui.adapter.CouponAdapter;
import base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.home.activity.SendActivity;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.modules.home.model.ContainerSearchEventModel;
import com.galsaren.edaycome.modules.me.activity.CliamOrderDetailActivity;
import com.galsaren.edaycome.modules.me.activity.DistributionChangePriceActivity;
import com.galsaren.edaycome.modules.me.activity.DistributionShareActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.view.LoadingLayout;
import com.galsaren.edaycome.xpopup.ChangeContainerPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import network.ProgressSubscriber;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import response.ApiResponse;
import toast.ToastUtils;
import utils.GsonUtils;

/**
 * 数据列表页，按传入的布局类型加载并展示分页数据
 */

public class ListPageFragment<T> extends BaseFragment implements Refreshable, OnLoadMoreListener, OnRefreshListener {

    /**
     * The views are found in initView and are null before it runs; setOnRefreshLoadMoreListener
     * checks for that.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;

    /**
     * The adapter is built over dataList itself, so loadData edits dataList in place and then
     * hands the same list back to the adapter.
     */
    public ListAdapter listAdapter;
    public List<Object> dataList;

    /**
     * The page to request next, counted from 1. onRefresh resets it to 1, onLoadMore increments
     * it, and a failed later page steps it back by one.
     */
    public int pageNum = 1;
    /**
     * Read from the arguments in initView. Every branch in this class (request, empty state, click
     * handling) is picked by comparing this value with item layout ids.
     */
    public int layoutResId;

    /**
     * Both stay -1 in JSON-list mode. In paged mode they come from the type and status arguments,
     * and are 0 when an argument is absent, because Bundle.getInt defaults to 0.
     */
    public int listType = -1;
    public int listStatus = -1;

    /**
     * Port and keyword filters for the consolidation list, set by onSearchEvent; before any search
     * the request goes out with -1, -1 and a null key.
     */
    public int startPortId = -1;
    public int endPortId = -1;
    public String searchKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_list;
    }

    private void openOrderDetail(String orderId) {
        CliamOrderDetailActivity.start(getActivity(), orderId, listStatus);
    }

    /**
     * Every instance receives the event, but only the consolidation list acts on it: it stores the
     * new filters and reloads from page 1. Passing null is fine because onRefresh does not use its
     * argument.
     */
    private void onSearchEvent(ContainerSearchEventModel eventModel) {
        if (layoutResId == R.layout.item_container_consolidation) {
            startPortId = eventModel.getStartPortld();
            endPortId = eventModel.getEndPortld();
            searchKey = eventModel.getSearchKey();
            onRefresh(null);
        }
    }

    /**
     * Only the order and coupon layouts get row callbacks here; the container layouts are handled
     * by the child click listener set in initView.
     */
    public void bindItemClicks(int layoutResId) {
        if (layoutResId == R.layout.item_cliam_order) {
            listAdapter.setOnOrderItemListener((orderId) -> openOrderDetail(orderId));
        } else if (layoutResId == R.layout.item_coupon) {
            listAdapter.setOnCouponItemListener(new CouponAdapter.CouponListener() {
                @Override
                public void onCouponReceive(String couponId) {
                    useCouponRequest(couponId);
                }

                @Override
                public void onCouponUse(MyCouponModel coupon) {
                    if (coupon.getVoucherType() == 2) {
                        RechargeActivity.launch(getContext());
                    } else {
                        SendActivity.start(getContext());
                    }
                }
            });
        }
    }

    /**
     * Every factory stores layoutResId. Without listJson the fragment fetches its pages from the
     * server.
     */
    public static ListPageFragment newInstance(int layoutResId) {
        ListPageFragment listPageFragment = new ListPageFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        listPageFragment.setArguments(args);
        return listPageFragment;
    }

    public static ListPageFragment newInstanceWithPart(int layoutResId, String part) {
        ListPageFragment listPageFragment = new ListPageFragment();
        Bundle args = new Bundle();
        args.putString("part", part);
        args.putInt("layoutResId", layoutResId);
        listPageFragment.setArguments(args);
        return listPageFragment;
    }

    /**
     * A non-null listJson puts the fragment in static mode: rows are parsed once from the JSON, no
     * swipe listeners are set and load-more is off.
     */
    public static ListPageFragment newInstanceWithList(String listJson, int layoutResId) {
        ListPageFragment listPageFragment = new ListPageFragment();
        Bundle args = new Bundle();
        args.putString("listJson", listJson);
        args.putInt("layoutResId", layoutResId);
        listPageFragment.setArguments(args);
        return listPageFragment;
    }

    /**
     * status becomes listStatus and type becomes listType. A null listJson, as the tab adapter
     * passes, keeps paged loading; for coupons, type 0 picks getPageByKey and any other value
     * picks getBoxList.
     */
    public static ListPageFragment newInstanceWithStatus(String listJson, int layoutResId, int status, int layoutType) {
        ListPageFragment listPageFragment = new ListPageFragment();
        Bundle args = new Bundle();
        args.putString("listJson", listJson);
        args.putInt("layoutResId", layoutResId);
        args.putInt("status", status);
        args.putInt("type", layoutType);
        listPageFragment.setArguments(args);
        return listPageFragment;
    }

    /**
     * Acts only when dataList is empty: it switches loadingLayout to status 1 with a text and
     * image chosen per layout. A non-empty list keeps the status loadData set, and layouts not
     * listed here get no empty-state change.
     */
    public final void refreshEmptyState() {
        if (layoutResId == R.layout.item_coupon) {
            if (dataList.size() == 0) {
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyText("");
                loadingLayout.setEmptyImage(R.drawable.bg_voucher);
            }
        } else if (layoutResId == R.layout.item_cliam_order) {
            if (dataList.size() == 0) {
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyText("暂无理赔信息");
                loadingLayout.setEmptyImage(R.drawable.bg_noorder);
            }
        } else if (layoutResId == R.layout.item_container_consolidation || layoutResId == R.layout.item_distribution_management_setting) {
            if (dataList.size() == 0) {
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyText("暂无拼柜信息");
                loadingLayout.setEmptyImage(R.drawable.bg_noorder);
            }
        } else if (layoutResId == R.layout.item_withdrawal) {
            if (dataList.size() == 0) {
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyText("暂无提现记录");
                loadingLayout.setEmptyImage(R.drawable.bg_noorder);
            }
        } else if (layoutResId == R.layout.item_distribution_management) {
            if (dataList.size() == 0) {
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyText("");
                loadingLayout.setEmptyImage(R.drawable.bg_noorder);
            }
        }
    }

    /**
     * Shows loadingPopup until the call ends, whether it succeeds or fails. On success, each row
     * whose couponId matches is flagged limited and the list is handed to the adapter again so the
     * rows redraw. Every row is cast to ValidCouponModel, so the list must hold only that type.
     */
    public final void useCouponRequest(String couponId) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> progressSubscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(getContext()) {
            @Override
            public void onNext(ApiResponse<BaseModel> baseModelApiResponse) {
                loadingPopup.dismiss();
                ToastUtils.show("");

                for (int i = 0; i < dataList.size(); i++) {
                    if (((ValidCouponModel) dataList.get(i)).getCouponId().equals(couponId)) {
                        ((ValidCouponModel) dataList.get(i)).setLimited(true);
                    }
                }

                listAdapter.replaceData(dataList);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };

        addSubscription(progressSubscriber);
        ApiRequests.useCoupon(couponId)
                .subscribe(progressSubscriber);
    }

    /**
     * Sends the container id and price to updateContainerPrice. The id in the reply becomes
     * shareId for DistributionShareActivity, passed alongside the original containerId. The popup
     * is dismissed on both success and error.
     */
    public final void shareContainerRequest(String containerId, String price) {
        loadingPopup.show();
        ProgressSubscriber<ContainerConsolidationModel> progressSubscriber = new ProgressSubscriber<ContainerConsolidationModel>(getContext()) {
            @Override
            public void onNext(ContainerConsolidationModel containerConsolidationModel) {
                loadingPopup.dismiss();
                Intent intent = new Intent(requireContext(), DistributionShareActivity.class);
                intent.putExtra("shareId", containerConsolidationModel.getId());
                intent.putExtra("containerId", containerId);
                requireContext().startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };

        addSubscription(progressSubscriber);
        ApiRequests.updateContainerPrice(containerId, price)
                .subscribe(progressSubscriber);
    }

    /**
     * The XPopup builder is made on first use and reused from orderPopup afterwards, while a new
     * ChangeContainerPopup is built on each call. Confirming a price in the popup runs
     * shareContainerRequest for this container.
     */
    public final void showChangeContainer(ContainerConsolidationModel containerItemModel) {
        if (orderPopup == null) orderPopup = new XPopup.Builder(requireContext());
        ChangeContainerPopup popupView = new ChangeContainerPopup(requireContext(), containerItemModel, new ChangeContainerPopup.PriceListener() {
            @Override
            public void onPriceChanged(String price) {
                shareContainerRequest(containerItemModel.getId(), price);
            }
        });

        orderPopup.asCustom(popupView).show();
    }

    public XPopup.Builder orderPopup;

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public LoadingLayout getLoadingLayoutView() {
        return loadingLayout;
    }

    public SmartRefreshLayout getRefreshLayoutView() {
        return refreshLayout;
    }

    /**
     * Picks the endpoint by layoutResId and passes pageNum to each. Example: with pageNum 2 and a
     * reply whose total page count is 2, the rows are appended, load-more is switched off and the
     * list is redrawn.
     */
    public final void loadData() {
        ProgressSubscriber<ListModel<Object>> progressSubscriber = new ProgressSubscriber<ListModel<Object>>(getContext()) {
            @Override
            public void onNext(ListModel<Object> model) {
                // Status 0 is set before the rows are merged so that refreshEmptyState can
                // override it when the result is empty.
                loadingLayout.setStatus(0);
                // Page 1 replaces the rows; any later page appends to them.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh(true);
                    dataList.clear();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                // Load-more stays on only while pages remain: page 1 of 3 keeps it on, while page
                // 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(pageNum < model.getTotalPage());
                dataList.addAll(model.getList());

                refreshEmptyState();
                setListData(dataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed first page empties the list; a failed later page keeps the rows shown
                // and is asked for again on the next load-more.
                if (pageNum == 1) {
                    loadingLayout.setStatus(1);
                    refreshLayout.finishRefresh(true);
                    dataList.clear();
                } else {
                    refreshLayout.finishLoadMore(true);
                    // For example, a failed page 3 sets pageNum back to 2, so the next onLoadMore
                    // requests page 3 again.
                    pageNum--;
                }
                refreshEmptyState();
            }
        };

        addSubscription(progressSubscriber);
        if (layoutResId == R.layout.item_coupon) {
            if (listType == 0) {
                ApiRequests.getPageByKey(listStatus, null, pageNum)
                        .subscribe(progressSubscriber);
            } else {
                ApiRequests.getBoxList(listStatus, pageNum)
                        .subscribe(progressSubscriber);
            }
        } else if (layoutResId == R.layout.item_cliam_order) {
            ApiRequests.getPagedList(listStatus, pageNum)
                    .subscribe(progressSubscriber);
        } else if (layoutResId == R.layout.item_container_consolidation) {
            // Uses the filters set by onSearchEvent, and passes the literal "0" in the slot where
            // the settings list passes its part argument.
            ApiRequests.searchPortOrders(startPortId, endPortId, searchKey, "0", pageNum)
                    .subscribe(progressSubscriber);
        } else if (layoutResId == R.layout.item_distribution_management) {
            // part must be present and numeric here, otherwise Integer.parseInt throws
            // NumberFormatException. The same holds for the withdrawal branch.
            ApiRequests.getPagedContainers(Integer.parseInt(getArguments().getString("part")), pageNum)
                    .subscribe(progressSubscriber);
        } else if (layoutResId == R.layout.item_withdrawal) {
            String part = getArguments().getString("part");
            // The argument order differs in this call: page number first, then part.
            ApiRequests.getOrderContainerPage(pageNum, Integer.parseInt(part))
                    .subscribe(progressSubscriber);
        } else if (layoutResId == R.layout.item_distribution_management_setting) {
            ApiRequests.searchPortOrders(-1, -1, "", getArguments().getString("part"), pageNum)
                    .subscribe(progressSubscriber);
        }
    }

    /**
     * Does nothing before initView creates the adapter. Otherwise it gives the list to setNewData
     * and then forces a full redraw.
     */
    public void setListData(List result) {
        if (listAdapter == null) return;
        listAdapter.setNewData(result);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(View root, Bundle savedInstanceState) {
    }

    /**
     * Reads the arguments, finds the views and builds the adapter over dataList, so both branches
     * below must set dataList before the adapter is made.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        recyclerView = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.rl_refresh);
        loadingLayout = view.findViewById(R.id.ll_list);
        layoutResId = bundle.getInt("layoutResId");
        // No listJson means paged server mode, with both swipe listeners pointing at this
        // fragment.
        if (bundle.getString("listJson") == null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
            dataList = new ArrayList<>();
            listType = bundle.getInt("type");
            listStatus = bundle.getInt("status");

            // 这几类列表在页面首次恢复时再加载
            if (layoutResId != R.layout.item_container_consolidation &&
                    layoutResId != R.layout.item_distribution_management &&
                    layoutResId != R.layout.item_withdrawal &&
                    layoutResId != R.layout.item_distribution_management_setting)
                onRefresh(refreshLayout);
        } else {
            // Static mode: listType and listStatus stay -1, and the swipe listeners are never set.
            refreshLayout.setEnableLoadMore(false);
            dataList = GsonUtils.fromJsonType(bundle.getString("listJson"), new TypeToken<ArrayList<Object>>() {
            }.getType());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new ListAdapter(layoutResId, dataList, listType);
        recyclerView.setAdapter(listAdapter);
        // Both ids are registered for every layout, but the listener below reacts only for the two
        // container layouts.
        listAdapter.addChildClickViewIds(R.id.tv_change_price, R.id.tv_share);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (layoutResId == R.layout.item_distribution_management_setting) {
                    if (view.getId() == R.id.tv_change_price) {
                        Intent intent = new Intent(requireContext(), DistributionChangePriceActivity.class);
                        intent.putExtra("model", (ContainerConsolidationModel) dataList.get(position));
                        requireContext().startActivity(intent);
                    } else if (view.getId() == R.id.tv_share) {
                        showChangeContainer((ContainerConsolidationModel) dataList.get(position));
                    }
                } else if (layoutResId == R.layout.item_container_consolidation) {
                    if (view.getId() == R.id.tv_share) {
                        // The current user's distribution fields pick the share flow.
                        // isDistribution 1 opens the price popup. Otherwise, a
                        // distributionParentId of 0 or more shares at once without the popup, and
                        // any other value opens DistributionShareActivity with the row model.
                        UserModel userModel = BaseApp.getInstance().getUserModel();
                        if (userModel.getIsDistribution() == 1) {
                            showChangeContainer((ContainerConsolidationModel) dataList.get(position));
                        } else if (userModel.getDistributionParentId() >= 0) {
                            shareContainerRequest(((ContainerConsolidationModel) dataList.get(position)).getId(), "");
                        } else {
                            Intent intent = new Intent(requireContext(), DistributionShareActivity.class);
                            intent.putExtra("model", (ContainerConsolidationModel) dataList.get(position));
                            requireContext().startActivity(intent);
                        }
                    }
                }
            }
        });

        loadingLayout.setStatus(0);
        bindItemClicks(layoutResId);

        // Bound to this fragment as lifecycle owner; onSearchEvent decides whether the event
        // applies to this list.
        LiveEventBus.get("CONTAINER_LIST_SEARCH", ContainerSearchEventModel.class)
                .observe(this, (eventModel) -> {
                    onSearchEvent(eventModel);
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is checked and then set here, so the deferred layouts fetch only on a resume that
        // finds it false, and later resumes keep the rows already shown.
        if(!loaded) {
            loaded = true;
            if (layoutResId == R.layout.item_container_consolidation ||
                    layoutResId == R.layout.item_distribution_management ||
                    layoutResId == R.layout.item_withdrawal ||
                    layoutResId == R.layout.item_distribution_management_setting)
                onRefresh(refreshLayout);
        }
    }

    /**
     * Does nothing until initView has found refreshLayout.
     */
    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        if (refreshLayout == null) return;
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    /**
     * Advances the page before loading, so loadData requests the next page and its subscriber
     * appends the rows.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadData();
    }

    /**
     * Restarts at page 1, which makes the loadData subscriber clear dataList before adding the
     * reply. The layout argument is never read, so callers pass null.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }
}
