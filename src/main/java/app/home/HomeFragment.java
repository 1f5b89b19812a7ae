/*
 * Builds the home screen: a RecyclerView of information items below a header that holds a banner,
 * the account balance, business tiles and shortcut buttons. loadHomeData runs on each onResume and
 * on pull-to-refresh, and fills the banner, balance and tiles. loadInformation fetches the
 * information list one page at a time, and the shared page field decides whether a response
 * replaces or extends infoList. onRefresh sets page to 1, onLoadMore raises it before requesting,
 * and a failed load-more lowers it again. Taps on header and toolbar views go through one onClick
 * switch on the view id, and some targets first check login.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.customview.CustomNewsLayout;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationActivity;
import com.galsaren.edaycome.modules.home.activity.ExpressInquiryActivity;
import com.galsaren.edaycome.modules.home.activity.FreightCalculationActivity;
import com.galsaren.edaycome.modules.home.activity.QRCodeActivity;
import com.galsaren.edaycome.modules.home.activity.SendActivity;
import com.galsaren.edaycome.modules.home.model.HomeModel;
import com.galsaren.edaycome.modules.home.model.InformationModel;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import home.HomeBannerAdapter;
import home.InformationAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequests;
import base.BaseFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.ui.page.PushMsgHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import network.ProgressSubscriber;
import utils.ScreenUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    public SmartRefreshLayout refreshLayout;
    public InformationAdapter infoAdapter;
    public RecyclerView recyclerView;
    public View headerView;
    public Banner banner;
    /**
     * Refilled on each home response and handed to the HomeBannerAdapter that showBanner creates.
     */
    public List<HomeModel.AdsBean> adsList = new ArrayList<>();
    public ConstraintLayout rechargeLayout;
    public TextView accountText;
    public LinearLayout businessContainer;
    /**
     * Collects items across pages; the whole list is passed to the adapter after each response.
     */
    public List<InformationModel> infoList = new ArrayList<>();
    public TextView moreText;
    /**
     * 1-based page of the information list; the value 1 marks a refresh, and any larger value
     * marks a load-more.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View selfRoot, Bundle savedInstanceState) {

        recyclerView = selfRoot.findViewById(R.id.rv_home);
        refreshLayout = selfRoot.findViewById(R.id.srl_home);
        ImageView ivQRCode = selfRoot.findViewById(R.id.iv_qr_code);
        ivQRCode.setOnClickListener(this);
        ImageView ivChat = selfRoot.findViewById(R.id.iv_chat);
        ivChat.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);

        // The callbacks of this request use infoAdapter, moreText and refreshLayout, so they must
        // not run before the lines below assign those fields.
        loadInformation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        infoAdapter = new InformationAdapter(getActivity());
        recyclerView.setAdapter(infoAdapter);

        // Inflated against the RecyclerView so its layout params resolve, but not attached,
        // because the adapter adds it as a header row.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.home_head_view, recyclerView, false);
        infoAdapter.addHeader(headerView);
        banner = headerView.findViewById(R.id.banner_home);
        moreText = headerView.findViewById(R.id.tv_view_more);
        businessContainer = headerView.findViewById(R.id.top_spot_container);

        rechargeLayout = headerView.findViewById(R.id.cl_recharge);
        accountText = headerView.findViewById(R.id.tv_account_balance_value);
        TextView feeText = headerView.findViewById(R.id.tv_fee);
        TextView couponText = headerView.findViewById(R.id.tv_home_coupon);
        TextView sendText = headerView.findViewById(R.id.tv_home_send_out);
        TextView serviceText = headerView.findViewById(R.id.tv_home_service);
        TextView enquiryText = headerView.findViewById(R.id.tv_home_enquiry);
        ImageView chatImageView = headerView.findViewById(R.id.iv_to_chat);
        View view = headerView.findViewById(R.id.tv_home_container);
        view.setOnClickListener(this);

        rechargeLayout.setOnClickListener(this);
        chatImageView.setOnClickListener(this);
        feeText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        serviceText.setOnClickListener(this);
        enquiryText.setOnClickListener(this);
        couponText.setOnClickListener(this);
    }

    @Override
    public void onLazyLoad(View selfRoot, Bundle savedInstanceState) {

    }

    public final void loadHomeData() {
        // loadingPopup is dismissed in both onNext and onError, so the popup closes whether the
        // request succeeds or fails.
        loadingPopup.show();
        ProgressSubscriber<HomeModel> subscriber = new ProgressSubscriber<HomeModel>(getActivity()) {
            @Override
            public void onNext(HomeModel homeModel) {
                loadingPopup.dismiss();
                adsList.clear();
                banner.addBannerLifecycleObserver(getActivity());
                adsList.addAll(homeModel.getAds());
                showBanner();
                accountText.setText(homeModel.getAccount());
                // Old tiles are removed first so a repeat load, for example on every resume, does
                // not add the tiles twice.
                businessContainer.removeAllViews();
                // Visibility is only switched on here; an empty list leaves the container empty
                // with its earlier visibility.
                if (homeModel.getBusinesses().size() > 0) {
                    businessContainer.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < homeModel.getBusinesses().size(); i++) {
                    HomeModel.BusinessesBean business = homeModel.getBusinesses().get(i);
                    CustomNewsLayout newsLayout = new CustomNewsLayout(getActivity());
                    // Each tile cover is a 136 dp square, converted to pixels by
                    // ScreenUtils.dp2px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(136.0F), ScreenUtils.dp2px(136.0F));
                    newsLayout.getIv_cover().setLayoutParams(params);
                    Glide.with(BaseApp.getInstance()).load(business.getLogo()).into(newsLayout.getIv_cover());
                    newsLayout.getTv_content().setText(business.getTitle());
                    // The listener captures this loop's business, so each tile opens
                    // serviceDetailsUrl followed by its own id.
                    newsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            H5WebActivity.redirectTo(getActivity(), PushMsgHelper.serviceDetailsUrl + business.getId());
                        }
                    });
                    businessContainer.addView(newsLayout);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getHomeData().subscribe(subscriber);
    }

    public final void showBanner() {
        // No ads hides the banner; otherwise a new adapter over adsList is set, with a circle
        // indicator.
        if (adsList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new HomeBannerAdapter(getContext(), adsList)).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getContext()));
        }
    }

    public final void loadInformation() {
        ProgressSubscriber<ListModel<InformationModel>> subscriber = new ProgressSubscriber<ListModel<InformationModel>>(getContext()) {
            @Override
            public void onNext(ListModel<InformationModel> listModel) {
                // On page 1 the refresh is finished and the old list cleared before appending;
                // otherwise the new items extend the list. For example, a 10-item refresh followed
                // by a 10-item page 2 leaves 20 items.
                if (page == 1) {
                    refreshLayout.finishRefresh(true);
                    infoList.clear();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                // moreText becomes visible once any page returns items; an empty page does not
                // hide it again.
                if (listModel.getList().size() > 0) {
                    moreText.setVisibility(View.VISIBLE);
                }
                infoList.addAll(listModel.getList());
                infoAdapter.setItems(infoList);
                // Load-more stays enabled only while more pages exist: page 2 of 3 keeps it on,
                // page 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(page < listModel.getTotalPage());
            }

            @Override
            public void onError(Throwable e) {
                // A failed first page still finishes the refresh and keeps whatever list was shown
                // before.
                if (page == 1) {
                    refreshLayout.finishRefresh(true);
                } else {
                    // Step back so the failed page is requested again on the next load-more.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getInformationList(page).subscribe(subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the balance, banner and tiles are fetched again whenever the
        // fragment comes back.
        loadHomeData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // banner is assigned in initViews; it is stopped in onStop and destroyed with the view.
        banner.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banner.destroy();
    }

    @Override
    public void onClick(View view) {
        // Ids not listed in the switch do nothing.
        switch (view.getId()) {
            case R.id.iv_qr_code:
                // isLogin comes from BaseFragment; when it returns false the QR code screen is not
                // opened.
                if (!isLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.tv_fee:
                startActivity(new Intent(getActivity(), FreightCalculationActivity.class));
                break;
            case R.id.iv_chat:
            // Both chat icons share this branch. An empty token sends the user to LoginActivity
            // with "Account"; otherwise a chat of type 1 with the service chat id is opened, but
            // only if a LoginModel exists.
            case R.id.iv_to_chat:
                //客服
                if (TextUtils.isEmpty(BaseApp.getInstance().getToken())) {
                    LoginActivity.start(getActivity(), "Account");
                    return;
                } else {
                    LoginModel model = BaseApp.getInstance().getLoginModel();
                    if (model != null) {
                        Log.e("ChatInfo: ", "ChatId=" + model.getServiceChatId());

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(model.getServiceChatId());
                        chatInfo.setChatName("客服");
                        Bundle args = new Bundle();
                        // ChatActivity receives the ChatInfo under the "chatInfo" key.
                        args.putSerializable("chatInfo", chatInfo);
                        ChatActivity.startWithBundle(getActivity(), args);
                    }
                }
                break;
            case R.id.cl_recharge:
                // The recharge screen opens only if checkLogin passes; this call passes
                // "RechargeActivity" as its second argument, and the send and container calls pass
                // null.
                if (BaseApp.getInstance().checkLogin(getContext(), "RechargeActivity")) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
                break;
            case R.id.tv_home_send_out:
                if (BaseApp.getInstance().checkLogin(getContext(), null)) {
                    SendActivity.start(getActivity());
                }
                break;
            case R.id.tv_home_enquiry:
                startActivity(new Intent(getActivity(), ExpressInquiryActivity.class));
                break;
            case R.id.tv_home_service:
                // Opens the shared list screen with a title, a source tag and item_service as the
                // row layout.
                TotalActivity.start(getActivity(), "服务", "FROM_SERVICE_LIST", R.layout.item_service, null);
                break;
            case R.id.tv_home_coupon:
                MyCouponListActivity.start(getActivity(), 1);
                break;
            case R.id.tv_home_container:
                if (BaseApp.getInstance().checkLogin(getContext(), null)) {
                    startActivity(new Intent(getActivity(), ContainerConsolidationActivity.class));
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request: page 2 becomes 3 and page 3 is fetched.
        page++;
        loadInformation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Setting page to 1 makes the information response clear infoList, and the home data is
        // fetched again alongside it.
        page = 1;
        loadHomeData();
        loadInformation();
    }

}
