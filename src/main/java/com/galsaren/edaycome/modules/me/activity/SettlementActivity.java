/*
 * Shows the user's unsettled bill and lets them pay it. onCreate binds the amount views and calls
 * loadSettlement, which fetches the bill through ApiRequests.getSettlementInfo and keeps the model
 * and its id in fields that the pay button reads later. Tapping pay opens a PaymentPopup for the
 * settle amount. Choosing balance payment leads to a confirmation popup whose confirm calls
 * submitPayment; the other choice leads to RechargeActivity. submitPayment sends the bill id,
 * opens SettlementResultActivity with the returned trade amount, link number and creation time,
 * and finishes this screen. Both requests show loadingPopup and dismiss it on success and on
 * error.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.me.model.SettlementModel;
import com.galsaren.edaycome.modules.me.model.SettlementResultModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.PaymentPopup;
import app.api.ApiRequests;
import network.ProgressSubscriber;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;

/**
 * 未结算账单
 */
public class SettlementActivity extends BaseActivity implements View.OnClickListener {
    public TextView tvQuotaBalance;     //限额余额
    public TextView tvSettleAmount;     //结算金额
    public TextView tvTotalExpenditure; //本期总计支出
    public TextView tvExpenditureAmount;//余额支出
    public TextView tvQuotaExpenditure; //限额支出
    /**
     * Starts empty and is filled only by a successful load. The pay button stops while it is
     * empty, which also keeps settlementModel from being read before it is set.
     */
    public String settlementId = "";       //账单id
    /**
     * Last bill delivered to loadSettlement's onNext. The pay handler reads its settle amount to
     * build the payment popup.
     */
    public SettlementModel settlementModel;
    /**
     * Created on the first pay tap and reused after that, both for the payment popup and for the
     * confirmation popup it leads to.
     */
    public XPopup.Builder popupManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    /**
     * Builds the title bar with a back icon that only finishes this activity.
     */
    @Override
    public void initViews() {
        super.initViews();
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.ic_back).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle("");
    }

    /**
     * Starts the screen with no extras, because the activity fetches the bill itself once it is
     * created.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SettlementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout clInstructionOfPayment = findViewById(R.id.cl_instruction_of_payment);
        tvQuotaBalance = findViewById(R.id.tv_quota_balance);
        tvSettleAmount = findViewById(R.id.tv_settle_account_amount);
        tvTotalExpenditure = findViewById(R.id.tv_total_expenditure);
        tvExpenditureAmount = findViewById(R.id.tv_expenditure_amount);
        tvQuotaExpenditure = findViewById(R.id.tv_quota_expenditure);
        Button btPayment = findViewById(R.id.bt_payment);
        // The request is sent only after every amount TextView is bound, since onNext writes into
        // them. The click listeners are attached afterwards.
        loadSettlement(); //请求获取未结算账单信息
        clInstructionOfPayment.setOnClickListener(this);
        btPayment.setOnClickListener(this);
    }

    /**
     * Sends the bill id to ApiRequests.getSettlementResult while loadingPopup is shown. On success
     * the popup is dismissed, the result screen is started and this activity finishes, which
     * removes it from the back stack. On error the popup is dismissed and ProgressSubscriber's own
     * onError handles the rest.
     */
    public final void submitPayment(String settlementId) {
        loadingPopup.show();
        ProgressSubscriber submitPaySubscriber = new ProgressSubscriber<SettlementResultModel>(this) {
            @Override
            public void onNext(SettlementResultModel settlementResultModel) {
                loadingPopup.dismiss();
                // The trade amount is formatted here with BaseApp.priceFormat, so the result
                // screen gets ready-made text for the money value.
                SettlementResultActivity.start(SettlementActivity.this, "", BaseApp.priceFormat.format(settlementResultModel.getTradeAmount().doubleValue()), settlementResultModel.getLinkNo(), settlementResultModel.getCreateTime());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(submitPaySubscriber);
        ApiRequests.getSettlementResult(settlementId)
                .subscribe(submitPaySubscriber);
    }

    /**
     * 加载未结算账单
     */
    public final void loadSettlement() {
        // Fetches the bill and fills the five amount views. loadingPopup stays up until onNext or
        // onError dismisses it.
        loadingPopup.show();
        ProgressSubscriber settlementSubscriber = new ProgressSubscriber<SettlementModel>(this) {
            @Override
            public void onNext(SettlementModel settlementModel) {
                loadingPopup.dismiss();
                // The model and its id are stored on the activity so that a later pay tap can
                // check the id and read the settle amount.
                SettlementActivity.this.settlementModel = settlementModel;
                settlementId = settlementModel.getId();
                tvQuotaBalance.setText(String.format("", BaseApp.priceFormat.format(settlementModel.getQuotaBalanceNow().doubleValue())));
                tvSettleAmount.setText(BaseApp.priceFormat.format(settlementModel.getSettleAmount().doubleValue()));
                // Total spending is balance spending plus quota spending, added as doubles before
                // formatting. For example, 30.50 plus 12.25 gives 42.75, which BaseApp.priceFormat
                // then renders.
                tvTotalExpenditure.setText(BaseApp.priceFormat.format(settlementModel.getBalanceSpend().doubleValue() + settlementModel.getQuotaSpend().doubleValue()));
                tvExpenditureAmount.setText(BaseApp.priceFormat.format(settlementModel.getBalanceSpend().doubleValue()));
                tvQuotaExpenditure.setText(BaseApp.priceFormat.format(settlementModel.getQuotaSpend().doubleValue()));
            }

            @Override
            public void onError(Throwable e) {
                // Dismisses the popup shown before the request, then hands error handling to
                // ProgressSubscriber. The fields keep their earlier values, so after a failed
                // first load settlementId stays empty and paying is blocked.
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(settlementSubscriber);
        ApiRequests.getSettlementInfo()
                .subscribe(settlementSubscriber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_instruction_of_payment:
                // The payment-instructions area opens TotalActivity and passes it the
                // item_account_detail_top layout resource.
                TotalActivity.start(SettlementActivity.this, "", "",R.layout.item_account_detail_top,null);
                break;
            case R.id.bt_payment:
                //支付
                if (TextUtils.isEmpty(settlementId)) {
                    // Without a loaded bill id, the tap ends here after a toast and no popup is
                    // built.
                    ToastUtils.show("");
                    return;
                }
                if (popupManager == null) {
                    popupManager = new XPopup.Builder(this);
                }
                // The payment popup is built from the loaded bill's settle amount. Its callback
                // picks the next step once the user decides whether to pay from balance.
                PaymentPopup paymentPopup = new PaymentPopup(this, settlementModel.getSettleAmount().doubleValue(), null, new PaymentPopup.PaymentCallback() {
                    @Override
                    public void onCouponChosen(String couponCode) {

                    }

                    @Override
                    public void onBalanceSelected(boolean isPaySelected) {

                        CenterJudgePopup popup;

                        // With balance payment selected, confirming calls submitPayment with the
                        // current bill id and then dismisses the popup; cancel only dismisses it.
                        if (isPaySelected) {
                            // 选中余额支付
                            popup = new CenterJudgePopup(SettlementActivity.this, "", null, "");

                            CenterJudgePopup dialog = popup;

                            popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                                @Override
                                public void onConfirm(String cashName) {
                                    submitPayment(settlementId);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // 未选中余额支付

                            popup = new CenterJudgePopup(SettlementActivity.this, "", null, "");

                            CenterJudgePopup dialog = popup;

                            // Without balance payment, confirming dismisses the popup and opens
                            // RechargeActivity instead of paying; cancel only dismisses it.
                            popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                                @Override
                                public void onConfirm(String cashName) {
                                    dialog.dismiss();
                                    // 跳转充值页面

                                    RechargeActivity.launch(SettlementActivity.this);
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });
                        }
                        // Whichever confirmation popup was built is shown through the shared
                        // builder, on top of the payment popup.
                        popupManager.asCustom(popup).show();
                    }
                });
                popupManager.asCustom(paymentPopup).show();
                break;
            default:
                break;
        }
    }
}
