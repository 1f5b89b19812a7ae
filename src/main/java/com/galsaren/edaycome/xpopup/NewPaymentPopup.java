/*
 * Bottom sheet that lets the user pay an amount either through a channel from a server-supplied
 * list shown in a RecyclerView or from account balance, with an optional coupon when order details
 * are given. onCreate binds the views, fills in the amounts, wires the click handlers and starts
 * getPayList, whose result replaces payList and preselects its first entry. The chosen channel
 * lives in payChannel and paySubChannel, which onChannelSelected, the balance row and getPayList
 * each overwrite, so the last writer wins. Coupon picks arrive on the SELECT_COUPON_DETAIL event
 * bus key, observed only between onShow and onDismiss, and set couponBillId. Confirm hands the
 * channel, sub-channel and coupon id to the callback and closes the popup.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationOrderActivity;
import com.galsaren.edaycome.modules.me.activity.AutoPayActivity;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.PayListModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.order.activity.OrderContainerDetailActivity;
import com.galsaren.edaycome.modules.order.activity.SelectCouponActivity;
import com.galsaren.edaycome.modules.order.model.OrderPayDetailModel;

import app.api.ApiRequests;
import network.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class NewPaymentPopup extends BottomPopupView {

    /**
     * Added on top of the payable total in both display modes and in every coupon recalculation.
     */
    public final double extraAmount;
    public final NewPaymentCallback     callback;
    /**
     * Shown only when orderDetail is null; with order details the total is recomputed from the
     * order's real amount instead.
     */
    public final double       payAmount;
    /**
     * When null, the popup shows a plain amount with no coupon or balance rows; when set, it
     * drives the coupon and VIP discount math.
     */
    public final OrderPayDetailModel orderDetail;
    public       BaseActivity context;
    public       RecyclerView recyclerView;
    public       ListAdapter  adapter;
    /**
     * Set when the balance row is tapped and cleared whenever a list channel is chosen.
     */
    public       boolean      balanceSelected;

    /**
     * Empty until getPayList returns a non-empty list or the user picks a channel, so confirming
     * before then passes empty strings.
     */
    public String       payChannel  = "";
    public String       paySubChannel         = "";
    public List<PayListModel> payList = new ArrayList<>();
    /**
     * Stays null unless a coupon event arrives, and is passed as-is to onPaymentConfirmed.
     */
    public String couponBillId = null;
    /**
     * Created only when orderDetail is set, so onShow and onDismiss skip the event bus otherwise.
     */
    private Observer<MyCouponModel> couponObserver;

    public NewPaymentPopup(BaseActivity context, double payAmount, double extraAmount, OrderPayDetailModel orderDetailModel, NewPaymentCallback callback) {
        super(context);
        this.context = context;
        this.payAmount = payAmount;
        this.orderDetail = orderDetailModel;
        this.callback = callback;
        this.extraAmount = extraAmount;
    }

    /**
     * Matches entries on channel name: the tapped entry is checked and every other entry is
     * unchecked. Its channel and sub-channel are copied into the selection fields, and the balance
     * option and its icon are reset before the list is redrawn.
     */
    private void onChannelSelected(ImageView balanceCheck, PayListModel payList) {
        for (PayListModel payListModel : this.payList) {
            if (payListModel.getChannelName().equals(payList.getChannelName())) {
                payList.setChecked(true);
                this.payChannel = payList.getPayChannel();
                this.paySubChannel = payList.getPaySubChannel();
            } else {
                payListModel.setChecked(false);
            }
        }
        balanceSelected = false;
        balanceCheck.setImageResource(R.drawable.ic_balance_pay);
        adapter.replaceData(this.payList);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        recyclerView = findViewById(R.id.recycler_recharge);

        ImageView close = findViewById(R.id.iv_close);
        final TextView payAmount = findViewById(R.id.tv_pay_amount);
        LinearLayout couponLl = findViewById(R.id.ll_coupon);
        final TextView amountTV = findViewById(R.id.tv_coupon_discount);
        LinearLayout balanceLl = findViewById(R.id.ll_balance);
        LinearLayout quotaLl = findViewById(R.id.ll_quota);
        TextView autoPay = findViewById(R.id.tv_auto_pay);
        final TextView couponAmount = findViewById(R.id.tv_coupon_discount_amount);
        TextView balance = findViewById(R.id.tv_usable_balance);
        TextView quotaAmount = findViewById(R.id.tv_usable_quota);
        final ImageView balanceCheck = findViewById(R.id.iv_balance_pay_choose);
        Button confirm = findViewById(R.id.btn_confirm_payment);

        // The adapter holds the same payList instance that getPayList and the click handlers
        // mutate, so replaceData is called after each change to redraw it.
        adapter = new ListAdapter<>(R.layout.layout_pay_method, payList);
        // Vertical scrolling is turned off so the list lays out all of its rows inside the sheet
        // instead of scrolling on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setOnRechargeClickListener(channel -> {
            onChannelSelected(balanceCheck, channel);

        });
        recyclerView.setAdapter(adapter);

        UserModel userModel = BaseApp.getInstance().getUserModel();


        // When the user's auto-pay flag is 1, both the auto-pay link and the quota row are hidden;
        // any other value shows them.
        autoPay.setVisibility(userModel.getAutoPay() == 1 ? GONE : VISIBLE);
        quotaLl.setVisibility(userModel.getAutoPay() == 1 ? GONE : VISIBLE);
        // Opens the auto-pay settings and closes the popup without calling the callback.
        autoPay.setOnClickListener(v -> {

            context.startActivity(new Intent(context, AutoPayActivity.class));
            dismiss();
        });
        // Passes whatever selection is current at tap time; nothing checks that a channel or
        // coupon was chosen.
        confirm.setOnClickListener(view -> {
            callback.onPaymentConfirmed(payChannel, paySubChannel, couponBillId);
            dismiss();
        });
        // Choosing balance sets the channel pair to "blance"/"app" and unchecks every list entry.
        // A second tap while already selected is ignored, so balance is only left by picking a
        // list channel.
        findViewById(R.id.ll_recharge).setOnClickListener(v -> {
            if (!balanceSelected) {
                balanceSelected = !balanceSelected;
                payChannel = "blance";
                paySubChannel = "app";
                balanceCheck.setImageResource(R.drawable.ic_check_32dp);
                for (PayListModel model : payList) {
                    model.setChecked(false);
                }
                adapter.replaceData(payList);
            }

        });
        // Only the close icon reports onCancel; confirm and auto-pay dismiss without it.
        close.setOnClickListener(view -> {
            callback.onCancel();
            dismiss();
        });

        // Without order details, the total is payAmount + extraAmount, and balance and quota come
        // from the logged-in user. Quota is initial minus used, e.g. 1000 − 250 shows 750.
        if (orderDetail == null) {
            payAmount.setText(String.format("%s%s", context.getString(R.string.string_value_rmb), BaseApp.decimalFormat.format(this.payAmount + extraAmount)));
            balance.setText("(可用余额：" + String.format("%s%s", context.getString(R.string.string_value_rmb),
                    BaseApp.decimalFormat.format(userModel.getAccountBalance())) + ")");
            String quotaAmt = BaseApp.decimalFormat.format(userModel.getInitQuotaBalance().doubleValue() - userModel.getUsedQuotaBalance().doubleValue());
            quotaAmount.setText("(授信余额：" + String.format("%s%s", context.getString(R.string.string_value_rmb), quotaAmt) + ")");
        } else {
            // With order details, the coupon and balance rows are revealed, and the figures come
            // from the order rather than the user model.
            couponLl.setVisibility(View.VISIBLE);
            balanceLl.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_coupon_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_balance_desc).setVisibility(View.VISIBLE);

            balance.setText(String.format("(可用余额：%s)", String.format("%s%s", context.getString(R.string.string_value_rmb), BaseApp.decimalFormat.format(orderDetail.getAccountBalance()))));
            // The coupon line starts at zero until a coupon event arrives.
            amountTV.setText("-￥0.00");
            String quotaAmt = BaseApp.decimalFormat.format(orderDetail.getQuotaBalance());
            quotaAmount.setText(String.format("(授信余额：%s)", String.format("%s%s", context.getString(R.string.string_value_rmb), quotaAmt)));

                    // Before any coupon, the VIP discount is real × (1 − rate) and the total is
                    // real − discount + extra; e.g. real 200, rate 0.9 and extra 10 give a
                    // discount of 20 and a total of 190.
                    double couponAmt = orderDetail.getOrderRealAmount().doubleValue() * (1 - orderDetail.getVipDiscountRate().doubleValue());
                    double payAmt = orderDetail.getOrderRealAmount().doubleValue() - couponAmt + extraAmount;
            couponAmount.setText(String.format("-￥%s", BaseApp.decimalFormat.format(couponAmt)));
                    payAmount.setText(String.format("￥%s", BaseApp.decimalFormat.format(payAmt)));
            // The picked coupon comes back through the event bus observer below, not as an
            // activity result.
            couponLl.setOnClickListener(v -> {

                SelectCouponActivity.start(getContext(), orderDetail.getCouponList());
            });

            // The observer follows the host activity's lifecycle while the popup is shown and recalculates on every coupon
            // picked. Type 1 is a fixed amount. Otherwise the discount is read in tenths: discount
            // 8 → 0.8 → coupon = real × 0.2. When isLimit is 1, the result is capped at
            // limitAmount.
            couponObserver = myCouponModel -> {
                Double amt;

                if (myCouponModel.getDiscountType().intValue() == 1) {
                    amt = myCouponModel.getPreferentialAmount().doubleValue();
                } else {
                    Log.e("onChanged: ", "" + Double.parseDouble(myCouponModel.getDiscount().toString()) / 10d);
                    amt = orderDetail.getOrderRealAmount().doubleValue() * (1 - (Double.parseDouble(myCouponModel.getDiscount().toString()) / 10d));
                    Log.e("onChanged: ", amt + "");
                    if (myCouponModel.getIsLimit().intValue() == 1) {
                        if (amt > myCouponModel.getLimitAmount().doubleValue()) {
                            amt = myCouponModel.getLimitAmount().doubleValue();
                        }
                    }
                }
                // Round the coupon amount to at most two decimal places
                String amtStr = String.valueOf(Math.round(amt * 100) / 100d);
                // Double.toString always contains a '.', so indexOf never returns −1 here. The
                // amount is rounded to cents first: 19.999999999999996 shows 20.0, and 5.0 shows 5.0.
                String tmp=amtStr.substring(amtStr.indexOf(".")+1);
                if(tmp.length()>2){
                    tmp=tmp.substring(0,2);
                }
                String amtText=amtStr.substring(0,amtStr.indexOf(".")+1)+tmp;
                amountTV.setText(String.format("-￥%s", amtText));
                // Stored so that confirm sends the most recently picked coupon.
                couponBillId = myCouponModel.getCouponBillId();

                // The math reuses the truncated text value, so it works on the figure the user
                // sees. The VIP rate applies to what remains after the coupon: real 200, coupon 20
                // and rate 0.9 give a VIP discount of 18 and a total of 162 plus extra. Negative
                // results display as 0.00.
                Double couponValue = Double.valueOf(amtText);
                double vipDiscountAmt = (orderDetail.getOrderRealAmount().doubleValue() - couponValue) * (1 - orderDetail.getVipDiscountRate().doubleValue());
                double finalPayAmt = orderDetail.getOrderRealAmount().doubleValue() - vipDiscountAmt - couponValue + extraAmount;
                couponAmount.setText(String.format("-￥%s", vipDiscountAmt < 0 ? "0.00" : BaseApp.decimalFormat.format(vipDiscountAmt)));
                payAmount.setText(String.format("￥%s", finalPayAmt < 0 ? "0.00" : BaseApp.decimalFormat.format(finalPayAmt)));


            };

        }
        // The quota text is hidden when the host is one of these three activities, whichever
        // branch ran above.
        if (context instanceof ContainerConsolidationOrderActivity || context instanceof OrderContainerDetailActivity
                || context instanceof MainActivity) {
            quotaAmount.setVisibility(View.GONE);
        }

        // Fetched on every onCreate; the list stays empty until the request completes.
        getPayList();

    }

    /**
     * Uses the host activity as lifecycle owner. The observer is added on each show and removed on
     * each dismiss, so each display of the popup has one observer.
     */
    @Override
    protected void onShow() {
        super.onShow();
        if (couponObserver != null) {
            LiveEventBus.get("SELECT_COUPON_DETAIL", MyCouponModel.class).observe(context, couponObserver);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (couponObserver != null) {
            LiveEventBus.get("SELECT_COUPON_DETAIL", MyCouponModel.class).removeObserver(couponObserver);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_new_payment;
    }

    /**
     * Requests the channel list. On success it replaces payList, checks only the first entry and
     * makes that entry the current selection. An empty response clears the list but leaves the
     * selection fields as they were. The subscriber is registered with the activity, and errors go
     * to ProgressSubscriber's own handling.
     */
    private void getPayList() {
        ProgressSubscriber<List<PayListModel>> subscriber = new ProgressSubscriber<List<PayListModel>>(context) {
            @Override
            public void onNext(List<PayListModel> payListModels) {
                payList.clear();
                if (payListModels.size()>0) {
                    for (int i=0;i<payListModels.size();i++) {
                        if(i==0){
                            payListModels.get(i).setChecked(true);
                        }else{
                            payListModels.get(i).setChecked(false);
                        }
                       }
                    payList.addAll(payListModels);
                    adapter.replaceData(payList);
                    payChannel = payListModels.get(0).getPayChannel();
                    paySubChannel = payListModels.get(0).getPaySubChannel();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };

        context.addSubscription(subscriber);
        ApiRequests.getPayListModels().subscribe(subscriber);
    }

    /**
     * onPaymentConfirmed may receive empty channel strings and a null coupon id.
     */
    public interface NewPaymentCallback {
        void onPaymentConfirmed(String channel, String paySubChannel,String couponBillId);

        void onCancel();
    }
}
