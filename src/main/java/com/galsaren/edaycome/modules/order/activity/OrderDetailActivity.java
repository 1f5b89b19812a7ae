/*
 * Shows one order, loaded by the id from the launching intent, and runs its pay, cancel,
 * trace-submit, claim and chat actions. loadOrderDetail redraws every view and decides which
 * bottom-bar buttons show. It runs again on restart, after each successful action and when the pay
 * countdown ends. Password payments go through submitOrderAction, AuthPayInfoCallback and a popup
 * to submitPayment; alipay, wxpay and pnr go through submitDirectPay to the matching SDK or web
 * page. Those results return through payHandler, the WECHAT_PAY bus event or onActivityResult, and
 * each path ends in queryPayStatus, which reads the tradeOutNo and payType stored earlier.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.activity.SettlementResultActivity;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.PayResult;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderPayDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderPayResultModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.NewPaymentPopup;
import com.galsaren.edaycome.xpopup.PayPwdPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import app.api.ApiRequests;
import order.view.LogisticsTrackPanel;
import network.ProgressSubscriber;
import com.lxj.xpopup.XPopup;
import app.ui.page.PushMsgHelper;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.CountDownHelper;

import java.util.Map;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from EXTRA_ORDER_ID in onCreate and sent with every order request made here.
     */
    public String orderId;
    /**
     * Set from the direct-pay response in submitDirectPay and read by queryPayStatus. It stays
     * null until a direct payment has been requested.
     */
    public String tradeOutNo;
    public TextView orderStatusView;
    public ImageView statusImage;
    public TextView countDownView;
    public ConstraintLayout bottomBarLayout;
    public TextView senderNameView;
    public TextView senderPhoneView;
    public TextView senderFullNameView;
    public TextView receiverNameView;
    public TextView receiverPhoneView;
    public TextView receiverFullNameView;
    public LinearLayout warehouseLayout;
    public TextView warehouseReceiverView;
    public TextView warehouseNameView;
    public TextView warehouseReceiverPhoneView;
    public TextView detailAddressView;
    public TextView totalFeeView;
    public TextView headFeeView;
    public TextView crossFeeTextView;
    public TextView tailFeeTextView;
    public LinearLayout couponDiscountLayout;
    public TextView couponDiscountView;
    public LinearLayout vipDiscountLayout;
    public TextView vipDiscountView;
    public TextView userTotalFeeView;
    public TextView productCategoryView;
    public TextView realWeightView;
    public TextView crossWeightView;
    public TextView realVolumeView;
    public TextView dimensionsView;
    public TextView orderNoView;
    public TextView payStatusView;
    public TextView createTimeView;
    public LinearLayout payTimeLayout;
    public TextView payTimeView;
    public LinearLayout successTimeLayout;
    public TextView successTimeView;
    public LinearLayout cancelTimeLayout;
    public TextView cancelTimeView;
    public TextView statusHintView;
    public TextView crossFeeView;
    public TextView tailFeeView;
    public TextView compensationButton;
    public TextView orderTraceButton;
    public TextView payButton;
    public TextView cancelOrderButton;
    public LinearLayout insuranceLayout;
    public TextView insurancePriceView;
    public TextView insuranceServiceFeeView;
    public ImageView chatButton;
    /**
     * Created at most once, by startCountDownTimer. It is cancelled in onDestroy and after a
     * successful password payment.
     */
    public CountDownHelper countDownTimer;
    /**
     * Created on first use and shared by every popup on this page, including the ones
     * AuthPayInfoCallback shows through setPopupBuilder.
     */
    public XPopup.Builder popupBuilder;
    /**
     * Replaced each time a confirm popup is built, so the listeners always dismiss the popup that
     * was built last.
     */
    public CenterJudgePopup judgePopup;
    /**
     * Set by AuthPayInfoCallback before the password popup shows. submitPayment dismisses it on
     * both success and error.
     */
    public PayPwdPopup payPwdPopup;
    /**
     * Filled asynchronously by loadPayDetail. The pay button does nothing while it is null.
     */
    public OrderPayDetailModel payDetail;
    /**
     * The amount the user owes, copied from the order amounts on each load. The pay popup only
     * submits a payment when it is above zero.
     */
    public double userTotalFee;
    /**
     * These three fields hold the choice made in NewPaymentPopup. They are kept as fields because
     * later asynchronous steps read them: submitDirectPay sends all three, and queryPayStatus
     * sends payType again.
     */
    public String payType;
    public String payCode;
    public String payExtra;
    /**
     * Set when the pay countdown ends. While errorStatus is "0", later loads then show the closed
     * state and hide the bottom bar, whatever status the server returns.
     */
    public boolean countDownFinished;
    /**
     * Insurance price and payable service fee from the order amounts, with null read as 0. The
     * service fee is also handed to NewPaymentPopup.
     */
    public double insurancePrice;
    public double insurancePayableServiceFee;

    /**
     * Receives the Alipay result from the worker thread in startAlipayThread. The result check and
     * queryPayStatus therefore run on the thread that created this handler, which is the one
     * building the activity, not on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // startAlipayThread only ever posts what = 1; any other code is ignored.
            switch (msg.what) {
                case 1:
                    // msg.obj is the map that PayTask.payV2 returned.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getResult();
                    // resultStatus 为“9000”则代表支付成功
                    String resultStatus = result.getResultStatus();
                    Log.e("resultInfo: ", resultInfo);
                    Log.e("resultStatus: ", resultStatus);
                    // A success code alone does not open the result page: queryPayStatus first
                    // confirms the trade with the server.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        queryPayStatus();
                    } else {
                        //支付取消或者支付失败
                        ToastUtils.show("");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the page for one order from a context that is already inside a task.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(PushMsgHelper.EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Same as start, but adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
     * not an activity.
     */
    public static void startNewTask(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PushMsgHelper.EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back arrow only finishes this page.
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                //设置左侧箭头点击事件
                .setLeftClickListener(view -> finishOnBack(view))
                //设置标题内容
                .setTitle("");
    }

    /**
     * Runs when a page opened for a result returns, such as the H5 page from the pnr branch. The
     * status query runs only for the payType compared here; other payment types are confirmed
     * through payHandler or the WECHAT_PAY event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payType.equals("")) {
            queryPayStatus();
        }
    }

    private void finishOnBack(View view) {
        finish();
    }

    /**
     * Binds the views and registers this activity as click listener on the chat, trace, pay, claim
     * and cancel views. It then loads the order. The address view gets its listener later, inside
     * loadOrderDetail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomBarLayout = findViewById(R.id.cl_bottom);
        orderStatusView = findViewById(R.id.tv_order_status);
        statusHintView = findViewById(R.id.tv_status_hint);
        countDownView = findViewById(R.id.tv_count_down);
        statusImage = findViewById(R.id.iv_status_image);
        senderNameView = findViewById(R.id.tv_sender_name);
        senderPhoneView = findViewById(R.id.tv_sender_phone);
        senderFullNameView = findViewById(R.id.tv_sender_full_name);
        receiverNameView = findViewById(R.id.tv_receiver_name);
        receiverPhoneView = findViewById(R.id.tv_receiver_phone);
        receiverFullNameView = findViewById(R.id.tv_receiver_full_name);
        warehouseLayout = findViewById(R.id.ll_warehouse);
        warehouseReceiverView = findViewById(R.id.tv_warehouse_receiver);
        warehouseNameView = findViewById(R.id.tv_name);
        warehouseReceiverPhoneView = findViewById(R.id.tv_warehouse_receiver_phone);
        detailAddressView = findViewById(R.id.tv_detail_address);
        totalFeeView = findViewById(R.id.tv_total_fee);
        headFeeView = findViewById(R.id.tv_head_fee);
        crossFeeTextView = findViewById(R.id.tv_cross_fee);
        tailFeeTextView = findViewById(R.id.tv_tail_fee);
        couponDiscountLayout = findViewById(R.id.ll_coupon_discount);
        couponDiscountView = findViewById(R.id.tv_coupon_discount);
        vipDiscountLayout = findViewById(R.id.ll_vip_discount);
        vipDiscountView = findViewById(R.id.tv_vip_discount);
        userTotalFeeView = findViewById(R.id.tv_user_total_fee);
        productCategoryView = findViewById(R.id.tv_product_category);
        realWeightView = findViewById(R.id.tv_real_weight);
        crossWeightView = findViewById(R.id.tv_cross_weight);
        realVolumeView = findViewById(R.id.tv_real_volume);
        dimensionsView = findViewById(R.id.tv_dimensions);
        orderNoView = findViewById(R.id.tv_order_no);
        payStatusView = findViewById(R.id.tv_pay_status);
        createTimeView = findViewById(R.id.tv_create_time);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        payTimeView = findViewById(R.id.tv_pay_time);
        successTimeLayout = findViewById(R.id.ll_success_time);
        successTimeView = findViewById(R.id.tv_success_time);
        cancelTimeLayout = findViewById(R.id.ll_cancel_time);
        cancelTimeView = findViewById(R.id.tv_cancel_time);
        insurancePriceView = findViewById(R.id.tv_insurance_price);
        insuranceServiceFeeView = findViewById(R.id.tv_insurance_service_fee);
        crossFeeView = findViewById(R.id.tv_cross_fee_hint);
        tailFeeView = findViewById(R.id.tv_tail_fee_hint);
        chatButton = findViewById(R.id.iv_chat);
        payButton = findViewById(R.id.tv_pay);
        insuranceLayout = findViewById(R.id.ll_insurance);

        compensationButton = findViewById(R.id.tv_compensation);
        orderTraceButton = findViewById(R.id.tv_order_trace);
        cancelOrderButton = findViewById(R.id.tv_cancel_order);
        chatButton.setOnClickListener(this);
        orderTraceButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        compensationButton.setOnClickListener(this);
        cancelOrderButton.setOnClickListener(this);

        // The id given to start or startNewTask, used unchanged in every request.
        orderId = getIntent().getStringExtra(PushMsgHelper.EXTRA_ORDER_ID);
        // Hidden first, so no action button shows before the order's flags arrive.
        bottomBarLayout.setVisibility(View.GONE);
        loadOrderDetail();

        // The WeChat result comes in as a bus event instead of an activity result, and any posted
        // value triggers a status query. Observing with this activity as lifecycle owner ends the
        // observation when the activity is destroyed.
        LiveEventBus.get("WECHAT_PAY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                queryPayStatus();
            }
        });
    }

    /**
     * Reloads on return from another page, such as the settlement result or claim page, so the
     * status and buttons reflect changes made there.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        // The timer exists only if status 80 once started a countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to chat, address copy, pay, claim, trace submit or order cancel.
        switch (v.getId()) {
            case R.id.iv_chat:
                // Chat opens only when a login model exists; without one the tap does nothing.
                LoginModel loginModel = BaseApp.getInstance().getLoginModel();
                if (loginModel != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    // 单聊
                    chatInfo.setType(1);
                    chatInfo.setId(loginModel.getServiceChatId());
                    chatInfo.setChatName("");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chatInfo", chatInfo);
                    ChatActivity.startWithBundle(this, bundle);
                }
                break;
            // This case is reached only for orders with a warehouse, because loadOrderDetail
            // attaches the listener only then. It copies the shown address as plain text.
            case R.id.tv_detail_address:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText(null, detailAddressView.getText().toString());
                clipboardManager.setPrimaryClip(clip);
                if (clipboardManager.hasPrimaryClip()) {
                    clipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
                ToastUtils.show("");
                break;
            case R.id.tv_pay:
                // The pay detail arrives from loadPayDetail after the detail response, so a tap
                // before that is ignored.
                if (payDetail == null) return;
                if (popupBuilder == null) {
                    popupBuilder = new XPopup.Builder(this);
                }
                // The popup receives the amount due, the insurance service fee and the pay detail.
                // It reports the chosen pay type, money string and pay code back.
                NewPaymentPopup newPaymentPopup = new NewPaymentPopup(this, userTotalFee, insurancePayableServiceFee, payDetail, new NewPaymentPopup.NewPaymentCallback() {
                    @Override
                    public void onPaymentConfirmed(String payType, String money, String payCode) {
                        // At zero or less only a toast shows, and the choice is not stored.
                        if (userTotalFee > 0) {
                            OrderDetailActivity.this.payType = payType;
                            payExtra = money;
                            OrderDetailActivity.this.payCode = payCode;
                            // These two pay types go through the pay-password check. Any other
                            // type becomes a direct third-party payment.
                            if (payType.equals("") || payType.equals("blance")) {
                                submitOrderAction(OrderDetailActivity.this.payCode);
                            } else {
                                submitDirectPay();
                            }
                        } else {
                            ToastUtils.show("");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                popupBuilder.asCustom(newPaymentPopup).show();
                break;
            case R.id.tv_compensation:
                // Opens the claim page for this order.
                ApplyCliamActivity.start(this, orderId, "");
                break;
            case R.id.tv_order_trace:
                if (popupBuilder == null) {
                    popupBuilder = new XPopup.Builder(this);
                }
                // The trace popup takes input, and its text becomes the serial code that
                // confirmOrderAction submits.
                judgePopup = new CenterJudgePopup(this, "", "", null, null);
                judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                    @Override
                    public void onConfirm(String result) {
                        // Empty input keeps the popup open and only shows a toast.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.show("");
                            return;
                        }
                        judgePopup.dismiss();
                        confirmOrderAction(result);
                    }

                    @Override
                    public void onCancel() {
                        judgePopup.dismiss();
                    }
                });
                popupBuilder.asCustom(judgePopup).show();
                break;
            case R.id.tv_cancel_order:
                if (popupBuilder == null) {
                    popupBuilder = new XPopup.Builder(this);
                }
                // A confirm-only popup: the confirm text is ignored, and confirming cancels the
                // order.
                judgePopup = new CenterJudgePopup(this, "", null, null);
                judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                    @Override
                    public void onConfirm(String result) {
                        judgePopup.dismiss();
                        cancelOrder();
                    }

                    @Override
                    public void onCancel() {
                        judgePopup.dismiss();
                    }
                });
                popupBuilder.asCustom(judgePopup).show();
                break;
        }
    }

    /**
     * 提交订单追踪信息
     *
     * @param orderSerialCode 弹窗中输入的内容
     */
    public final void confirmOrderAction(String orderSerialCode) {
        // Sends the typed code with the order id. On success it shows the server message and
        // reloads the detail, so the buttons follow the new status. The loading popup closes on
        // both outcomes.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> apiResponse) {
                loadingPopup.dismiss();
                ToastUtils.show(apiResponse.getRespMsg());
                loadOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.updateOrderStatus(orderSerialCode, orderId).subscribe(subscriber);
    }

    /**
     * 取消订单
     */
    public final void cancelOrder() {
        // Follows the same pattern as confirmOrderAction. A successful cancel reloads the page,
        // and the new server flags decide which buttons stay.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> apiResponse) {
                loadingPopup.dismiss();
                ToastUtils.show(apiResponse.getRespMsg());
                loadOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.cancelOrder(orderId).subscribe(subscriber);
    }

    public final void loadOrderDetail() {
        // Fetches the order by id and redraws the page. It is called from onCreate, onRestart,
        // after each action and when the countdown ends, so every step here runs again on each
        // call.
        loadingPopup.show();
        ProgressSubscriber<OrderDetailModel> subscriber = new ProgressSubscriber<OrderDetailModel>(this) {
            @Override
            public void onNext(OrderDetailModel orderDetailModel) {
                loadingPopup.dismiss();
                // Each server flag equal to 1 allows one button: pay, cancel, trace submit or
                // claim.
                boolean payable = orderDetailModel.getShowPaid().intValue() == 1;
                boolean addOrder = orderDetailModel.getShowOrderCancel().intValue() == 1;
                boolean confirmOrder = orderDetailModel.getShowOrderTraceSubmit().intValue() == 1;
                boolean insurance = orderDetailModel.getShowCompensation() == 1;
                // With no action allowed the whole bar is hidden; otherwise each button follows
                // its own flag.
                if (!payable && !addOrder && !confirmOrder && !insurance) {
                    bottomBarLayout.setVisibility(View.GONE);
                } else {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    orderTraceButton.setVisibility(confirmOrder ? View.VISIBLE : View.GONE);
                    payButton.setVisibility(payable ? View.VISIBLE : View.GONE);
                    // When payment is allowed, the pay detail is fetched now so the pay button has
                    // data when tapped. This line sets the pay button's visibility again from the
                    // same flag.
                    if (orderDetailModel.getShowPaid().intValue() == 1) {
                        loadPayDetail();
                        payButton.setVisibility(View.VISIBLE);
                    } else {
                        payButton.setVisibility(View.GONE);
                    }
                    cancelOrderButton.setVisibility(addOrder ? View.VISIBLE : View.GONE);
                    compensationButton.setVisibility(insurance ? View.VISIBLE : View.GONE);
                }
                if (orderDetailModel.getPayStatus().equals("1")) {
                    payStatusView.setText("");
                    statusHintView.setText("");
                } else {
                    payStatusView.setText("");
                    statusHintView.setText("");
                }
                // Sender and receiver fill only when present, so a missing one leaves the previous
                // text in place. A missing warehouse hides its block.
                if (orderDetailModel.getSender() != null) {
                    senderNameView.setText(String.format("",
                            orderDetailModel.getSender().getRealName()));
                    senderPhoneView.setText(orderDetailModel.getSender().getPhone());
                    senderFullNameView.setText(orderDetailModel.getSender().getFullName());
                }
                if (orderDetailModel.getReceiver() != null) {
                    receiverNameView.setText(String.format("",
                            orderDetailModel.getReceiver().getRealName()));
                    receiverPhoneView.setText(orderDetailModel.getReceiver().getPhone());
                    receiverFullNameView.setText(orderDetailModel.getReceiver().getFullName());
                }
                if (orderDetailModel.getWarehouse() != null) {
                    warehouseLayout.setVisibility(View.VISIBLE);
                    warehouseReceiverView.setText(orderDetailModel.getWarehouse().getReceiverName());
                    warehouseNameView.setText(orderDetailModel.getWarehouse().getWarehouseName());
                    warehouseReceiverPhoneView.setText(orderDetailModel.getWarehouse().getReceiverPhone());
                    detailAddressView.setText(orderDetailModel.getWarehouse().getDetailAddress1());
                    // Copying the address works only after this line has run for an order with a
                    // warehouse.
                    detailAddressView.setOnClickListener(OrderDetailActivity.this);
                } else {
                    warehouseLayout.setVisibility(View.GONE);
                }
                // A new track panel is built on every load and set up on the window's root view
                // with the logistics records.
                LogisticsTrackPanel panel = new LogisticsTrackPanel();
                panel.setup(OrderDetailActivity.this, getWindow().getDecorView(), orderDetailModel.getLogisticsRecords());
                OrderDetailModel.OrderAmountsBean orderAmounts = orderDetailModel.getOrderAmounts();
                if (orderAmounts != null) {
                    // A null fee part shows as 0; any other value is formatted with
                    // BaseApp.priceFormat and passed with the currency sign from R.string.rmb.
                    totalFeeView.setText(String.format("", getString(R.string.rmb),
                            orderAmounts.getTotalFee() == null ? "0" : BaseApp.priceFormat.format(orderAmounts.getTotalFee().doubleValue())));
                    headFeeView.setText(String.format("", getString(R.string.rmb),
                            orderAmounts.getHeadFee() == null ? "0" : BaseApp.priceFormat.format(orderAmounts.getHeadFee().doubleValue())));
                    crossFeeTextView.setText(String.format("", getString(R.string.rmb),
                            orderAmounts.getCrossFee() == null ? "0" : BaseApp.priceFormat.format(orderAmounts.getCrossFee().doubleValue())));
                    tailFeeTextView.setText(String.format("", getString(R.string.rmb),
                            orderAmounts.getTailFee() == null ? "0" : BaseApp.priceFormat.format(orderAmounts.getTailFee().doubleValue())));
                    // A discount row is made visible only when its fee is above zero.
                    if (orderAmounts.getCouponDiscountFee().doubleValue() > 0) {
                        couponDiscountLayout.setVisibility(View.VISIBLE);
                        couponDiscountView.setText(String.format("", getString(R.string.rmb),
                                BaseApp.priceFormat.format(orderAmounts.getCouponDiscountFee().doubleValue())));
                    }
                    if (orderAmounts.getVipDiscountFee().doubleValue() > 0) {
                        vipDiscountLayout.setVisibility(View.VISIBLE);
                        vipDiscountView.setText(String.format("", getString(R.string.rmb),
                                BaseApp.priceFormat.format(orderAmounts.getVipDiscountFee().doubleValue())));
                    }
                    // Stored for the pay popup, which refuses payment unless this value is above
                    // zero.
                    userTotalFee = orderAmounts.getUserTotalFee().doubleValue();
                    userTotalFeeView.setText(String.format("", BaseApp.priceFormat.format(userTotalFee)));
                    // When uninsured the block is INVISIBLE rather than GONE, so it keeps its
                    // space in the layout.
                    if (orderAmounts.getIsInsurance() == 1) {
                        insuranceLayout.setVisibility(View.VISIBLE);
                    } else {
                        insuranceLayout.setVisibility(View.INVISIBLE);
                    }
                    // A null price counts as 0, which leaves the price hint and value views as
                    // they were.
                    insurancePrice = orderAmounts.getInsurancePrice() == null ? 0 : orderAmounts.getInsurancePrice().doubleValue();
                    if (insurancePrice > 0) {
                        crossFeeView.setVisibility(View.VISIBLE);
                        insurancePriceView.setVisibility(View.VISIBLE);
                        insurancePriceView.setText(String.format("", getString(R.string.rmb),
                                BaseApp.priceFormat.format(insurancePrice)));
                    }
                    // Kept in a field because the pay button passes it to NewPaymentPopup.
                    insurancePayableServiceFee = orderAmounts.getInsurancePayableServiceFee() == null ? 0 : orderAmounts.getInsurancePayableServiceFee().doubleValue();
                    if (insurancePayableServiceFee > 0) {
                        tailFeeView.setVisibility(View.VISIBLE);
                        insuranceServiceFeeView.setVisibility(View.VISIBLE);
                        insuranceServiceFeeView.setText(String.format("", getString(R.string.rmb),
                                BaseApp.priceFormat.format(insurancePayableServiceFee)));
                    }
                } else {
                    insuranceLayout.setVisibility(View.INVISIBLE);
                }
                orderNoView.setText(orderDetailModel.getOrderNo());
                createTimeView.setText(orderDetailModel.getCreateTime());
                // Each time row shows only when its time is present, and the value is shown
                // through String.valueOf.
                if (orderDetailModel.getPayTime() != null) {
                    payTimeLayout.setVisibility(View.VISIBLE);
                    payTimeView.setText(String.valueOf(orderDetailModel.getPayTime()));
                }
                if (orderDetailModel.getSuccessTime() != null) {
                    successTimeLayout.setVisibility(View.VISIBLE);
                    successTimeView.setText(String.valueOf(orderDetailModel.getSuccessTime()));
                }
                if (orderDetailModel.getCancelTime() != null) {
                    cancelTimeLayout.setVisibility(View.VISIBLE);
                    cancelTimeView.setText(String.valueOf(orderDetailModel.getCancelTime()));
                }
                productCategoryView.setText(orderDetailModel.getProductCategoryName());
                realWeightView.setText(orderDetailModel.getRealWeightTotal());
                crossWeightView.setText(orderDetailModel.getCrossFinalWeightTotal());
                realVolumeView.setText(orderDetailModel.getRealVolumeTotal());
                // Length, width and height are passed together to one format call.
                dimensionsView.setText(String.format("",
                        orderDetailModel.getLength(), orderDetailModel.getWidth(), orderDetailModel.getHeight()));
                // An errorStatus of "0" leads to the normal status display. Any other value shows
                // the server's error message in the countdown view with the closed image.
                if (orderDetailModel.getErrorStatus().equals("0")) {
                    // Once the countdown has ended, the closed state wins over the server's order
                    // status and the bottom bar is hidden.
                    if (countDownFinished) {
                        orderStatusView.setText("");
                        statusImage.setImageResource(R.drawable.close_status);
                        countDownView.setVisibility(View.GONE);
                        bottomBarLayout.setVisibility(View.GONE);
                    } else {
                        // Each listed status code sets the status text and one of five images. A
                        // code not listed leaves the previous text and image.
                        switch (orderDetailModel.getOrderStatus()) {
                            case "40":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.to_be_paid);
                                break;
                            case "50":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.bg_cancel);
                                break;
                            case "60":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.to_be_paid);
                                break;
                            case "80":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.to_be_paid);
                                // Only status 80 starts the countdown, and only when a payCutTime
                                // is present and the pay flag is 1. The value goes to
                                // CountDownHelper unchanged.
                                if (orderDetailModel.getPayCutTime() != null && orderDetailModel.getShowPaid().intValue() == 1) {
                                    startCountDownTimer(orderDetailModel.getPayCutTime().longValue());
                                    countDownView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "90":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.close_status);
                                break;
                            case "100":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "120":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "130":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "140":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "150":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "160":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "170":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "180":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "190":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "200":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "210":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "220":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "225":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "230":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "240":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.on_delivery);
                                break;
                            case "250":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.close_status);
                                break;
                            case "270":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.close_status);
                                break;
                            case "2000":
                                orderStatusView.setText("");
                                statusImage.setImageResource(R.drawable.to_be_received);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    orderStatusView.setText("");
                    countDownView.setText(String.valueOf(orderDetailModel.getErrorMsg()));
                    countDownView.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.drawable.close_status);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getOrderDetailByNo(orderId).subscribe(subscriber);
    }

    /**
     * Creates and starts the timer only when none exists, so reloads during a countdown do not
     * restart it.
     */
    public final void startCountDownTimer(long countDown) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownHelper();
            countDownTimer.start(countDown, new CountDownHelper.CountDownListener() {
                @Override
                public void onTick2(int day, int hour, int minute, int second, int millionSecond) {
                    // Hours, minutes and seconds below 10 get a leading 0, so 5 becomes "05" while
                    // 12 stays 12. The day value is not passed to the formatter.
                    countDownView.setText(String.format("", hour < 10 ? "0" + hour : hour,
                            minute < 10 ? "0" + minute : minute, second < 10 ? "0" + second : second));
                }

                @Override
                public void onFinish() {
                    // The flag is set before the reload, so that reload shows the closed state and
                    // hides the bottom bar.
                    countDownFinished = true;
                    loadOrderDetail();
                }
            });
        }
    }

    /**
     * Pays with the password typed into the pay popup. On success it closes both popups, stops and
     * hides the countdown, and opens the settlement page with the server's amount, order number
     * and pay time.
     */
    public final void submitPayment(String payCode, String password) {
        loadingPopup.show();
        ProgressSubscriber<OrderPayResultModel> subscriber = new ProgressSubscriber<OrderPayResultModel>(this) {
            @Override
            public void onNext(OrderPayResultModel resultModel) {
                loadingPopup.dismiss();
                payPwdPopup.dismiss();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownView.setVisibility(View.GONE);
                SettlementResultActivity.start(OrderDetailActivity.this, "",
                        resultModel.getUserAmountTotal(), resultModel.getOrderNo(), resultModel.getPayTime());
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // The password popup also closes on error, so a retry starts again from the pay
                // button.
                payPwdPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.payOrderWithPwd(orderId, payCode, password).subscribe(subscriber);
    }

    /**
     * 订单支付金额详情
     */
    public final void loadPayDetail() {
        // Stores the detail that the pay button passes to NewPaymentPopup. Until it arrives, taps
        // on pay are ignored.
        loadingPopup.show();
        ProgressSubscriber<OrderPayDetailModel> subscriber = new ProgressSubscriber<OrderPayDetailModel>(this) {
            @Override
            public void onNext(OrderPayDetailModel orderPayDetailModel) {
                loadingPopup.dismiss();
                payDetail = orderPayDetailModel;
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getOrderPayDetail(orderId).subscribe(subscriber);
    }

    /**
     * 查询支付结果
     */
    public final void queryPayStatus() {
        // Asks the server about the trade in tradeOutNo for the stored payType. Only SUCCESS opens
        // the settlement page; any other status just closes the loading popup.
        loadingPopup.show();
        ProgressSubscriber<PayQueryModel> subscriber = new ProgressSubscriber<PayQueryModel>(OrderDetailActivity.this) {
            @Override
            public void onNext(PayQueryModel payQueryModel) {
                loadingPopup.dismiss();
                if (payQueryModel.getPayStatus().equals("SUCCESS")) {
                    // The amount is formatted with BaseApp.priceFormat, and the trade number is
                    // the one stored by submitDirectPay.
                    SettlementResultActivity.start(OrderDetailActivity.this, "",
                            BaseApp.priceFormat.format(payQueryModel.getTotalAmount().doubleValue()), tradeOutNo, payQueryModel.getCreateTime());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.queryPayResult(tradeOutNo, payType).subscribe(subscriber);
    }

    /**
     * 调起支付流程
     */
    public final void startAlipayThread(String tradeInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. The
        // result map is posted to payHandler with what = 1 to bring it back to the handler's
        // thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderDetailActivity.this);
            Map<String, String> result = alipay.payV2(tradeInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 订单支付请求
     */
    public final void submitDirectPay() {
        // Requests a third-party payment with the order id and the stored pay code, type and
        // money.
        loadingPopup.show();
        ProgressSubscriber<DirectPayModel> subscriber = new ProgressSubscriber<DirectPayModel>(OrderDetailActivity.this) {
            @Override
            public void onNext(DirectPayModel directPayModel) {
                loadingPopup.dismiss();
                // Stored before any branch, so every later status query refers to this trade.
                tradeOutNo = directPayModel.getTradeOutNo();
                // alipay gets the action value as its order string, and wxpay gets the parameter
                // map. pnr opens the action value in the H5 page for a result. Any other type does
                // nothing after the request.
                switch (payType) {
                    case "alipay": //调起支付宝支付
                        startAlipayThread(directPayModel.getActionVal());
                        break;
                    case "wxpay": //调起微信支付
                        sendWechatPayRequest(directPayModel.getOtherMap());
                        break;
                    case "pnr": //网页支付
                        H5WebActivity.redirectForResult(OrderDetailActivity.this, directPayModel.getActionVal());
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
        addSubscription(subscriber);
        ApiRequests.payWithCoupon(orderId, payCode, payType, payExtra).subscribe(subscriber);
    }

    public final void sendWechatPayRequest(RechargeModel.OtherMapBean otherMap) {
        // Copies the fields from the server response, including its signature, into a PayReq and
        // sends it through the app's shared WeChat API. This page waits for the outcome on the
        // WECHAT_PAY bus event observed in onCreate.
        PayReq req = new PayReq();
        //商户应用id
        req.appId = otherMap.getAppId();
        //商户号
        req.partnerId = otherMap.getPartnerId();
        //预支付订单id
        req.prepayId = otherMap.getPrepayId();
        //扩展字段
        req.packageValue = otherMap.getPackageValue();
        //随机串
        req.nonceStr = otherMap.getNonceStr();
        //时间戳
        req.timeStamp = otherMap.getTimeStamp();
        //签名
        req.sign = otherMap.getSign();
        BaseApp.getInstance().wxApi.sendReq(req);
    }

    /**
     * 提交支付信息，支付调用
     */
    public final void submitOrderAction(String payCode) {
        // Asks whether a pay password exists. AuthPayInfoCallback then shows the password popup or
        // the phone-verification prompt and carries payCode onward.
        AuthPayInfoCallback callback = new AuthPayInfoCallback(this, this, payCode);
        addSubscription(callback);
        ApiRequests.getAuthPayInfo().subscribe(callback);
    }

    /**
     * The static accessors below give AuthPayInfoCallback and its popup callbacks access to this
     * activity's loading popup, popups, builder and password payment.
     */
    public static BasePopupView getAuthPayInfoErrorLoading(OrderDetailActivity orderDetailActivity) {
        return orderDetailActivity.loadingPopup;
    }

    public static PayPwdPopup getPayPwdPopup(OrderDetailActivity orderDetailActivity) {
        return orderDetailActivity.payPwdPopup;
    }

    /**
     * Entry point for the password popup's callback; it forwards to submitPayment on the given
     * activity.
     */
    public static void submitPaymentWithPassword(OrderDetailActivity orderDetailActivity, String payCode, String password) {
        orderDetailActivity.submitPayment(payCode, password);
    }

    public static CenterJudgePopup getJudgePopup(OrderDetailActivity orderDetailActivity) {
        return orderDetailActivity.judgePopup;
    }

    /**
     * Each setter returns the value it assigns, through the assignment expression.
     */
    public static XPopup.Builder setPopupBuilder(OrderDetailActivity orderDetailActivity, XPopup.Builder popupBuilder) {
        return orderDetailActivity.popupBuilder = popupBuilder;
    }

    public static PayPwdPopup setPayPwdPopup(OrderDetailActivity orderDetailActivity, PayPwdPopup payPwdPopup) {
        return orderDetailActivity.payPwdPopup = payPwdPopup;
    }

    public static XPopup.Builder getPopupBuilder(OrderDetailActivity orderDetailActivity) {
        return orderDetailActivity.popupBuilder;
    }

    public static CenterJudgePopup setJudgePopup(OrderDetailActivity orderDetailActivity, CenterJudgePopup centerJudgePopup) {
        return orderDetailActivity.judgePopup = centerJudgePopup;
    }

}
