/*
 * Shows one tab of paged orders, either plain orders or container orders depending on orderType,
 * filtered by a set of status codes, a country and a sort direction. The list reloads from page
 * one on every resume, pull-to-refresh, filter change or sort toggle, and load-more appends
 * further pages. In container mode a pay button opens a payment popup. An empty or "blance"
 * channel goes through PayAuthObserver to a password payment, and other channels create a direct
 * payment that hands off to WeChat, Alipay or a web page. WeChat and Alipay results are then
 * checked with the stored tradeOutNo before the list reloads. Loads also post unpaid-order flags
 * on LiveEventBus.
 */
package app.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.PayResult;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.order.activity.OrderContainerDetailActivity;
import com.galsaren.edaycome.modules.order.activity.OrderDetailActivity;
import com.galsaren.edaycome.modules.order.model.OrderContainerModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderStatusModel;
import com.galsaren.edaycome.xpopup.BubbleItemXPopup;
import com.galsaren.edaycome.xpopup.NewPaymentPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.api.ApiRequests;
import app.binding.RefreshListBinding;
import base.BaseFragment;
import response.ApiResponse;
import network.ProgressSubscriber;
import toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OrderListFragment extends BaseFragment<RefreshListBinding> implements OnRefreshLoadMoreListener {

    /**
     * Empty selects plain orders (item_order, getOrderList); any other value selects container
     * orders with a pay button (getContainerOrders).
     */
    public String orderType;

    /**
     * Statuses handed in through newInstance; a single entry means a fixed tab with no status
     * popup.
     */
    public final List<OrderStatusModel> statusModels = new ArrayList<>();

    public BubbleItemXPopup titlePopup;

    /**
     * Popup titles, built once from statusModels on the first showStatusPopup, in the same order.
     */
    public final List<String> statusTitles = new ArrayList<>();

    public BubbleItemXPopup countryPopup;
    public final List<String> countryNames = new ArrayList<>();

    /**
     * Trade number from the last requestDirectPay reply; queryPayResult sends it, so it must be
     * set before a result query.
     */
    public String tradeOutNo;

    /**
     * Created lazily and shared between showPaymentPopup and PayAuthObserver, so both popups go
     * through one builder.
     */
    public XPopup.Builder payPopupBuilder;

    /**
     * Comma-separated status codes sent with each request, e.g. titled statuses 10, 20 and 30 give
     * "10,20,30"; a popup choice replaces it with one code.
     */
    public String statusFilter = "";
    /**
     * Country code sent with each request; the string "null" stays until the user picks a country.
     */
    public String countryCode = "null";
    /**
     * Toggled between 0 and 1 by the sort field; each toggle reloads from page one.
     */
    public int sortOrder = 0;
    /**
     * One-based page: onRefresh resets it, onLoadMore advances it, and finishFailedPage steps back
     * after a failed advance.
     */
    public int page = 1;

    public ListAdapter adapter;

    /**
     * Backing lists for the two adapter modes; only the one matching orderType is filled.
     */
    public final List<OrderDetailModel> detailList = new ArrayList<>();
    public final List<OrderContainerModel> containerList = new ArrayList<>();
    /**
     * Passed to getContainerOrders; when it is 1, container loads post UNPAY_ORDER_CONSOLIDATION.
     */
    public int containerFlag = -1;

    /**
     * Order whose pay button was tapped last; showPaymentPopup and PayPwdListener read it, so it
     * must be set before either runs.
     */
    public OrderContainerModel containerModel;

    /**
     * Statuses travel as JSON under "data" and the type under "type", so both come back from the
     * arguments in onViewCreated, also after recreation.
     */
    public static Fragment newInstance(String orderType, List<OrderStatusModel> data) {
        Fragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("type", orderType);
        args.putString("data", new Gson().toJson(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RefreshListBinding createBinding() {
        return RefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs arguments from newInstance; without them getArguments() is null and this line
        // throws.
        orderType = getArguments().getString("type");
        // Cleared first because onViewCreated can run again for the same fragment instance, which
        // keeps its fields.
        statusModels.clear();
        statusModels.addAll(
            new Gson().fromJson(getArguments().getString("data"), new TypeToken<ArrayList<OrderStatusModel>>() {
            }.getType())
        );

        // A single status fixes the filter and drops the arrow drawable, matching showStatusPopup,
        // which then returns at once.
        if (statusModels.size() == 1) {
            statusFilter = statusModels.get(0).getOrder_status();
            binding.textField4.setCompoundDrawables(null, null, null, null);
        } else {
            // Joins the codes of titled statuses; a comma follows each model that is not the last
            // one in the full list.
            statusModels.stream().filter(OrderListFragment::hasOrderTitle).forEach(model -> {
                statusFilter += model.getOrder_status();
                if (statusModels.indexOf(model) != statusModels.size() - 1) {
                    statusFilter += ",";
                }
                if (model.getOrder_title().equals("")) {
                    containerFlag = 1;
                }
            });
        }

        binding.textField4.setOnClickListener(this::onFilterClick);
        binding.textField2.setOnClickListener(this::onCountryClick);
        binding.textField3.setOnClickListener(this::onSortClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Plain orders open OrderDetailActivity by order id; container orders open
        // OrderContainerDetailActivity and also route taps on tv_pay.
        if (orderType.equals("")) {
            adapter = new ListAdapter<>(R.layout.item_order, detailList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderDetailActivity.start(getActivity(), detailList.get(position).getOrderId());
                }
            });
        } else {
            adapter = new ListAdapter<>(R.layout.item_order_container, containerList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderContainerDetailActivity.start(getActivity(), containerList.get(position).getBaseInfo().getId());
                }
            });
            adapter.addChildClickViewIds(R.id.tv_pay);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taken from the adapter data at the tapped position and kept for the payment
                    // flow that follows.
                    containerModel = (OrderContainerModel) adapter.getData().get(position);
                    if (view.getId() == R.id.tv_pay) {
                        int status = containerModel.getStatusInfo().getPayStatus();
                        // payStatus 0 pays the pre amount (type 0); any other status pays the post
                        // amount (type 1).
                        showPaymentPopup(status == 0 ? 0 : 1);
                    }
                }
            });
        }
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // Order-number callbacks from inside an item open the plain order detail in both modes.
        adapter.setOnOrderItemListener(orderNo -> OrderDetailActivity.start(getActivity(), orderNo));

        // Observed with this fragment as lifecycle owner; each WECHAT_PAY event asks the server
        // for the WeChat result of tradeOutNo.
        LiveEventBus.get("WECHAT_PAY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                queryPayResult("wxpay");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one each time the fragment resumes, including after returning from
        // payment or detail screens.
        onRefresh(binding.refreshLayout);
    }

    /**
     * Statuses with an empty title are left out of the joined filter.
     */
    public static boolean hasOrderTitle(OrderStatusModel model) {
        return !model.getOrder_title().equals("");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadOrders();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }

    private void onFilterClick(View view) {
        showStatusPopup();
    }

    private void onCountryClick(View view) {
        showCountryPopup();
    }

    private void onSortClick(View view) {
        sortOrder = sortOrder == 0 ? 1 : 0;
        onRefresh(binding.refreshLayout);
    }

    /**
     * Picks the request by orderType. Each reply clears the list on page one or appends otherwise,
     * and ends the matching refresh or load-more indicator.
     */
    public final void loadOrders() {
        if (orderType.equals("")) {
            var observer = new ProgressSubscriber<ListModel<OrderDetailModel>>(getActivity()) {

                @Override
                public void onNext(ListModel<OrderDetailModel> model) {
                    if (page == 1) {
                        detailList.clear();
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishLoadMore(true);
                    }
                    // The empty view shows only when this page and the list so far are both empty,
                    // so an empty later page keeps the earlier rows.
                    if (model.getList().size() == 0 && detailList.isEmpty()) {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyImage.setImageResource(R.drawable.bg_noorder);
                        binding.textField1.setText("暂无订单信息");
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                    }
                    // Load-more stays on while pages remain, e.g. page 2 of 3 enables it and page
                    // 3 of 3 disables it.
                    binding.refreshLayout.setEnableLoadMore(page < model.getTotalPage());
                    detailList.addAll(model.getList());
                    adapter.replaceData(detailList);

                    // When the filter holds 40, 60 or 80, posts "1" on UNPAY_ORDER if any orders
                    // are listed and an empty string otherwise; break sends it once even if
                    // several codes match.
                    var codes = statusFilter.split(",");
                    for (String code : codes) {
                        if (code.equals("40") || code.equals("60") || code.equals("80")) {
                            if (detailList.size() > 0) {
                                LiveEventBus.get("UNPAY_ORDER").post("1");
                            } else {
                                LiveEventBus.get("UNPAY_ORDER").post("");
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishFailedPage();
                }
            };
            addSubscription(observer);
            ApiRequests.getOrderList(statusFilter, countryCode, sortOrder, page).subscribe(observer);
        } else {
            var observer = new ProgressSubscriber<ListModel<OrderContainerModel>>(getActivity()) {

                @Override
                public void onNext(ListModel<OrderContainerModel> model) {
                    if (page == 1) {
                        containerList.clear();
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishLoadMore(true);
                    }
                    if (model.getList().size() == 0 && containerList.isEmpty()) {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyImage.setImageResource(R.drawable.bg_noorder);
                        binding.textField1.setText("暂无订单信息");
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                    }
                    binding.refreshLayout.setEnableLoadMore(page < model.getTotalPage());
                    containerList.addAll(model.getList());
                    adapter.replaceData(containerList);

                    // Same paging and empty handling as plain orders; the consolidation flag is
                    // posted only when containerFlag is 1.
                    if (containerFlag == 1) {
                        if (containerList.size() > 0) {
                            LiveEventBus.get("UNPAY_ORDER_CONSOLIDATION").post("1");
                        } else {
                            LiveEventBus.get("UNPAY_ORDER_CONSOLIDATION").post("");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishFailedPage();
                }
            };
            addSubscription(observer);
            ApiRequests.getContainerOrders(statusFilter, countryCode, sortOrder, page, containerFlag).subscribe(observer);
        }

    }

    /** Ends the spinning indicator; a failed later page is asked for again on the next load-more. */
    private void finishFailedPage() {
        if (page == 1) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.refreshLayout.finishLoadMore(false);
            // Steps back from the increment made in onLoadMore.
            page--;
        }
    }

    /**
     * Runs after WeChat or Alipay report back; asks the server about tradeOutNo on the given
     * channel and reloads the list when it answers.
     */
    public final void queryPayResult(String channel) {
        loadingPopup.show();
        var observer = new ProgressSubscriber<PayQueryModel>(requireContext()) {

            @Override
            public void onNext(PayQueryModel t) {
                loadingPopup.dismiss();
                OrderListFragment.this.onRefresh(binding.refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(observer);
        ApiRequests.queryPayResult(tradeOutNo, channel).subscribe(observer);
    }

    /**
     * The Alipay payV2 call blocks until its payment screen returns, so it runs on its own thread
     * and reports through payHandler.
     */
    public final void startAlipayThread(String payInfo) {
        Runnable runnable = () -> payAlipayAsync(payInfo);
        Thread thread = new Thread(runnable);
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                var result = new PayResult((Map<String, String>) msg.obj);
                String info = result.getResult();
                String status = result.getResultStatus();
                Log.e("resultInfo: ", info);
                Log.e("resultStatus: ", status);
                // Status "9000" leads to a server check of the payment; every other status only
                // shows a toast.
                if (TextUtils.equals(status, "9000")) {
                    queryPayResult("alipay");
                } else {
                    ToastUtils.show("");
                }
            }
        }
    };

    private void payAlipayAsync(String payInfo) {
        PayTask payTask = new PayTask(requireActivity());
        Map<String, String> result = payTask.payV2(payInfo, true);

        // Passing the map to payHandler moves result handling off the worker thread.
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        payHandler.sendMessage(message);
    }

    /**
     * Copies the server's prepared fields into a PayReq and sends it through the app-wide WeChat
     * API; the outcome returns later as a WECHAT_PAY event.
     */
    public final void launchWechatPay(RechargeModel.OtherMapBean params) {
        var request = new PayReq();
        request.appId = params.getAppId();
        request.partnerId = params.getPartnerId();
        request.prepayId = params.getPrepayId();
        request.packageValue = params.getPackageValue();
        request.nonceStr = params.getNonceStr();
        request.timeStamp = params.getTimeStamp();
        request.sign = params.getSign();
        BaseApp.getInstance().wxApi.sendReq(request);
    }

    /**
     * amountType 0 charges containerModel's pre amount and 1 its post amount, both parsed from
     * strings; a string that is not a number makes parseDouble throw NumberFormatException.
     */
    public final void showPaymentPopup(int amountType) {

        if (payPopupBuilder == null) {
            payPopupBuilder = new XPopup.Builder(requireContext());
        }
        double amount = amountType == 0 ?
            Double.parseDouble(containerModel.getAmountInfo().getOrderPreAmount()) :
            Double.parseDouble(containerModel.getAmountInfo().getOrderPostAmount());
        var popup = new NewPaymentPopup((BaseActivity) requireActivity(), amount, 0.0, null, new NewPaymentPopup.NewPaymentCallback() {
            @Override
            public void onPaymentConfirmed(String channel, String subChannel, String authCode) {
                // An empty channel or "blance" goes through the pay-password check in
                // requestAuthPayInfo; other channels create a direct payment for the order id,
                // which must parse as an int.
                if ("".equals(channel) || "blance".equals(channel)) {
                    requestAuthPayInfo(amountType);
                } else {
                    requestDirectPay(
                        amountType, Integer.parseInt(containerModel.getBaseInfo().getId()), channel, subChannel
                    );
                }
            }

            @Override
            public void onCancel() {

            }
        });
        payPopupBuilder.asCustom(popup).show();
    }

    /**
     * Countries come from the static CountryCache; when it is empty they are fetched, and
     * fetchCountries calls this method again.
     */
    public final void showCountryPopup() {
        var countries = CountryCache.countries;
        if (countries.size() == 0) {
            fetchCountries();
            return;
        }
        // Names are collected once and reused on later opens.
        if (countryNames.size() == 0) {
            countries.forEach((Consumer<Country>) this::addCountryName);
        }
        countryPopup = new BubbleItemXPopup(requireContext(), countryNames, new BubbleItemXPopup.ItemSelectListener() {
            @Override
            public void onItemSelected(String title) {
                // Maps the chosen name back to its country; the list reloads only when the code
                // actually changes.
                countries.forEach(new Consumer<Country>() {
                    @Override
                    public void accept(Country country) {
                        if (title.equals(country.getCnCountryName())) {
                            if (!countryCode.equals(country.getCountryCode())) {
                                countryCode = country.getCountryCode();
                                binding.textField2.setText(country.getCnCountryName());
                                OrderListFragment.this.onRefresh(binding.refreshLayout);
                            }
                        }
                    }
                });
                countryPopup.dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.FALSE)
                .atView(binding.textField2)
                .asCustom(countryPopup)
                .show();
    }

    public final void showStatusPopup() {
        if (statusModels.size() == 1) {
            return;
        }
        // Titles are collected once, including empty ones, in statusModels order.
        if (statusTitles.size() == 0) {
            statusModels.forEach(this::addStatusTitle);
        }
        titlePopup = new BubbleItemXPopup(requireContext(), statusTitles, new BubbleItemXPopup.ItemSelectListener() {
            @Override
            public void onItemSelected(String title) {
                // A chosen title replaces the joined filter with that status's single code and
                // reloads only if the code differs.
                statusModels.forEach(new Consumer<OrderStatusModel>() {
                    @Override
                    public void accept(OrderStatusModel model) {
                        if (title.equals(model.getOrder_title())) {
                            if (!statusFilter.equals(model.getOrder_status())) {
                                statusFilter = model.getOrder_status();
                                binding.textField4.setText(model.getOrder_title());
                                OrderListFragment.this.onRefresh(binding.refreshLayout);
                            }
                        }
                    }
                });
                titlePopup.dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.FALSE)
                .atView(binding.textField4)
                .asCustom(titlePopup)
                .show();
    }

    private void addStatusTitle(OrderStatusModel model) {
        statusTitles.add(model.getOrder_title());
    }

    private void addCountryName(Country country) {
        countryNames.add(country.getCnCountryName());
    }

//    ==================网络请求====================

    public final void requestRechargePay(int amountType, int orderId, String pwd) {
        // Pays the order from balance with the entered password through payDirect, shows the
        // server message and reloads; the loading popup closes on either outcome.
        loadingPopup.show();
        var observer = new ProgressSubscriber<ApiResponse<DirectPayModel>>(requireContext()) {
            @Override
            public void onNext(ApiResponse<DirectPayModel> t) {
                loadingPopup.dismiss();
                ToastUtils.show(t.getRespMsg());
                OrderListFragment.this.onRefresh(binding.refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(observer);
        ApiRequests.payDirect(orderId, amountType, pwd).subscribe(observer);
    }

    /**
     * Creates a payment for a non-balance channel and stores tradeOutNo before launching, so a
     * later queryPayResult can check it. wxpay hands off to WeChat, alipay to its own thread and
     * pnr to a web page opened for a result; other channels do nothing further.
     */
    public final void requestDirectPay(int amountType, int orderId, String channel, String subChannel) {
        loadingPopup.show();
        var observer = new ProgressSubscriber<DirectPayModel>(requireContext()) {
            @Override
            public void onNext(DirectPayModel directPayModel) {
                loadingPopup.dismiss();
                tradeOutNo = directPayModel.getTradeOutNo();

                switch (channel) {
                    case "wxpay":
                        launchWechatPay(directPayModel.getOtherMap());
                        break;
                    case "alipay":
                        startAlipayThread(directPayModel.getActionVal());
                        break;
                    case "pnr":
                        H5WebActivity.redirectForResult(requireActivity(), directPayModel.getActionVal());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(observer);
        ApiRequests.payOrder(orderId, amountType, channel, subChannel).subscribe(observer);
    }

    /**
     * Fills the shared cache and reopens the country popup; on error the popup stays closed.
     */
    public final void fetchCountries() {
        loadingPopup.show();
        var observer = new ProgressSubscriber<List<Country>>(requireContext()) {
            @Override
            public void onNext(List<Country> countries) {
                CountryCache.countries.addAll(countries);
                loadingPopup.dismiss();
                showCountryPopup();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(observer);
        ApiRequests.getCountryList(null).subscribe(observer);
    }

    /**
     * Asks whether the account has a pay password; PayAuthObserver then shows the password or
     * phone-verification popup for the same amountType.
     */
    public final void requestAuthPayInfo(int amountType) {
        var observer = new PayAuthObserver(this, requireContext(), amountType);
        addSubscription(observer);
        ApiRequests.getAuthPayInfo().subscribe(observer);
    }


}
