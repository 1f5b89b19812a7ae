/*
 * Shows a list of addresses with pull-to-refresh and turns row actions into server calls. Each
 * resume and each pull reloads the whole list from ApiRequests.getAddressList, using the type,
 * country code and business type taken from the fragment arguments. A confirmed delete or a
 * set-default call reloads the list again on success. In select mode a tapped row is posted on the
 * CHANGE_ADDRESS_SELECT event, and edit opens AddOrEditAddressActivity. setUpView must run before
 * onResume, because it binds the views and stores the arguments that onResume checks.
 */
package app.address.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequests;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.modules.address.activity.AddOrEditAddressActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import response.ApiResponse;

import network.ProgressSubscriber;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listener.ListAdapterListeners;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AddressListFragment extends BaseFragment implements OnRefreshListener {

    public RecyclerView recyclerView;

    /**
     * Read from the arguments in onResume, not in setUpView, and passed as the first parameter of
     * getAddressList.
     */
    public int type;
    /**
     * Stays null when the fragment comes from newInstance, which stores no "countryCode" key; null
     * or empty makes onEdit use the variant without a country.
     */
    public String countryCode;
    public RelativeLayout emptyView;
    public SmartRefreshLayout refreshLayout;
    public ListAdapter adapter;
    public ImageView emptyImage;

    /**
     * The adapter is built around this same list object, so loadAddresses clears and refills it in
     * place instead of replacing it.
     */
    public List<AddressDetailModel> addressList = new ArrayList<>();

    public XPopup.Builder popupBuilder;

    public TextView emptyText;
    /**
     * Stays null until setUpView runs, which keeps onResume from loading before the views exist.
     */
    public Bundle arguments;
    /**
     * Holds the last Boolean received on CHANGE_ADDRESS_MANAGER.
     */
    public boolean changed = false;
    /**
     * Filled in onResume; when false, tapping a row posts nothing.
     */
    public boolean isSelect;
    public int addrBizType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_manager;
    }


    /**
     * Stores no country code, so setUpView's getString("countryCode") yields null for fragments
     * made here.
     */
    public static AddressListFragment newInstance(int type, boolean isSelect, int addrBizType) {
        AddressListFragment addressListFragment = new AddressListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putBoolean("isSelect", isSelect);
        arguments.putInt("addrBizType", addrBizType);
        addressListFragment.setArguments(arguments);
        return addressListFragment;
    }

    public static AddressListFragment newInstanceWithCountryCode(int type, boolean isSelect,String countryCode, int addrBizType) {
        AddressListFragment addressListFragment = new AddressListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("countryCode", countryCode);
        arguments.putBoolean("isSelect", isSelect);
        arguments.putInt("addrBizType", addrBizType);

        addressListFragment.setArguments(arguments);
        return addressListFragment;
    }



    /**
     * Pushes the flag onto every model currently loaded, then redraws the rows through
     * replaceData.
     */
    private void setChangeState(Boolean aBoolean) {
        changed = aBoolean;
        for (AddressDetailModel addressDetailModel : addressList) {
            addressDetailModel.setChange(aBoolean);
        }
        adapter.replaceData(addressList);
    }

    /**
     * The loading popup is opened with show() and closed with dismiss() on both success and error. On
     * success the server message is shown and the list reloads.
     */
    public final void deleteAddress(String adId) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(getActivity()) {
            @Override
            public void onNext(ApiResponse<BaseModel> apiResponse) {
                loadingPopup.dismiss();
                ToastUtils.show(apiResponse.getRespMsg());
                AddressListFragment.this.onRefresh(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);

        // The list is reloaded only in onNext, so a failed request leaves the rows as they were.
        ApiRequests.cancelContainer(adId).subscribe(subscriber);
    }

    public final void setDefaultAddress(AddressDetailModel addressDetailModel) {
        loadingPopup.show();
        // The model is changed in place before the request and then sent whole to saveAddress; if
        // the call fails, this object keeps default 1 until a later successful load refills the
        // list.
        addressDetailModel.setDefault(1);

        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(getActivity()) {
            @Override
            public void onNext(ApiResponse<BaseModel> apiResponse) {
                loadingPopup.dismiss();

                // No message is shown here; the reload brings the default marker in line with the
                // server.
                AddressListFragment.this.onRefresh(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.saveAddress(addressDetailModel).subscribe(subscriber);

    }


    public final void loadAddresses() {

        ProgressSubscriber<List<AddressDetailModel>> subscriber = new ProgressSubscriber<List<AddressDetailModel>>(getActivity()) {
            @Override
            public void onNext(List<AddressDetailModel> addressDetailList) {
                // The list is cleared before the new data is added, so it holds only this
                // response: three old rows and two returned leave two.
                addressList.clear();
                // Ends the pull-to-refresh animation; onError passes false instead.
                refreshLayout.finishRefresh(true);
                //获取地址列表成功
                if (addressDetailList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(R.drawable.bg_noaddress);
                    emptyText.setText("没有添加地址");
                } else {
                    emptyView.setVisibility(View.GONE);

                }
                addressList.addAll(addressDetailList);

                // The same list object is passed back to the adapter, followed by a full redraw.
                adapter.replaceData(addressList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh(false);
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        // The arguments are type, countryCode and addrBizType, in that order; countryCode may be
        // null.
        ApiRequests.getAddressList(type,countryCode, addrBizType).subscribe(subscriber);


    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        // Requires the fragment to have been built by one of the factories, since getArguments()
        // is dereferenced without a null check.
        countryCode = getArguments().getString("countryCode");
        addrBizType = getArguments().getInt("addrBizType");
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.empty_view);
        emptyImage = view.findViewById(R.id.empty_img);
        emptyText = view.findViewById(R.id.empty_text);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ListAdapter<AddressDetailModel>(R.layout.item_address, addressList);
        arguments = getArguments();
        adapter.setOnAddressItemListener(new ListAdapterListeners.AddressItemListener() {
            @Override
            public void onSelect(AddressDetailModel addressDetailModel) {
                if (isSelect) {
                    // The whole tapped model is posted for whoever observes this key; outside
                    // select mode the tap is ignored here.
                    LiveEventBus.get("CHANGE_ADDRESS_SELECT").post(addressDetailModel);
                }
            }

            @Override
            public void onDelete(String adId) {
                // The builder is created once and reused, while a new confirmation popup is built
                // on every delete.
                if (popupBuilder == null) {
                    popupBuilder = new XPopup.Builder(getActivity());
                }
                CenterJudgePopup deletePrompt = new CenterJudgePopup(
                        getActivity(),
                        getString(R.string.xpopup_alert_title),
                        null,
                        null);
                deletePrompt.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        deletePrompt.dismiss();
                    }

                    @Override
                    public void onConfirm(String txt) {
                        // The delete request starts before the popup closes; the text passed to
                        // onConfirm is not used.
                        deleteAddress(adId);
                        deletePrompt.dismiss();
                    }
                });
                popupBuilder.asCustom(deletePrompt).show();
            }

            @Override
            public void onSetDefault(AddressDetailModel addressDetailModel) {
                setDefaultAddress(addressDetailModel);
            }

            @Override
            public void onEdit(AddressDetailModel addressDetailModel) {
                // Both branches pass -1 as the third argument. The country variant is used only
                // when countryCode is non-empty.
                if (TextUtils.isEmpty(countryCode)) {
                    AddOrEditAddressActivity.start(getActivity(), addressDetailModel, -1, addrBizType);
                } else {
                    AddOrEditAddressActivity.startWithCountry(getActivity(), addressDetailModel, -1, countryCode, addrBizType);
                }

            }
        });

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // Load-more is disabled because getAddressList returns the whole list in one call.
        refreshLayout.setEnableLoadMore(false);
        // Observed with this fragment as the lifecycle owner; each Boolean posted on the key goes
        // to setChangeState.
        LiveEventBus.get("CHANGE_ADDRESS_MANAGER", Boolean.class).observe(this, this::setChangeState);


    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, for example when coming back from the edit screen, so the
        // list reloads each time.
        if (arguments != null) {
            type = arguments.getInt("type");
            isSelect = arguments.getBoolean("isSelect");

            onRefresh(refreshLayout);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadAddresses();
        ((AddressManagerActivity) getActivity()).toggleEditState();
    }
}
