/*
 * Bottom sheet for paying either a bare amount from account balance or an order with coupon and
 * VIP discounts. onCreate picks a mode by whether orderDetail is null. In bare mode, confirm
 * reports whether the user's balance covers payAmount; in order mode, it reports the chosen coupon
 * id. In order mode, coupon picks arrive on the SELECT_COUPON_DETAIL event bus key while the popup
 * is shown and recalculate the displayed discounts and total. Close only dismisses, without
 * notifying the callback.
 */
package com.galsaren.edaycome.xpopup;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.me.activity.AutoPayActivity;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.order.activity.SelectCouponActivity;
import com.galsaren.edaycome.modules.order.model.OrderPayDetailModel;

public class PaymentPopup extends BottomPopupView {


    public final OrderPayDetailModel orderDetail;
    /**
     * Compared against the balance and shown in bare mode; order mode does not read it.
     */
    public final Double payAmount;
    public final PaymentCallback callback;
    public Activity context;
    /**
     * Null until a coupon event arrives, and sent as-is on confirm.
     */
    public String selectedCouponId = null;
    private Observer<MyCouponModel> couponObserver;

    public PaymentPopup(Activity context,Double payAmount,OrderPayDetailModel orderDetailModel, PaymentCallback callback) {
        super(context);
        this.context = context;
        this.payAmount = payAmount;
        this.orderDetail = orderDetailModel;
        this.callback = callback;
    }

    private void onAutoPayClicked(View v) {
        context.startActivity(new Intent(context, AutoPayActivity.class));
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Equal counts as sufficient: a balance of 50.00 and an amount of 50.00 give true.
     */
    private void onBalancePayClicked(UserModel userModel, View v) {
        callback.onBalanceSelected(userModel.getAccountBalance().doubleValue() >= this.payAmount);
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView close = findViewById(R.id.iv_close);
        TextView balance = findViewById(R.id.tv_balance_amount);
        final TextView payAmount = findViewById(R.id.tv_pay_amount);
        TextView quotaAmount = findViewById(R.id.tv_quota_amount);
        LinearLayout couponLl = findViewById(R.id.ll_coupon);
        final TextView amountTV = findViewById(R.id.tv_coupon_discount);
        LinearLayout balanceLl = findViewById(R.id.ll_balance);
        LinearLayout quotaLl = findViewById(R.id.ll_quota);
        TextView autoPay = findViewById(R.id.tv_auto_pay);
        final TextView couponAmount = findViewById(R.id.tv_coupon_discount_amount);
        Button confirm = findViewById(R.id.btn_confirm_payment);

        UserModel userModel = BaseApp.getInstance().getUserModel();
        // The auto-pay link shows only when the user's auto-pay flag is 1.
        autoPay.setVisibility(userModel.getAutoPay() == 1 ? VISIBLE : GONE);
        autoPay.setOnClickListener(this::onAutoPayClicked);
        close.setOnClickListener(this::onCloseClicked);
        // Bare mode shows only the amount and balance, with no coupon, and confirm checks whether
        // the balance suffices.
        if (orderDetail == null) {
            payAmount.setText(BaseApp.decimalFormat.format(this.payAmount));
            balance.setText(BaseApp.decimalFormat.format(userModel.getAccountBalance()));
            confirm.setOnClickListener(v -> onBalancePayClicked(userModel, v));
        } else {
            couponLl.setVisibility(View.VISIBLE);
            balanceLl.setVisibility(View.VISIBLE);
            quotaLl.setVisibility(View.VISIBLE);
            balance.setText(BaseApp.decimalFormat.format(orderDetail.getAccountBalance()));
            quotaAmount.setText(String.format("授信额度：%s  CNY", BaseApp.decimalFormat.format(orderDetail.getQuotaBalance())));

            amountTV.setText("-￥0.00");
            // Initial VIP discount and total with no coupon: real 300 and rate 0.8 give a discount
            // of 60 and a total of 240.
            double couponAmt = orderDetail.getOrderRealAmount().doubleValue() * (1 - orderDetail.getVipDiscountRate().doubleValue());
            double payAmt = orderDetail.getOrderRealAmount().doubleValue() - couponAmt;
            couponAmount.setText(String.format("-￥%s", BaseApp.decimalFormat.format(couponAmt)));
            payAmount.setText(String.format("￥%s", BaseApp.decimalFormat.format(payAmt)));
            couponLl.setOnClickListener(v -> {
                SelectCouponActivity.start(getContext(), orderDetail.getCouponList());
            });
            confirm.setOnClickListener(v -> onConfirmClicked(v));

            // Type 1 uses preferentialAmount as a fixed deduction. Other types read discount in
            // tenths, e.g. 9 → 0.9 → a coupon worth 10% of the real amount, capped at limitAmount
            // when isLimit is 1. The coupon is formatted straight from the double.
            couponObserver = myCouponModel -> {
                        Double amt;

                        if (myCouponModel.getDiscountType().intValue()==1){
                            amt = myCouponModel.getPreferentialAmount().doubleValue();
                        }else {
                            Log.e("onChanged: ", ""+Double.parseDouble(myCouponModel.getDiscount().toString())/10d );
                            amt = orderDetail.getOrderRealAmount().doubleValue() * (1 - (Double.parseDouble(myCouponModel.getDiscount().toString())/10d));
                            Log.e("onChanged: ", amt+"" );
                            if (myCouponModel.getIsLimit().intValue()==1){
                                if (amt>myCouponModel.getLimitAmount().doubleValue()){
                                    amt = myCouponModel.getLimitAmount().doubleValue();
                                }
                            }
                        }
                        amountTV.setText(String.format("-￥%s", BaseApp.decimalFormat.format(amt)));
                        selectedCouponId = myCouponModel.getCouponBillId();

                        // The VIP rate applies to the amount left after the coupon: real 300,
                        // coupon 50 and rate 0.8 give a VIP discount of 50 and a total of 200.
                        // Negative results display as 0.00.
                        double vipDiscountAmt = (orderDetail.getOrderRealAmount().doubleValue() - amt)*(1-orderDetail.getVipDiscountRate().doubleValue());
                        double finalPayAmt = orderDetail.getOrderRealAmount().doubleValue() - vipDiscountAmt - amt;
                        couponAmount.setText(String.format("-￥%s", vipDiscountAmt<0?"0.00":BaseApp.decimalFormat.format(vipDiscountAmt)));
                        payAmount.setText(String.format("￥%s", finalPayAmt<0?"0.00":BaseApp.decimalFormat.format(finalPayAmt)));
                    };


        }
    }

    /**
     * Only the coupon id is passed; the computed total stays on screen.
     */
    private void onConfirmClicked(View v) {
        callback.onCouponChosen(selectedCouponId);
        dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (couponObserver != null) {
            // The cast requires the host Activity to implement LifecycleOwner; the observer exists
            // only in order mode.
            LiveEventBus.get("SELECT_COUPON_DETAIL", MyCouponModel.class)
                    .observe((LifecycleOwner) context, couponObserver);
        }
    }

    @Override
    protected void onDismiss() {
        // Pairs with the add in onShow, so each display of the popup has one observer.
        super.onDismiss();
        if (couponObserver != null) {
            LiveEventBus.get("SELECT_COUPON_DETAIL", MyCouponModel.class)
                    .removeObserver(couponObserver);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_payment;
    }

    /**
     * onBalanceSelected fires only in bare mode, and onCouponChosen only in order mode.
     */
    public interface PaymentCallback {
        void onCouponChosen(String couponId);

        void onBalanceSelected(boolean sufficient);
    }
}
