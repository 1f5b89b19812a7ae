/*
 * Single list adapter whose convert step chooses how to fill each row from the item layout id
 * given at construction. Each known layout maps to one binder class and one model type, and the
 * item is cast to that type, so the data list must hold matching objects. Click handling comes
 * from listener fields filled by the setters; binders built per row read whatever listener is set
 * at that moment, while five binders are created on first use and then reused for every row.
 * Layouts with no case leave rows unfilled.
 */
package com.galsaren.edaycome.base.common;

import com.galsaren.edaycome.R;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import addressadapter.AddressItemBinder;
import selector.AddressSelectorHost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;
import com.galsaren.edaycome.modules.me.model.AccountDetailsModel;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.PayListModel;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;
import com.galsaren.edaycome.modules.me.model.WithdrawModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.modules.user.model.CommissionModel;

import app.home.adapter.BusinessBannerBinder;
import app.home.adapter.ContainerConsolidationBinder;
import app.home.adapter.ContainerConsolidationDelegate;
import app.home.adapter.PickupTimeBinder;
import app.home.adapter.SendTimeBinder;

import itemadapter.ActivityItemBinder;
import itemadapter.NoticeItemBinder;
import itemadapter.OrderCardBinder;
import itemadapter.OrderMessageItemBinder;
import listener.ListAdapterListeners;

import java.util.List;

import app.ui.adapter.AccountDetailsBinder;
import app.ui.adapter.CommissionItemBinder;
import app.ui.adapter.CouponAdapter;
import app.ui.adapter.PayChannelAdapter;
import app.ui.adapter.WithdrawItemBinder;

import order.view.OrderDetailBinder;
import order.view.OrderItemBinder;

