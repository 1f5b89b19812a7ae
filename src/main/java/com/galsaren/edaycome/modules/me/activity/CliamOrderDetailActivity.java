/*
 * Shows one compensation order. start() puts the order id and type into the Intent, and onCreate
 * reads them back. onCreate then hides the action area, wires the reject and cancel buttons, and
 * loads the detail. loadOrderDetail fetches an OrderDetailModel by id and fills the
 * ProfileFullBase binding. It runs again after a successful status update and on every onRestart,
 * so the screen reflects changes made meanwhile. Both buttons open a confirm popup whose confirm
 * calls submitRejection.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.api.ApiRequests;
import app.binding.ProfileFullBase;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;

import response.ApiResponse;
import network.ProgressSubscriber;
import toast.ToastUtils;
import utils.ImageLoader;
import com.lxj.xpopup.XPopup;

public class CliamOrderDetailActivity extends BaseActivity {

    /**
     * Read from the Intent in onCreate. It is used as the key both when fetching the detail and
     * when updating the status.
     */
    public String orderId;
    /**
     * Falls back to 0 when the Intent has no type. It decides whether the action buttons show and
     * which status text is picked.
     */
    public int orderType;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Builds a new CenterJudgePopup on each click. Confirm submits the status update and then
     * dismisses the popup; cancel only dismisses it.
     */
    private void onRejectClick(View view) {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(CliamOrderDetailActivity.this);
        }
        CenterJudgePopup popup = new CenterJudgePopup(this, "", "", "");
        popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
            @Override
            public void onConfirm(String text) {
                submitRejection("");
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                popup.dismiss();
            }
        });

        popupBuilder.asCustom(popup).show();
    }

    /**
     * The cancel button builds the same popup and makes the same submitRejection call as the
     * reject button.
     */
    private void onCancelClick(View view) {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(CliamOrderDetailActivity.this);
        }
        CenterJudgePopup popup = new CenterJudgePopup(this, "", "", "");
        popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
            @Override
            public void onConfirm(String text) {
                submitRejection("");
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                popup.dismiss();
            }
        });

        popupBuilder.asCustom(popup).show();
    }

    /**
     * Callers should launch this screen through start, so both extras that onCreate reads are
     * present.
     */
    public static void start(Context context, String orderId, int orderType) {
        Intent intent = new Intent(context, CliamOrderDetailActivity.class);
        intent.putExtra(PushMsgHelper.EXTRA_ORDER_ID, orderId);
        intent.putExtra(PushMsgHelper.EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        super.initViews();

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back_man)
                .setLeftClickListener(v -> onBackClick(v))
                .setTitle(getString(R.string.compensation_detail));
    }

    /**
     * Assigned in setLayout through DataBindingUtil.setContentView. Every view access in this
     * class goes through it, so it must be set before onCreate touches it.
     */
    public ProfileFullBase binding2;

    @Override
    public void setLayout() {
        binding2 = DataBindingUtil.setContentView(this, getLayoutId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderType = getIntent().getIntExtra(PushMsgHelper.EXTRA_ORDER_TYPE, 0);
        orderId = getIntent().getStringExtra(PushMsgHelper.EXTRA_ORDER_ID);


        // The actions stay hidden until a loaded detail decides, from orderType, whether to show
        // them.
        binding2.actionLayout.setVisibility(View.GONE);

        binding2.rejectButton.setOnClickListener(v -> onRejectClick(v));

        binding2.cancelButton.setOnClickListener(v -> onCancelClick(v));

        loadOrderDetail();
    }

    /**
     * Shows the loading popup and sends updateCompensationStatus with orderId and the given text.
     * On success it toasts and reloads the detail.
     */
    public final void submitRejection(String text) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse> subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse orderDetailModel) {
                loadingPopup.dismiss();

                ToastUtils.show("");
                // Reloading right after the update brings the shown status and buttons in line
                // with the server.
                loadOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };

        addSubscription(subscriber);
        ApiRequests.updateCompensationStatus(orderId, text).subscribe(subscriber);

    }

    /**
     * Fetches the order by orderId and fills every field of the screen. The loading popup is
     * dismissed on both success and error.
     */
    public final void loadOrderDetail() {
        loadingPopup.show();
        ProgressSubscriber<OrderDetailModel> subscriber = new ProgressSubscriber<OrderDetailModel>(this) {
            @Override
            public void onNext(OrderDetailModel orderDetailModel) {
                loadingPopup.dismiss();

                // Only type 100 shows the action area and both buttons. Any other type, including
                // the default 0, hides the whole area.
                if (orderType == 100) {
                    binding2.actionLayout.setVisibility(View.VISIBLE);
                    binding2.cancelButton.setVisibility(View.VISIBLE);
                    binding2.rejectButton.setVisibility(View.VISIBLE);
                } else {
                    binding2.actionLayout.setVisibility(View.GONE);
                }

                String status = "";
                // Types 0, 3 and 4 each choose a status text. Any other type leaves status at its
                // initial value.
                if (orderType == 0) {
                    status = "";
                } else if (orderType == 3) {
                    status = "";
                } else if (orderType == 4) {
                    status = "";
                }
                binding2.statusText.setText(status);

                binding2.rejectMsgText.setText(orderDetailModel.getRejectMsg());

                binding2.statusIcon.setImageResource(R.mipmap.claim);

                // A null sender or receiver skips that block and leaves its views as the layout
                // set them.
                if (orderDetailModel.getSender() != null) {
                    binding2.senderNameText.setText(String.format("", orderDetailModel.getSender().getRealName()));
                    binding2.senderPhoneText.setText(orderDetailModel.getSender().getPhone());
                    binding2.senderFullNameText.setText(orderDetailModel.getSender().getFullName());
                }

                if (orderDetailModel.getReceiver() != null) {
                    binding2.receiverNameText.setText(String.format("", orderDetailModel.getReceiver().getRealName()));
                    binding2.receiverPhoneText.setText(orderDetailModel.getReceiver().getPhone());
                    binding2.receiverFullNameText.setText(orderDetailModel.getReceiver().getFullName());
                }

                // Each amount writes a blank value when the model field is null, and otherwise
                // formats it with BaseApp.priceFormat. The same pattern repeats for the four
                // amounts below.
                binding2.userAmountText.setText(String.format("",
                        getString(R.string.rmb),
                        orderDetailModel.getUserAmountTotal() == null ? "" : BaseApp.priceFormat.format(orderDetailModel.getUserAmountTotal())));

                binding2.insurancePriceText.setText(String.format("",
                        getString(R.string.rmb),
                        orderDetailModel.getInsurancePrice() == null ? "" : BaseApp.priceFormat.format(orderDetailModel.getInsurancePrice())));

                binding2.serviceFeeText.setText(String.format("",
                        getString(R.string.rmb),
                        orderDetailModel.getInsurancePayableServiceFee() == null ? "" : BaseApp.priceFormat.format(orderDetailModel.getInsurancePayableServiceFee())));

                binding2.compensationText.setText(String.format("",
                        getString(R.string.rmb),
                        orderDetailModel.getCompensationValueGuess() == null ? "" : BaseApp.priceFormat.format(orderDetailModel.getCompensationValueGuess())));

                // TextUtils.isEmpty is true for both null and empty text. In that case the value
                // and its label are both hidden; otherwise only the value is filled in. The same
                // rule applies to the time rows below.
                if (TextUtils.isEmpty(orderDetailModel.getOrderNo())) {
                    binding2.orderNoText.setVisibility(View.GONE);
                    binding2.orderNoLabel.setVisibility(View.GONE);
                } else {
                    binding2.orderNoText.setText(orderDetailModel.getOrderNo());
                }

                if (TextUtils.isEmpty(orderDetailModel.getCreateTime())) {
                    binding2.createTimeText.setVisibility(View.GONE);
                    binding2.createTimeLabel.setVisibility(View.GONE);
                } else {
                    binding2.createTimeText.setText(orderDetailModel.getCreateTime());
                }

                if (TextUtils.isEmpty(orderDetailModel.getHandleTime())) {
                    binding2.handleTimeText.setVisibility(View.GONE);
                    binding2.handleTimeLabel.setVisibility(View.GONE);
                } else {
                    binding2.handleTimeText.setText(orderDetailModel.getHandleTime());
                }

                if (TextUtils.isEmpty(orderDetailModel.getConfirmTime())) {
                    binding2.confirmTimeText.setVisibility(View.GONE);
                    binding2.confirmTimeLabel.setVisibility(View.GONE);
                } else {
                    binding2.confirmTimeText.setText(orderDetailModel.getConfirmTime());
                }

                // Unlike the other time rows, only null hides this one. An empty value still shows
                // the label.
                if ((orderDetailModel.getSuccessTime()) == null) {
                    binding2.successTimeText.setVisibility(View.GONE);
                    binding2.successTimeLabel.setVisibility(View.GONE);
                } else {
                    binding2.successTimeText.setText(orderDetailModel.getSuccessTime() != null ? (String) orderDetailModel.getSuccessTime() : "");
                }

                // The image row is shown explicitly when a URL exists, because a reload can follow
                // one that hid it.
                if (TextUtils.isEmpty(orderDetailModel.getInsurancePng())) {
                    binding2.insuranceImageLayout.setVisibility(View.GONE);
                } else {
                    binding2.insuranceImageLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(orderDetailModel.getInsurancePng(), binding2.insuranceImage);
                }

                binding2.receiverAccountNameText.setText(orderDetailModel.getReceiverAccountName());
                binding2.receiverAccountText.setText(orderDetailModel.getReceiverAccount());

                // Hidden when the insurance price is null or exactly zero. For example, 0.0 gives
                // GONE and 12.5 gives VISIBLE.
                binding2.noPriceView.setVisibility(orderDetailModel.getInsurancePrice() == null || orderDetailModel.getInsurancePrice().doubleValue() == 0.0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };

        addSubscription(subscriber);
        ApiRequests.getOrderDetail(orderId).subscribe(subscriber);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads whenever the user comes back to this screen from another activity, so its data does
     * not go stale.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadOrderDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cliam_order_detail;
    }

}
