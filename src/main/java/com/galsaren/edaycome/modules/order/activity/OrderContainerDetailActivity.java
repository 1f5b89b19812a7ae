/*
 * Shows one container order's detail screen and runs its payment, cancel, waybill-input and
 * logistics-timeline actions. Each onResume calls loadOrderDetail, whose result goes to
 * bindOrderDetail. That method fills the header, the address blocks and three label/value lists,
 * and through setupLogisticsRecords it builds a five-step logistics widget whose taps call
 * updateLogisticsStep. Payment starts from the bottom button. showPaymentDialog either lets
 * PayAuthSubscriber check for a pay password or calls payOrderByChannel, which hands off to
 * WeChat, Alipay or a web page; WeChat and Alipay results come back through checkPayResult, which
 * reloads the detail. orderId, orderDetail, tradeOutNo and currentLgyType are shared state: one
 * step sets them and later steps read them.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.PayResult;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.order.model.LogisticsRecordsDTO;
import com.galsaren.edaycome.modules.order.model.OrderContainerDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailItemModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.NewPaymentPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ApiRequests;
import androidx.core.content.ContextCompat;
import app.binding.ImageGridBinding;
import app.binding.ProfileBase;
import app.binding.TitleSubtitleBase;
import app.binding.TwoTextItemBase;
import network.ProgressSubscriber;
import app.ui.page.PushMsgHelper;
import com.lxj.xpopup.XPopup;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.CountDownHelper;

public class OrderContainerDetailActivity extends BaseActivity<ProfileBase> {
    /**
     * Order id read from the launching intent. It is passed as a string to the API calls and
     * parsed with Integer.parseInt for the two pay requests, so a non-numeric id throws there.
     */
    public String orderId;
    /**
     * Last model passed to bindOrderDetail, and null until the first load completes.
     * showCancelDialog, showPaymentDialog and the pay button handler dereference it, so they
     * depend on that first load having finished.
     */
    public OrderContainerDetailModel orderDetail;
    public CenterJudgePopup judgePopup;
    /**
     * Created at most once, by startCountDown. A later bind with a new deadline leaves the running
     * countdown alone. onDestroy cancels it.
     */
    public CountDownHelper countDownHelper;
    /**
     * Logistics widget from the latest bind that had records. setupLogisticsRecords replaces it;
     * when the list is empty it keeps the previous instance, or null.
     */
    public ImageGridBinding logisticsBinding = null;
    /**
     * Step (1 to 5) whose records the logistics widget shows. bindLogisticsRecord sets it to the
     * first record's lgyType and updateLogisticsStep sets it to the tapped step;
     * updateLogisticsStep also uses it to ignore a tap on the step already shown.
     */
    public int currentLgyType = 0;
    /**
     * Trade number returned by payOrderByChannel. checkPayResult sends it to the server, so it
     * must be set before a WeChat or Alipay result arrives.
     */
    public String tradeOutNo;

    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                PayResult result = new PayResult((Map) message.obj);
                String resultInfo = result.getResult();
                String resultStatus = result.getResultStatus();
                Log.e("resultInfo: ", resultInfo);
                Log.e("resultStatus: ", resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    checkPayResult("alipay");
                } else {
                    // Any status other than 9000 only shows a toast; it skips the server check and
                    // the reload.
                    ToastUtils.show("");
                }
            }
        }
    };

    /**
     * Launch helper. The id travels under PushMsgHelper.EXTRA_ID, the same key onCreate reads into
     * orderId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderContainerDetailActivity.class);
        intent.putExtra(PushMsgHelper.EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Builds the title bar; its back icon finishes the activity through onBackClick.
        TitleBar header = new TitleBar(this);
        header.setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(view -> onBackClick(view))
                .setTitle("");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Switches the logistics widget to step stepIndex. It resets all five icon/label pairs to
     * gray, highlights the chosen pair and rebuilds the left panel with only the records whose
     * lgyType equals stepIndex. The first record marks the current stage, so a step later than its
     * lgyType is ignored. Example: with the first record at lgyType 3, tapping step 2 shows the
     * step-2 records, while tapping step 4 returns at once because 3 < 4. It needs a non-empty
     * list and a non-null logisticsBinding, both of which hold when setupLogisticsRecords wires
     * the taps.
     */
    public final void updateLogisticsStep(List<LogisticsRecordsDTO> logisticsRecords, int stepIndex) {
        // Tapping the step already shown does nothing, so the panel is not rebuilt for nothing.
        if (currentLgyType == stepIndex) return;
        // 如果目标节点的 lgyType 已经小于 stepIndex，不更新
        if (logisticsRecords.get(0).getLgyType() < stepIndex) return;
        // The new step is recorded before rebuilding, so a repeat tap is caught by the first
        // check.
        currentLgyType = stepIndex;

        // 清空现有记录
        logisticsBinding.leftPanel.removeAllViews();

        // 重置图像和文本颜色
        logisticsBinding.avatarView.setImageResource(R.drawable.circle_gray);
        logisticsBinding.titleView.setTextColor(ContextCompat.getColor(this, R.color.text_main));
        logisticsBinding.badgeView.setImageResource(R.drawable.circle_gray);
        logisticsBinding.subtitleView.setTextColor(ContextCompat.getColor(this, R.color.text_main));
        logisticsBinding.logoView.setImageResource(R.drawable.circle_gray);
        logisticsBinding.detailView.setTextColor(ContextCompat.getColor(this, R.color.text_main));
        logisticsBinding.markView.setImageResource(R.drawable.circle_gray);
        logisticsBinding.statusView.setTextColor(ContextCompat.getColor(this, R.color.text_main));
        logisticsBinding.thumbView.setImageResource(R.drawable.circle_gray);
        logisticsBinding.actionView.setTextColor(ContextCompat.getColor(this, R.color.text_main));

        // 根据 stepIndex 更新图像与文本颜色
        switch (stepIndex) {
            case 1:
                logisticsBinding.avatarView.setImageResource(R.drawable.circle_orange);
                logisticsBinding.titleView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                break;
            case 2:
                logisticsBinding.badgeView.setImageResource(R.drawable.circle_orange);
                logisticsBinding.subtitleView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                break;
            case 3:
                logisticsBinding.logoView.setImageResource(R.drawable.circle_orange);
                logisticsBinding.detailView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                break;
            case 4:
                logisticsBinding.markView.setImageResource(R.drawable.circle_orange);
                logisticsBinding.statusView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                break;
            case 5:
                logisticsBinding.thumbView.setImageResource(R.drawable.circle_orange);
                logisticsBinding.actionView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                break;
        }

        // 添加物流记录视图
        logisticsRecords.forEach(record -> addLogisticsRecordView(stepIndex, record));
    }

    /**
     * Balance payment starts here. The subscriber fetches the account's pay-auth info, and
     * PayAuthSubscriber.onNext then either asks for the pay password or points the user to phone
     * verification. payType travels with the subscriber so that payDirectWithPassword receives it
     * later.
     */
    public final void requestAuthPay(int payType) {
        PayAuthSubscriber subscriber = new PayAuthSubscriber(this, this, payType);
        addSubscription(subscriber);
        ApiRequests.getAuthPayInfo().subscribe(subscriber);
    }

    /**
     * Last step of the password path, called from PayPasswordCallback. Whatever the response,
     * onNext shows the server message and reloads the detail, so the refreshed order status shows
     * whether the payment went through. Both callbacks dismiss the loading popup shown at the
     * start.
     */
    public final void payDirectWithPassword(final int payType, final int orderId, final String payPassword) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<DirectPayModel>> subscriber =
                new ProgressSubscriber<ApiResponse<DirectPayModel>>(this) {
                    @Override
                    public void onNext(ApiResponse<DirectPayModel> resp) {
                        loadingPopup.dismiss();
                        showToast(resp.getRespMsg());
                        loadOrderDetail();
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingPopup.dismiss();
                        super.onError(t);
                    }
                };
        addSubscription(subscriber);
        ApiRequests.payDirect(orderId, payType, payPassword).subscribe(subscriber);
    }

    /**
     * Creates the payment on the server and passes the returned data to the chosen channel. wxpay
     * hands otherMap to the WeChat SDK, alipay passes actionVal to PayTask, and pnr opens
     * actionVal in H5WebActivity, started for a result. For a channel name outside the switch, the
     * server call is made but nothing is launched.
     */
    public final void payOrderByChannel(final int payType, final int orderId, final String channel, final String payPassword) {
        loadingPopup.show();
        ProgressSubscriber<DirectPayModel> subscriber =
                new ProgressSubscriber<DirectPayModel>(this) {
                    @Override
                    public void onNext(DirectPayModel result) {
                        loadingPopup.dismiss();
                        // Saved before any channel is launched, because the WeChat and Alipay
                        // results both end in checkPayResult, which reads this field.
                        tradeOutNo = result.getTradeOutNo();
                        switch (channel) {
                            case "wxpay":
                                payWithWechat(result.getOtherMap());
                                break;
                            case "alipay":
                                payWithAlipay(result.getActionVal());
                                break;
                            case "pnr":
                                H5WebActivity.redirectForResult(
                                        OrderContainerDetailActivity.this,
                                        result.getActionVal()
                                );
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingPopup.dismiss();
                        super.onError(t);
                    }
                };
        addSubscription(subscriber);
        ApiRequests.payOrder(orderId, payType, channel, payPassword).subscribe(subscriber);
    }

    /**
     * Copies the server-provided fields one to one into a WeChat PayReq and sends it through the
     * app-wide WeChat API object. The outcome arrives later as a WECHAT_PAY event, which onCreate
     * observes.
     */
    public final void payWithWechat(RechargeModel.OtherMapBean otherMap) {
        PayReq request = new PayReq();
        request.appId = otherMap.getAppId();
        request.partnerId = otherMap.getPartnerId();
        request.prepayId = otherMap.getPrepayId();
        request.packageValue = otherMap.getPackageValue();
        request.nonceStr = otherMap.getNonceStr();
        request.timeStamp = otherMap.getTimeStamp();
        request.sign = otherMap.getSign();
        BaseApp.getInstance().wxApi.sendReq(request);
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result
     * is posted back to payHandler.
     */
    public final void payWithAlipay(String orderInfo) {
        Runnable runnable = () -> doAlipayPay(orderInfo);
        // 通过线程调用支付接口
        new Thread(runnable).start();
    }

    @Override
    public ProfileBase createBinding() {
        return ProfileBase.inflate(getLayoutInflater());
    }

    /**
     * Renders a fresh detail into every section; loadOrderDetail's onNext calls it. Each list
     * container is cleared with removeAllViews before it is refilled, so repeated reloads
     * (onResume, after payments, when the countdown ends) replace rows instead of stacking them.
     * The three address blocks are skipped when addressInfo is null, and then they keep the text
     * from an earlier bind.
     */
    public final void bindOrderDetail(OrderContainerDetailModel detail) {
        orderDetail = detail;
        // 设置支付状态和金额的显示
        switch (detail.getStatusInfo().getPayStatus()) {
            // payStatus decides which amount fills the header. 0 and 3 show orderPreAmount, 1 and
            // 2 show orderPostAmount, and any other value leaves the previous header text.
            case 0:
                binding.noteText.setText("");
                binding.headerCaption.setText(detail.getAmountInfo().getOrderPreAmount());
                break;
            case 1:
                binding.noteText.setText("");
                binding.headerCaption.setText(detail.getAmountInfo().getOrderPostAmount());
                break;
            case 2:
                binding.noteText.setText("");
                binding.headerCaption.setText(detail.getAmountInfo().getOrderPostAmount());
                break;
            case 3:
                binding.noteText.setText("");
                binding.headerCaption.setText(detail.getAmountInfo().getOrderPreAmount());
                break;
        }

        // 设置订单状态图标和文本
        switch (detail.getStatusInfo().getOrderStatus()) {
            // orderStatus decides the status icon. 100 to 160 use the clock icon and 180 to 300
            // the order icon; 2000, 4040, 4060 and 4080 use the check icon, 4000 and 4020 the
            // error icon, and any other value the success icon. Only 100 starts the payment
            // countdown, and only 120 gives countText a label that the click handler in onCreate
            // acts on.
            case 100:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_time_gray);
                // startCountDown ignores this deadline if a countdown already exists from an
                // earlier bind.
                startCountDown(detail.getTimeInfo().getPayCutTime());
                break;
            case 120:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_time_gray);
                binding.countText.setText("上传寄件单号");
                break;
            case 140:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_time_gray);
                binding.countText.setText("");
                break;
            case 160:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_time_gray);
                binding.noteText.setText("");
                break;
            case 180:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 200:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 220:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 240:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 260:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 280:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 300:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_order_gray);
                break;
            case 2000:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_check_gray);
                break;
            case 4000:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_error_gray);
                break;
            case 4020:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_error_gray);
                break;
            case 4040:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_check_gray);
                break;
            case 4060:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_check_gray);
                binding.countText.setText("");
                break;
            case 4080:
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_check_gray);
                break;
            default:
                // 显示默认值
                binding.valueText.setText("");
                binding.iconImage.setImageResource(R.drawable.icon_success_gray);
                break;
        }

        // 处理 addressText
        if (TextUtils.isEmpty(detail.getStatusInfo().getErrorMsg())) {
            // addressText is shared. The countdown writes its remaining time there, while a
            // non-empty errorMsg replaces that text here. With no error the view is hidden, but a
            // running countdown's next tick makes it visible again.
            if (binding.addressText.getVisibility() == View.VISIBLE) {
                binding.addressText.setVisibility(View.GONE);
            }
        } else {
            if (binding.addressText.getVisibility() == View.GONE) {
                binding.addressText.setVisibility(View.VISIBLE);
            }
            binding.valueText.setText("");
            binding.addressText.setText(detail.getStatusInfo().getErrorMsg());
        }

        // 处理按钮的显示与状态
        binding.nameText.setVisibility(View.GONE);
        binding.countText.setVisibility(View.GONE);

        // rootLayout is visible when cancelBtn is 1, and forced visible when any of payBtn,
        // trackNoBtn or compensationBtn is 1. countText serves all three of those flags; its
        // label, not the flag, decides what a click does.
        binding.rootLayout.setVisibility(detail.getButtonInfo().getCancelBtn() == 1 ? View.VISIBLE : View.GONE);
        binding.nameText.setText("");
        binding.nameText.setVisibility(detail.getButtonInfo().getCancelBtn() == 1 ? View.VISIBLE : View.GONE);
        if (detail.getButtonInfo().getPayBtn() == 1 ||
                detail.getButtonInfo().getTrackNoBtn() == 1 ||
                detail.getButtonInfo().getCompensationBtn() == 1) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
        if (detail.getButtonInfo().getPayBtn() == 1) {
            binding.countText.setText("");
        }

        // All three address blocks read addressInfo. The first and third show warehouse receiver
        // data and the second the order's receiver data. hintText, which holds the warehouse full
        // address, is the text onCopyClick copies.
        if (detail.getAddressInfo() != null) {
            binding.priceText.setText(String.format("", detail.getAddressInfo().getWarehouseReceiverRealName()));
            binding.labelText.setText(detail.getAddressInfo().getWarehouseReceiverPhone());
            binding.totalText.setText(detail.getAddressInfo().getWarehouseFullAddress());
        }

        if (detail.getAddressInfo() != null) {
            binding.detailText.setText(String.format("", detail.getAddressInfo().getReceiverRealName()));
            binding.amountText.setText(detail.getAddressInfo().getReceiverPhone());
            binding.statusText.setText(detail.getAddressInfo().getReceiverFullAddress());
        }

        if (detail.getAddressInfo() != null) {
            binding.dateText.setText(detail.getAddressInfo().getWarehouseReceiverRealName());
            binding.emailText.setText(detail.getAddressInfo().getWarehouseName());
            binding.phoneText.setText(detail.getAddressInfo().getWarehouseReceiverPhone());
            binding.hintText.setText(detail.getAddressInfo().getWarehouseFullAddress());
        }

        // 处理物流记录
        setupLogisticsRecords(detail.getLogisticsRecords());

        // 箱子信息
        binding.firstRow.removeAllViews();
        // Box info list. addBoxItem draws it into firstRow in insertion order, and boxNum is
        // turned into a string because the item takes string content.
        List<OrderDetailItemModel> items = new ArrayList<>();
        items.add(new OrderDetailItemModel("", ""));
        items.add(new OrderDetailItemModel("", String.valueOf(detail.getBaseInfo().getBoxNum()))); // int 转 String
        items.add(new OrderDetailItemModel("", detail.getBaseInfo().getBoxWeight())); // 已为 String
        items.add(new OrderDetailItemModel("", detail.getBaseInfo().getBoxVolume()));
        items.add(new OrderDetailItemModel("", detail.getBaseInfo().getFinalBoxVolume()));
        items.forEach(item -> addBoxItem(item));

        // Amount list for fourthRow. The pre-paid amount gets a leading minus sign. The insurance
        // pair and the priority-delivery row are added only when their value is non-empty and
        // parses to a non-zero number; a non-numeric string makes Double.parseDouble throw.
        binding.fourthRow.removeAllViews();
        List<OrderDetailItemModel> items2 = new ArrayList<>();
        items2.add(new OrderDetailItemModel("", ""));
        items2.add(new OrderDetailItemModel("", detail.getAmountInfo().getOrderFreightGuessAmount()));
        items2.add(new OrderDetailItemModel("", "-" + detail.getAmountInfo().getOrderPreAmount()));// 加负号

        // 仅当不为0时才展示哦
        if (!TextUtils.isEmpty(detail.getAmountInfo().getInsurancePrice()) &&
                Double.parseDouble(detail.getAmountInfo().getInsurancePrice()) != 0) {
            // Example: insurancePrice "0.00" parses to 0.0, so neither insurance row is added; "5"
            // adds both rows.
            items2.add(new OrderDetailItemModel("", detail.getAmountInfo().getInsurancePrice()));
            items2.add(new OrderDetailItemModel("", detail.getAmountInfo().getOrderInsuranceAmount()));
        }

        // 仅当不为0时才展示哦:
        if (!TextUtils.isEmpty(detail.getAmountInfo().getOrderPriorityDeliveryAmount()) &&
                Double.parseDouble(detail.getAmountInfo().getOrderPriorityDeliveryAmount()) != 0) {
            // Example: orderPriorityDeliveryAmount "12.5" adds this row, while "0" leaves it out.
            items2.add(new OrderDetailItemModel("", detail.getAmountInfo().getOrderPriorityDeliveryAmount()));
        }

        items2.forEach(item -> addAmountItem(item));

        binding.secondRow.removeAllViews();
        // Order info list for secondRow. Which content the fifth row gets depends on whether
        // payStatus is 2.
        List<OrderDetailItemModel> items3 = new ArrayList<>();
        items3.add(new OrderDetailItemModel("", ""));
        items3.add(new OrderDetailItemModel("", detail.getBaseInfo().getOrderNo()));
        items3.add(new OrderDetailItemModel("", detail.getBaseInfo().getHeadTrackingNo())); // 已为 String
        items3.add(new OrderDetailItemModel("", detail.getBaseInfo().getShippingMarkNo()));

        if (detail.getStatusInfo().getPayStatus() == 2) {
            items3.add(new OrderDetailItemModel("", "")); // 已为 String
        } else {
            items3.add(new OrderDetailItemModel("", ""));
        }

        items3.add(new OrderDetailItemModel("", detail.getTimeInfo().getCreateTime()));
        items3.add(new OrderDetailItemModel("", detail.getTimeInfo().getPostPayTime()));
        items3.add(new OrderDetailItemModel("", detail.getTimeInfo().getCancelTime()));

        // After these rows are added, thirdRow's visibility follows the same non-zero
        // insurancePrice test as the amount list, so that section and the insurance rows appear
        // together.
        items3.forEach(item -> addOrderItem(item));

        // 保险根据情况
        binding.thirdRow.setVisibility(!TextUtils.isEmpty(detail.getAmountInfo().getInsurancePrice())
                && Double.parseDouble(detail.getAmountInfo().getInsurancePrice()) != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the current text of hintText to the clipboard as a plain-text clip with no label,
     * then shows a toast.
     */
    private void onCopyClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, binding.hintText.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtils.show("");
    }

    /**
     * Asks for confirmation before cancelOrder. The title warning that the lock fee is not
     * refunded is used only when payStatus is 1. popupBuilder is created lazily and shared with
     * the other dialogs and with PayAuthSubscriber.
     */
    public final void showCancelDialog() {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(this);
        }

        String title = "";

        if (orderDetail.getStatusInfo().getPayStatus() == 1) {
            title = "您确认要取消订单吗？\n取消订单后，锁仓费不与退还！";
        }

        // Stored in the field so that the listener can dismiss it; opening any other dialog
        // overwrites it.
        judgePopup = new CenterJudgePopup(this, title, null, null);
        judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
            @Override
            public void onConfirm(String content) {
                judgePopup.dismiss();
                cancelOrder();
            }

            @Override
            public void onCancel() {
                judgePopup.dismiss();
            }
        });
        popupBuilder.asCustom(judgePopup).show();
    }

    /**
     * Text-input dialog opened from countText: type 0 for the label 上传寄件单号 and type 1 for 修改寄件单号.
     * Empty input keeps the dialog open and shows a toast. Otherwise type 1 calls
     * changePayPassword and any other type calls verifyPayPassword, each with the entered text.
     */
    public final void showInputDialog(final int type) {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(this);
        }

        String title = "";
        String placeholder = "";

        if (type == 1) {
            title = "";
            placeholder = "";
        }

        judgePopup = new CenterJudgePopup(this, title, placeholder, null, null);
        judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
            @Override
            public void onConfirm(String content) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("");
                    return;
                }
                judgePopup.dismiss();
                if (type == 1) {
                    changePayPassword(content);
                    return;
                }
                verifyPayPassword(content);
            }

            @Override
            public void onCancel() {
                judgePopup.dismiss();
            }
        });
        popupBuilder.asCustom(judgePopup).show();
    }

    /**
     * Opens the payment chooser for the amount that matches payWay: 0 uses orderPreAmount and
     * anything else orderPostAmount. The amount is parsed with Double.parseDouble, so a
     * non-numeric value throws before the popup opens. An empty or "blance" pay type takes the
     * password path through requestAuthPay; any other type is passed to payOrderByChannel as the
     * channel name.
     */
    public final void showPaymentDialog(final int payWay) {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(this);
        }
        double amount = payWay == 0
                ? Double.parseDouble(orderDetail.getAmountInfo().getOrderPreAmount())
                : Double.parseDouble(orderDetail.getAmountInfo().getOrderPostAmount());

        NewPaymentPopup newPaymentPopup = new NewPaymentPopup(this, amount, 0.0, null, new NewPaymentPopup.NewPaymentCallback() {
            @Override
            public void onPaymentConfirmed(String payType, String smsCode, String payPassword) {
                if ("".equals(payType) || "blance".equals(payType)) {
                    requestAuthPay(payWay);
                } else {
                    payOrderByChannel(payWay, Integer.parseInt(orderId), payType, smsCode);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        popupBuilder.asCustom(newPaymentPopup).show();
    }

    /**
     * Sends the entered text with orderId through ApiRequests.changePassword. On success it shows
     * the server message and reloads the detail so the new order state appears.
     */
    public final void changePayPassword(String payPassword) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {

            @Override
            public void onNext(ApiResponse<BaseModel> value) {
                loadingPopup.dismiss();
                ToastUtils.show(value.getRespMsg());
                loadOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.changePassword(payPassword, orderId).subscribe(subscriber);
    }

    /**
     * Same flow as changePayPassword but through ApiRequests.verifyPayPwd; showInputDialog calls
     * it for every type except 1.
     */
    public final void verifyPayPassword(String payPassword) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {

            @Override
            public void onNext(ApiResponse<BaseModel> value) {
                loadingPopup.dismiss();
                ToastUtils.show(value.getRespMsg());
                loadOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.verifyPayPwd(payPassword, orderId).subscribe(subscriber);
    }

    /**
     * Builds a fresh logistics widget from the records and puts it in contentFrame. An empty list
     * hides the frame and leaves logisticsBinding and currentLgyType as they were. Each icon and
     * its label call updateLogisticsStep with the same step number, 1 to 5. Records are then bound
     * in list order, and the widget is added to the frame only once it is filled.
     */
    public final void setupLogisticsRecords(List<LogisticsRecordsDTO> logisticsRecords) {
        // 清除现有内容
        binding.contentFrame.removeAllViews();

        // bindOrderDetail passes getLogisticsRecords() straight in, so a null list would throw
        // here.
        if (logisticsRecords.size() == 0) {
            binding.contentFrame.setVisibility(View.GONE);
            return;
        }
        binding.contentFrame.setVisibility(View.VISIBLE);
        // A new binding for each call, so the listeners from the previous bind go away with the
        // old views.
        logisticsBinding = ImageGridBinding.inflate(getLayoutInflater());

        // 设置默认文本内容
        logisticsBinding.titleView.setText("");
        logisticsBinding.subtitleView.setText("");
        logisticsBinding.detailView.setText("");
        logisticsBinding.statusView.setText("");
        logisticsBinding.actionView.setText("");

        // 设置各项点击事件
        logisticsBinding.titleView.setOnClickListener(view -> {
            onText1Click(logisticsRecords, view);
        });
        logisticsBinding.subtitleView.setOnClickListener(view -> {
            onText2Click(logisticsRecords, view);
        });
        logisticsBinding.detailView.setOnClickListener(view -> {
            onText3Click(logisticsRecords, view);
        });
        logisticsBinding.statusView.setOnClickListener(view -> {
            onText4Click(logisticsRecords, view);
        });
        logisticsBinding.actionView.setOnClickListener(view -> {
            onText5Click(logisticsRecords, view);
        });
        logisticsBinding.avatarView.setOnClickListener(view -> {
            onIcon1Click(logisticsRecords, view);
        });
        logisticsBinding.badgeView.setOnClickListener(view -> {
            onIcon2Click(logisticsRecords, view);
        });
        logisticsBinding.logoView.setOnClickListener(view -> {
            onIcon3Click(logisticsRecords, view);
        });
        logisticsBinding.markView.setOnClickListener(view -> {
            onIcon4Click(logisticsRecords, view);
        });
        logisticsBinding.thumbView.setOnClickListener(view -> {
            onIcon5Click(logisticsRecords, view);
        });

        // 清空左侧面板内容
        logisticsBinding.leftPanel.removeAllViews();

        // 绑定每一条物流记录
        logisticsRecords.forEach(record -> {
            bindLogisticsRecord(logisticsRecords, record);
        });

        binding.contentFrame.addView(logisticsBinding.getRoot());
    }

    /**
     * Inflates one row into secondRow, with the title in subtitleText and the content in
     * titleText, as addAmountItem and addBoxItem also do. The content must be non-null, because
     * equals is called on it.
     */
    private void addOrderItem(OrderDetailItemModel item) {
        TwoTextItemBase innerBinding = TwoTextItemBase.inflate(getLayoutInflater());
        innerBinding.subtitleText.setText(item.getTitle());
        innerBinding.titleText.setText(item.getContent());
        if (item.getContent().equals("")) {
            innerBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
        }
        binding.secondRow.addView(innerBinding.getRoot());
    }

    /**
     * Same row layout as addOrderItem, added to fourthRow without any colour change.
     */
    private void addAmountItem(OrderDetailItemModel item) {
        TwoTextItemBase innerBinding = TwoTextItemBase.inflate(getLayoutInflater());
        innerBinding.subtitleText.setText(item.getTitle());
        innerBinding.titleText.setText(item.getContent());
        binding.fourthRow.addView(innerBinding.getRoot());
    }

    /**
     * Same row layout as addOrderItem, added to firstRow.
     */
    private void addBoxItem(OrderDetailItemModel item) {
        TwoTextItemBase innerBinding = TwoTextItemBase.inflate(getLayoutInflater());
        innerBinding.subtitleText.setText(item.getTitle());
        innerBinding.titleText.setText(item.getContent());
        binding.firstRow.addView(innerBinding.getRoot());
    }

    /**
     * Adds a record row to the left panel only when the record's lgyType equals lgyType, so
     * callers can pass every record and get just one step's rows. A record with extInfo gets a
     * tappable suffix that opens ReceiptVoucherActivity with extInfo as the url extra.
     */
    private void addLogisticsRecordView(int lgyType, LogisticsRecordsDTO record) {
        if (record.getLgyType() == lgyType) {
            TitleSubtitleBase innerBinding = TitleSubtitleBase.inflate(getLayoutInflater());
            innerBinding.subtitleText.setText(record.getTrackTime());

            if (TextUtils.isEmpty(record.getExtInfo())) {
                innerBinding.titleText.setText(record.getTrackMsg());
            } else {
                // Create SpannableString for "[查看签收凭证]"
                SpannableString spannableString = new SpannableString(record.getTrackMsg() + "[查看签收凭证]");
                // The span starts at the end of trackMsg and covers 8 characters, the length of
                // the suffix [查看签收凭证] (six characters plus two brackets). Example: a trackMsg of 5
                // characters gives a span from 5 to 13.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(OrderContainerDetailActivity.this, ReceiptVoucherActivity.class);
                        intent.putExtra("url", record.getExtInfo());
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(""));
                        ds.setUnderlineText(false);
                    }
                }, record.getTrackMsg().length(), record.getTrackMsg().length() + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                innerBinding.titleText.setText(spannableString);
                // LinkMovementMethod is what lets the ClickableSpan receive taps.
                innerBinding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            logisticsBinding.leftPanel.addView(innerBinding.getRoot());
        }
    }

    // 辅助方法：绑定每条物流记录
    private void bindLogisticsRecord(List<LogisticsRecordsDTO> logisticsRecords, final LogisticsRecordsDTO record) {
        // Only the record at index 0 highlights its step. Every call sets currentLgyType to the
        // first record's lgyType, so the panel shows only records of that step. Example: for
        // records of types 3, 3, 2, step 3 is highlighted, both type-3 rows are added and the
        // type-2 record is skipped.
        if (logisticsRecords.indexOf(record) == 0) {
            switch (record.getLgyType()) {
                case 1:
                    logisticsBinding.avatarView.setImageResource(R.drawable.circle_orange);
                    logisticsBinding.titleView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                    break;
                case 2:
                    logisticsBinding.badgeView.setImageResource(R.drawable.circle_orange);
                    logisticsBinding.subtitleView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                    break;
                case 3:
                    logisticsBinding.logoView.setImageResource(R.drawable.circle_orange);
                    logisticsBinding.detailView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                    break;
                case 4:
                    logisticsBinding.markView.setImageResource(R.drawable.circle_orange);
                    logisticsBinding.statusView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                    break;
                case 5:
                    logisticsBinding.thumbView.setImageResource(R.drawable.circle_orange);
                    logisticsBinding.actionView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
                    break;
                default:
                    break;
            }
        }
        currentLgyType = logisticsRecords.get(0).getLgyType();
        addLogisticsRecordView(currentLgyType, record);
    }

    /**
     * Step handlers: the icon and the label of a step call updateLogisticsStep with the same
     * number, from 1 for avatarView/titleView to 5 for thumbView/actionView.
     */
    private void onIcon1Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 1);
    }

    private void onText1Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 1);
    }

    private void onIcon2Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 2);
    }

    private void onText2Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 2);
    }

    private void onIcon3Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 3);
    }

    private void onText3Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 3);
    }

    private void onIcon4Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 4);
    }

    private void onText4Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 4);
    }

    private void onIcon5Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 5);
    }

    private void onText5Click(List<LogisticsRecordsDTO> logisticsRecords, View view) {
        updateLogisticsStep(logisticsRecords, 5);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    // 辅助方法：启动倒计时
    public final void startCountDown(long payCutTime) {
        // Starts the payment countdown only once per activity; while the helper exists, later
        // binds with another payCutTime are ignored. Each tick passes hour, minute and second to
        // the format, padded to two digits (5 becomes "05", 12 stays 12), and shows addressText.
        // day and millisecond are not passed on.
        if (countDownHelper == null) {
            countDownHelper = new CountDownHelper();
            countDownHelper.start(payCutTime, new CountDownHelper.CountDownListener() {

                @Override
                public void onTick2(int day, int hour, int minute, int second, int millisecond) {
                    binding.addressText.setText(String.format("", hour < 10 ? "0" + hour : hour, minute < 10 ? "0" + minute : minute, second < 10 ? "0" + second : second));
                    if (binding.addressText.getVisibility() == View.GONE) {
                        binding.addressText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    if (binding.addressText.getVisibility() == View.VISIBLE) {
                        binding.addressText.setVisibility(View.GONE);
                    }
                    // Reloading when the countdown ends lets the server's status after the
                    // deadline replace the countdown text. No new countdown starts on that bind,
                    // because countDownHelper stays non-null.
                    loadOrderDetail();
                }
            });
        }
    }

    /**
     * Runs on the worker thread started by payWithAlipay. payV2 with true shows Alipay's loading
     * view and returns the result map, which is wrapped in a what = 1 Message for payHandler.
     */
    private void doAlipayPay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Confirmed from showCancelDialog. On success the activity shows the server message and
     * finishes instead of reloading.
     */
    public final void cancelOrder() {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber =
                new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
                    @Override
                    public void onNext(ApiResponse<BaseModel> resp) {
                        loadingPopup.dismiss();
                        ToastUtils.show(resp.getRespMsg());
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingPopup.dismiss();
                        super.onError(t);
                    }
                };
        addSubscription(subscriber);
        ApiRequests.unbindAccount(orderId).subscribe(subscriber);
    }

    /**
     * Central refresh: onResume and every successful action call it, and its onNext hands the
     * model to bindOrderDetail. Each call shows the loading popup and adds its own subscription,
     * so overlapping calls each bind in turn.
     */
    public final void loadOrderDetail() {
        loadingPopup.show();
        ProgressSubscriber<OrderContainerDetailModel> subscriber =
                new ProgressSubscriber<OrderContainerDetailModel>(this) {
                    @Override
                    public void onNext(OrderContainerDetailModel detail) {
                        loadingPopup.dismiss();
                        bindOrderDetail(detail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingPopup.dismiss();
                        super.onError(t);
                    }
                };
        addSubscription(subscriber);
        ApiRequests.getOrderContainerDetail(orderId).subscribe(subscriber);
    }

    /**
     * Asks the server about the payment given by tradeOutNo on the given channel. The returned
     * PayQueryModel is not inspected; the detail is reloaded so the order status shows the
     * outcome. It is called with wxpay from the WECHAT_PAY observer, with alipay from payHandler,
     * and from onActivityResult.
     */
    public final void checkPayResult(String channel) {
        loadingPopup.show();
        ProgressSubscriber<PayQueryModel> subscriber =
                new ProgressSubscriber<PayQueryModel>(this) {
                    @Override
                    public void onNext(PayQueryModel result) {
                        loadingPopup.dismiss();
                        loadOrderDetail();
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingPopup.dismiss();
                        super.onError(t);
                    }
                };
        addSubscription(subscriber);
        ApiRequests.queryPayResult(tradeOutNo, channel).subscribe(subscriber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 leads to a payment check; other results are passed to super and
        // ignored here.
        if (requestCode == 111) {
            checkPayResult("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before onResume's first loadOrderDetail uses orderId.
        orderId = getIntent().getStringExtra(PushMsgHelper.EXTRA_ID);
        // 复制
        binding.hintText.setOnClickListener(this::onCopyClick);

        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog();
            }
        });

        // countText serves several actions, so a click dispatches on its current label. The labels
        // that bindOrderDetail writes must match these case strings exactly, and any other label
        // does nothing. 立即支付 opens the payment dialog with payWay 0 when payStatus is 0, and 1
        // otherwise.
        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String buttonText = binding.countText.getText().toString();
                switch (buttonText) {
                    case "上传寄件单号":
                        showInputDialog(0);
                        return;
                    case "修改寄件单号":
                        showInputDialog(1);
                        return;
                    case "申请理赔":
                        ApplyCliamActivity.start(OrderContainerDetailActivity.this, orderId, "");
                        return;
                    case "立即支付":
                        showPaymentDialog(orderDetail.getStatusInfo().getPayStatus() == 0 ? 0 : 1);
                        return;
                }
            }
        });

        // 微信支付结果事件
        LiveEventBus.get("WECHAT_PAY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String payState) {
                // Any WECHAT_PAY value triggers the check; payState itself is not read. The
                // observer is tied to this activity's lifecycle.
                checkPayResult("wxpay");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the countdown so that its ticks and its reload when finished do not run after
        // the activity is destroyed.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also refreshes the order after returning from the
        // payment, claim or phone-verification screens.
        loadOrderDetail();
    }
}