public class ListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, so every row of one adapter goes through the same case in
     * convert.
     */
    public final int layoutId;
    public ListAdapterListeners.AddressItemListener addressItemListener;
    public AddressSelectorHost.AddressSelectListener selectAddressListener;
    public CouponAdapter.CouponListener couponItemListener;
    public OrderDetailBinder.IdCallback orderItemListener;
    public PayChannelAdapter.PayChannelListener rechargeClickListener;

    public SendTimeBinder.OnSendTimeClickListener sendTimeClickListener;
    public PickupTimeBinder.OnPickupSliceClickListener sendTimeChildrenClickListener;
    /**
     * This field and the four cached binders below are created by convert on the first row of
     * their layout and reused afterwards; none of them takes a listener.
     */
    public CommissionItemBinder commissionHelper;
    public ContainerConsolidationBinder consolidationHelper = null;
    public ContainerConsolidationDelegate consolidationListHelper = null;
    public OrderItemBinder orderContainerHelper = null;
    public WithdrawItemBinder withdrawHelper = null;


    /**
     * Leaves couponType at 0, so an item_coupon adapter built this way binds rows as MyCouponModel
     * through bindMyCoupon.
     */
    public ListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.layoutId = layoutResId;
    }

    /**
     * Used only for item_coupon: 0 binds MyCouponModel as owned coupons, 1 binds ValidCouponModel,
     * and any other value binds MyCouponModel through the selectable variant.
     */
    public int couponType;

    public ListAdapter(int layoutResId, @Nullable List<T> data, int couponType) {
        super(layoutResId, data);
        this.layoutId = layoutResId;
        this.couponType = couponType;
    }

    /**
     * Runs for each row being bound; for the listener-taking cases a new binder is made per row,
     * so changing a listener affects only rows bound after the change. An item whose class doesn't
     * match the cast for its layout throws ClassCastException.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        Context mContext = getContext();
        // layoutId is the item layout resource id passed to the constructor
        switch (layoutId) {
            case R.layout.item_coupon:
                // Example: couponType 2 fails both tests and reaches bindSelectableCoupon, still
                // casting the item to MyCouponModel.
                if (couponType == 0) {
                    new CouponAdapter(couponItemListener).bindMyCoupon(mContext, holder, (MyCouponModel) item);
                } else if (couponType == 1) {
                    new CouponAdapter(couponItemListener).bindValidCoupon(mContext, holder, (ValidCouponModel) item);
                } else {
                    new CouponAdapter(couponItemListener).bindSelectableCoupon(mContext, holder, (MyCouponModel) item);
                }

                break;
            case R.layout.item_msg_campaigns_layout:
                // The three message layouts use generic binders that take the item without a cast.
                new ActivityItemBinder<>().bind(mContext, holder, item);
                break;
            case R.layout.item_msg_notification_layout:
                new NoticeItemBinder<>().bind(mContext, holder, item);
                break;
            case R.layout.item_msg_order_layout:
                new OrderMessageItemBinder<>().bind(mContext, holder, item);
                break;
            case R.layout.item_cliam_order:
                // Shares orderItemListener with the item_order case, so one setter feeds both
                // layouts.
                new OrderCardBinder(orderItemListener).bind(mContext, holder, (OrderDetailModel) item);
                break;
            case R.layout.item_address:
                new AddressItemBinder(addressItemListener).bind(mContext, holder, (AddressDetailModel) item);
                break;
            case R.layout.layout_pay_method:
                new PayChannelAdapter(rechargeClickListener).bind(mContext, holder, (PayListModel) item);
                break;
            case R.layout.item_send_time:
                new SendTimeBinder(sendTimeClickListener).convert(mContext, holder, (SendTimeModel) item);
                break;
            case R.layout.item_send_time_children:
                new PickupTimeBinder(sendTimeChildrenClickListener).convert(mContext, holder, (SendTimeModel.PickupSliceTimesBean) item);
                break;
            case R.layout.item_account_detail_top:
                // Static binder call; this layout gets no click listener.
                AccountDetailsBinder.bind(mContext, holder, (AccountDetailsModel) item);
                break;
            case R.layout.item_order_container:
                // Kept in the field after the first row, so all rows of this adapter share one
                // instance.
                if (orderContainerHelper == null) {
                    orderContainerHelper = new OrderItemBinder();
                }
                orderContainerHelper.bindOrderItem(mContext, holder, (OrderContainerModel) item);
                break;
            case R.layout.item_withdrawal:
                if (withdrawHelper == null) {
                    withdrawHelper = new WithdrawItemBinder();
                }
                withdrawHelper.bind(mContext, holder, (WithdrawModel) item);
                break;
            case R.layout.item_container_consolidation:
                if (consolidationHelper == null) {
                    consolidationHelper = new ContainerConsolidationBinder();
                }
                consolidationHelper.convert(mContext, holder, (ContainerConsolidationModel) item);
                break;
            case R.layout.item_distribution_management_setting:
                if (consolidationListHelper == null) {
                    consolidationListHelper = new ContainerConsolidationDelegate();
                }
                consolidationListHelper.convert(mContext, holder, (ContainerConsolidationModel) item);
                break;
            case R.layout.item_service:
                // Generic binder, so the item is passed uncast.
                new BusinessBannerBinder<>().convert(mContext, holder, item);
                break;
            case R.layout.item_distribution_management:
                if (commissionHelper == null) {
                    commissionHelper = new CommissionItemBinder();
                }
                commissionHelper.bind(mContext, holder, (CommissionModel) item);
                break;
            case R.layout.item_order:
                new OrderDetailBinder(orderItemListener).bindOrderDetail(mContext, holder, (OrderDetailModel) item);
                break;
            case R.layout.item_select_address:
                new AddressSelectorHost(selectAddressListener).bind(mContext, holder, (WarehouseListModel.WarehouseBeanListBean) item);
                break;

            // Unknown layout ids fall here and the row keeps whatever its layout shows by default.
            default:
        }
    }

    /**
     * Rows already bound keep the binder made with the previous listener until they are bound
     * again.
     */
    public void setOnSendTimeClickListener(SendTimeBinder.OnSendTimeClickListener sendTimeClickListener) {
        this.sendTimeClickListener = sendTimeClickListener;
    }

    public void setOnSelectAddressClickListener(AddressSelectorHost.AddressSelectListener selectAddressListener) {
        this.selectAddressListener = selectAddressListener;
    }

    public void setOnRechargeClickListener(PayChannelAdapter.PayChannelListener rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
    }

    public void setOnSendTimeChildrenClickListener(PickupTimeBinder.OnPickupSliceClickListener sendTimeChildrenClickListener) {
        this.sendTimeChildrenClickListener = sendTimeChildrenClickListener;
    }


    /**
     * Used by both item_cliam_order and item_order rows.
     */
    public void setOnOrderItemListener(OrderDetailBinder.IdCallback orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    public void setOnCouponItemListener(CouponAdapter.CouponListener couponItemListener) {
        this.couponItemListener = couponItemListener;
    }

    public void setOnAddressItemListener(ListAdapterListeners.AddressItemListener listener) {
        this.addressItemListener = listener;
    }

}
