/*
 * Runs the screen where a user fills in and pays for a container consolidation order. The
 * container detail is loaded from the server first. Warehouse, address, box, insurance and
 * priority choices are then written into one shared CllOrderModel, and each change clears the
 * price summary and requests a new preview once the required fields are set. Submitting validates
 * again, may offer insurance or a protection-fee confirmation, creates the order, and then pays it
 * by balance with a password, WeChat, Alipay or a web page. Payment results arrive through a
 * Handler, LiveEventBus events or an activity result. Most outcomes post
 * CHANGE_CONSOLIDATION_ORDER and close the screen.
 */
package com.galsaren.edaycome.modules.home.activity;

import com.galsaren.edaycome.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.model.BoxEventModel;
import com.galsaren.edaycome.modules.home.model.BoxModel;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.modules.home.model.CllOrderDetailModel;
import com.galsaren.edaycome.modules.home.model.CllOrderModel;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationDetailModel;
import com.galsaren.edaycome.modules.home.model.ContainerOrderModel;
import com.galsaren.edaycome.modules.home.model.InsuranceModel;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;
import com.galsaren.edaycome.modules.me.activity.PhoneVerificationActivity;
import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.PayResult;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.NewPaymentPopup;
import com.galsaren.edaycome.xpopup.PayPwdPopup;
import com.galsaren.edaycome.xpopup.SelectAddressPopup;
import com.galsaren.edaycome.xpopup.WarehouseProtectionFeeXPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.api.ApiRequests;
import app.binding.FormDetailBinding;
import app.binding.TwoTextBase;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;
import network.ExceptionHandle;
import network.ProgressSubscriber;
import response.ApiResponse;
import selector.AddressSelectorHost;
import toast.ToastUtils;
import utils.GsonUtils;
import utils.ImageLoader;

/**
 * Screen state lives in public fields that the UI callbacks and the network callbacks both update
 * on the main thread.
 */
public class ContainerConsolidationOrderActivity extends
        BaseActivity<FormDetailBinding> {

    /**
     * Shared request body: fetchOrderDetail posts it for a price preview and submitContainerOrder
     * posts it to create the order. It is created in onCreate and changed in place by every
     * selection handler.
     */
    public CllOrderModel orderModel;

    /**
     * Holds the trade number of the latest payByMethod response; queryPayResult sends it to look
     * up that payment's outcome.
     */
    public String tradeOutNo;
    /**
     * Filled by bindContainerDetail; showWarehousePicker does nothing while this list is empty.
     */
    public final List<WarehouseListModel.WarehouseBeanListBean> warehouses = new ArrayList<>();
    /**
     * Replaced as a whole by each CONTAINER_BOX_ADD event; whether it is empty decides which
     * screen the box row opens.
     */
    public final List<BoxModel> boxes = new ArrayList<>();
    public final ArrayList<BoxProductModel> boxProducts = new ArrayList<>();
    /**
     * Both totals are reset to zero and summed again on every box event, so they never build up
     * across events.
     */
    public Double weightTotal = 0.0, volumeTotal = 0.0;

    /**
     * Registered in bindViewListeners; parses the chosen address through AddressPickerContract and
     * hands it to onAddressPicked.
     */
    public ActivityResultLauncher<Boolean> addressPickerLauncher;
    public String containerId;
    /**
     * Null until loadContainerDetail succeeds. The pre-rate checks, the insurance input watcher
     * and the address picker intent all read it, so those paths need the detail to be loaded
     * first.
     */
    public ContainerConsolidationDetailModel containerDetail;
    /**
     * Last successful preview. resetOrderSummary does not clear it, so the submit value check and
     * the payment amount use the most recent preview that arrived.
     */
    public CllOrderDetailModel orderDetail;
    /**
     * Result of submitContainerOrder; its order id is what every payment request sends.
     */
    public ContainerOrderModel containerOrder;
    /**
     * insuranceLoading stops the declared-value watcher from starting a second insurance request
     * while one is still in flight.
     */
    public boolean insuranceLoading = false, orderLoading = false;
    /**
     * Value of the last insurance request. It starts empty, so the first non-empty input always
     * sends a request.
     */
    public String lastInsuranceArg = "";
    /**
     * Recomputed from zero on each submit tap, and only when insurance is off.
     */
    public double declaredTotal = 0.0;

    /**
     * Receives the Alipay result that payAlipayAsync posts from its worker thread. It is built on
     * the looper of the thread that creates the activity, so the UI work below runs on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only code this screen sends, from payAlipayAsync.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.e("resultInfo: ", resultInfo);
                Log.e("resultStatus: ", resultStatus);
                // On success the screen does not close here; it asks the server through
                // queryPayResult, and that call's callbacks post the refresh event and finish.
                if (TextUtils.equals(resultStatus, "9000")) {
                    queryPayResult("alipay");
                } else {
                    // Any other status (failed, cancelled or unknown) tells the order list to
                    // refresh and leaves; the order stays unpaid.
                    ToastUtils.show("");
                    LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                    finish();
                }
            }
        }
    };

    /**
     * Handles a CONTAINER_BOX_ADD event from the box screens. Weight is the sum of each box's
     * weight total. Volume is length × width × height × box count summed over boxes; for example,
     * one entry of 50×40×30 with 2 boxes adds 120000, and that value is divided by 1,000,000
     * (giving 0.12) before formatting. Both lists are then copied into orderModel so preview and
     * submit see the same boxes.
     */
    private void onBoxesAdded(BoxEventModel event) {
        boxes.clear();
        boxes.addAll(event.getData());
        boxProducts.clear();
        boxProducts.addAll(event.getBoxProductModelList());
        weightTotal = 0.0;
        volumeTotal = 0.0;
        boxes.forEach(new Consumer<BoxModel>() {
            @Override
            public void accept(BoxModel boxModel) {
                weightTotal += boxModel.getBoxWeightTotal();
                volumeTotal += boxModel.getLength() * boxModel.getWidth() * boxModel.getHeight() * boxModel.getBoxNum();
            }
        });
        // Two-decimal pattern for the weight: 12.5 is shown as 12.50.
        DecimalFormat df1 = new DecimalFormat("0.00");
        DecimalFormat df2 = new DecimalFormat("");
        binding.textField40.setText(String.format("", boxes.size(), df1.format(weightTotal), df2.format(volumeTotal / 1000000)));
        // The model's own lists are cleared and refilled rather than replaced, so any other holder
        // of those lists sees the new contents.
        orderModel.getBoxs().clear();
        orderModel.getBoxs().addAll(boxes);
        orderModel.getProductIds().clear();
        orderModel.getProductIds().addAll(boxProducts);
        // Box changes alter the price, so the old preview is cleared and a new one is requested if
        // everything required is set.
        resetOrderSummary();
    }

    /**
     * Both the warehouse row and its placeholder open the same picker.
     */
    private void onWarehouseRowClick(View v) {
        showWarehousePicker();
    }

    private void onWarehouseSelectClick(View v) {
        showWarehousePicker();
    }

    /**
     * Both address views launch the picker; the Boolean input is not used by
     * AddressPickerContract.createIntent.
     */
    private void onAddressRowClick(View v) {
        addressPickerLauncher.launch(Boolean.TRUE);
    }

    private void onAddressSelectClick(View v) {
        addressPickerLauncher.launch(Boolean.TRUE);
    }

    /**
     * A null model (the picker returned no intent) or a model without an id means nothing was
     * chosen, so the current address stays. On the first real pick the name and address rows are
     * shown and the placeholder is hidden. INVISIBLE keeps the placeholder's space in the layout.
     */
    private void onAddressPicked(AddressDetailModel model) {
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return;
        }
        binding.textField3.setText(String.format("", model.getRealName(), model.getPhone()));
        binding.textField2.setText(model.getFullName());
        // Visibility is switched only once; later picks just overwrite the texts.
        if (binding.textField3.getVisibility() == View.GONE) {
            binding.textField3.setVisibility(View.VISIBLE);
            binding.textField2.setVisibility(View.VISIBLE);
            binding.textField1.setVisibility(View.INVISIBLE);
        }
        // The receiver id is the one address field that checkOrderRequirements checks.
        orderModel.setReceiverAddressId(model.getId());
        resetOrderSummary();
    }

    /**
     * With no boxes yet it opens the add screen. Otherwise it opens the list screen with the
     * current boxes and products as Gson JSON. Either screen reports back through the
     * CONTAINER_BOX_ADD event rather than an activity result.
     */
    private void onBoxesClick(View v) {
        if (boxes.size() == 0) {
            Intent intent = new Intent(ContainerConsolidationOrderActivity.this, ContainerConsolidationBoxAddActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ContainerConsolidationOrderActivity.this, ContainerConsolidationBoxListActivity.class);
            intent.putExtra("data", new Gson().toJson(boxes));
            intent.putExtra("ids", new Gson().toJson(boxProducts));
            startActivity(intent);
        }
    }

    /**
     * The back arrow closes the screen without posting CHANGE_CONSOLIDATION_ORDER, unlike the
     * payment exits.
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
        }).setTitle(getString(R.string.order_now));
    }

    /**
     * Clears every price field before any new request, so prices for an earlier set of choices are
     * not left on screen. A preview is requested only when the silent requirement check passes.
     * Runs after every selection and on each onResume.
     */
    public final void resetOrderSummary() {
        binding.textField32.setText("0");
        binding.textField22.setText("");
        binding.textField11.setText("");
        binding.textField15.setText("");
        binding.textField18.setText("");
        binding.textField16.setText("");
        // 必填项齐全时再请求价格预览
        if (Boolean.TRUE.equals(checkOrderRequirements(false))) {
            fetchOrderDetail();
        }
    }

    /**
     * 根据订单当前状态判断是否满足生成价格预览/保单的基本条件。
     *
     * @param showError 是否需要弹出吐司提示未填项
     */
    public final Boolean checkOrderRequirements(boolean showError) {
        // Checks run in a fixed order and the first missing item returns FALSE, so at most one
        // toast appears per call. With showError false nothing is shown, which lets
        // resetOrderSummary call this quietly. A null orderModel returns FALSE without a toast.
        if (orderModel == null) {
            return Boolean.FALSE;
        }

        if (TextUtils.isEmpty(orderModel.getHeadWarehouseId())) {
            showValidationError(showError, "请选择自寄仓库");
            return Boolean.FALSE;
        }

        if (TextUtils.isEmpty(orderModel.getReceiverAddressId())) {
            showValidationError(showError, "请选择送达地址");
            return Boolean.FALSE;
        }

        if (orderModel.getBoxs().size() == 0) {
            showValidationError(showError, "");
            return Boolean.FALSE;
        }

        // With insurance on, the declared amount typed in nameInput is also required.
        if (orderModel.getIsInsurance() == 1 && TextUtils.isEmpty(binding.nameInput.getText().toString())) {
            showValidationError(showError, "");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 提交直接付款请求
     *
     * @param orderId 托运单id
     * @param pwd 支付密码
     */
    public final void submitDirectPay(int orderId, String pwd) {
        // Pays the created order from the account balance with the entered password. A respCode
        // equal to the literal compared below reopens the password popup so the user can try
        // again. Any other code refreshes the order list and closes the screen.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<DirectPayModel>> progressSubscriber = new ProgressSubscriber<ApiResponse<DirectPayModel>>(this) {
            @Override
            public void onNext(ApiResponse<DirectPayModel> response) {
                loadingPopup.dismiss();
                if (response.getRespCode().equals("")) {
                    showPayPwdPopup();
                } else {
                    LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
                // The same retry applies when the failure carries that code as a
                // ResponseThrowable, after the base subscriber has handled the error.
                if ("".equals(((ExceptionHandle.ResponseThrowable) e).code)) {
                    showPayPwdPopup();
                }
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.payDirect(orderId, 0, pwd).subscribe(progressSubscriber);
    }

    /**
     * 拉取集运托运单报价预览，根据报价刷新摘要
     */
    public final void fetchOrderDetail() {
        // Posts orderModel for a price preview and writes the six summary values from the
        // response. On error the fields keep the blank values that resetOrderSummary set, and
        // orderDetail keeps its previous value.
        orderLoading = true;
        ProgressSubscriber<CllOrderDetailModel> progressSubscriber = new ProgressSubscriber<CllOrderDetailModel>(this) {
            @Override
            public void onNext(CllOrderDetailModel model) {
                orderLoading = false;
                orderDetail = model;
                binding.textField32.setText(model.getOrderPreAmount());
                binding.textField22.setText(String.format("", model.getOrderGuessAmount()));
                binding.textField11.setText(String.format("", model.getOrderFreightGuessAmount()));
                binding.textField15.setText(String.format("", model.getInsurancePrice()));
                binding.textField18.setText(String.format("", model.getOrderInsuranceAmount()));
                binding.textField16.setText(String.format("", model.getOrderPriorityDeliveryAmount()));
            }

            @Override
            public void onError(Throwable e) {
                orderLoading = false;
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.createCllOrder(orderModel).subscribe(progressSubscriber);
    }

    /**
     * 提交集运托运单，成功后依据预付比例决定是否弹出支付
     */
    public final void submitContainerOrder() {
        // Creates the order from orderModel. A pre-rate of 0 means nothing has to be paid up
        // front, so the list is refreshed and the screen closes. Otherwise the payment popup
        // opens, and its amount comes from orderDetail.
        loadingPopup.show();
        ProgressSubscriber<ContainerOrderModel> progressSubscriber = new ProgressSubscriber<ContainerOrderModel>(this) {
            @Override
            public void onNext(ContainerOrderModel model) {
                containerOrder = model;
                if (containerDetail.getOrderPreRate() == 0) {
                    LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                    finish();
                } else {
                    showPaymentPopup();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.createContainerOrder(orderModel).subscribe(progressSubscriber);
    }

    /**
     * 根据用户的选择的付款方式进行付款。
     *
     * @param orderId 托运单id
     * @param payMethod 支付方式
     * @param payCode 支付方式的附属参数
     */
    public final void payByMethod(int orderId, String payMethod, String payCode) {
        // Asks the server for payment instructions for the chosen method. tradeOutNo is saved
        // before dispatching so the later result query can find this trade. WeChat results come
        // back on the WECHAT_PAY event, Alipay results through handler, and the web method through
        // H5WebActivity's result. An unrecognised method only dismisses the loading popup.
        loadingPopup.show();
        ProgressSubscriber<DirectPayModel> progressSubscriber = new ProgressSubscriber<DirectPayModel>(this) {

            @Override
            public void onNext(DirectPayModel payInfo) {
                loadingPopup.dismiss();
                tradeOutNo = payInfo.getTradeOutNo();
                switch (payMethod) {
                    case "wxpay":
                        sendWechatPay(payInfo.getOtherMap());
                        break;
                    case "alipay":
                        payAlipayAsync(payInfo.getActionVal());
                        break;
                    case "pnr":
                        H5WebActivity.redirectForResult(ContainerConsolidationOrderActivity.this, payInfo.getActionVal());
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
        addSubscription(progressSubscriber);
        ApiRequests.payOrder(orderId, 0, payMethod, payCode).subscribe(progressSubscriber);
    }

    /**
     * 查询支付的授权信息，判断是否已设置支付密码
     */
    public final void checkPayPasswordSetup() {
        // If a payment password is set, the password popup opens. Otherwise a prompt that cannot
        // be dismissed by back or outside taps offers phone verification, and both of its buttons
        // close this screen after refreshing the list, leaving the order unpaid. popupBuilder is
        // created here if needed because showPayPwdPopup uses it without checking.
        ProgressSubscriber<AuthPayInfoModel> progressSubscriber = new ProgressSubscriber<AuthPayInfoModel>(this) {
            @Override
            public void onNext(AuthPayInfoModel model) {
                if (popupBuilder == null) {
                    popupBuilder = new XPopup.Builder(ContainerConsolidationOrderActivity.this);
                }
                if (model.getHasPayPassword().intValue() == 1) {
                    showPayPwdPopup();
                } else {
                    CenterJudgePopup judgePopup = new CenterJudgePopup(ContainerConsolidationOrderActivity.this, "", null, null, "", false);
                    judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            judgePopup.dismiss();
                            startActivity(new Intent(ContainerConsolidationOrderActivity.this, PhoneVerificationActivity.class));
                            LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                            finish();
                        }
                    });
                    popupBuilder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(judgePopup).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.getAuthPayInfo().subscribe(progressSubscriber);
    }

    /**
     * Loads the container by the id taken from the intent. On error containerDetail stays null and
     * the form remains unfilled.
     */
    public final void loadContainerDetail(String ofid) {
        loadingPopup.show();
        ProgressSubscriber<ContainerConsolidationDetailModel> progressSubscriber = new ProgressSubscriber<ContainerConsolidationDetailModel>(this) {
            @Override
            public void onNext(ContainerConsolidationDetailModel resp) {
                loadingPopup.dismiss();
                bindContainerDetail(resp);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.getContainerConsolidationDetail(ofid).subscribe(progressSubscriber);
    }

    /**
     * The switch unboxes type, so it must not be null. 1 and 2 have their own labels and any other
     * value gets the default label.
     */
    public final String getContainerTypeName(Integer type) {
        switch (type) {
            case 1:
                return "";
            case 2:
                return "";
            default:
                return "";
        }
    }

    /**
     * Saves the fetched user in BaseApp and shows the certification dialog for any status other
     * than 0. Its error path skips super.onError, unlike the other requests here, so only the
     * loading popup is hidden.
     */
    public final void loadUserInfo() {
        loadingPopup.show();
        ProgressSubscriber<UserModel> progressSubscriber = new ProgressSubscriber<UserModel>(this) {
            @Override
            public void onNext(UserModel userModel) {
                BaseApp.getInstance().saveUserModel(userModel);
                loadingPopup.dismiss();
                if (userModel.getStatus().intValue() != 0) {
                    BaseApp.getInstance().showCertifyDialog(userModel.getUserType().intValue());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();

            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.getUserInfo().subscribe(progressSubscriber);
    }

    @Override
    public FormDetailBinding createBinding() {
        return FormDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores the detail and refreshes everything that depends on it: the warehouse list, header
     * image, container name, pre-rate text and the info rows. The rows are rebuilt from scratch
     * each time, so removeAllViews must run first or repeated loads would append duplicate rows.
     */
    public final void bindContainerDetail(ContainerConsolidationDetailModel model) {
        containerDetail = model;
        warehouses.clear();
        warehouses.addAll(model.getWarehouseBeanList());
        binding.closeImage.setBackgroundResource(ImageLoader.getPlaceholderRes(model.getCrossType()));
        binding.textField42.setText(model.getContainerName());
        int orderPreRate = model.getOrderPreRate();
        binding.textField33.setText("" + orderPreRate + "%)");
        binding.buttonBar.removeAllViews();
        // Ten rows: indexes 0 to 8 each have a case and index 9 falls to default, which shows the
        // announcements.
        for (int i = 0; i < 10; i++) {
            TwoTextBase twoTextBase = TwoTextBase.inflate(getLayoutInflater());
            switch (i) {
                case 0:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(getContainerTypeName(model.getContainerType()));
                    break;
                case 1:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(model.getStartPortName());
                    break;
                case 2:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(model.getEndPortName());
                    break;
                case 3:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText("");
                    break;
                case 4:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(String.format("", model.getOntimeRate()));
                    break;
                case 5:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(model.getEndTime());
                    break;
                case 6:
                    twoTextBase.subtitleText.setText("\u8d27\u7269\u6700\u665a\u5230\u4ed3\u65f6\u95f4");
                    twoTextBase.titleText.setText(model.getLatestArrivedTime());
                    break;
                case 7:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(model.getDeliveryTime());
                    break;
                case 8:
                    twoTextBase.subtitleText.setText("\u5269\u4f59\u53ef\u7528\u65b9\u6570");
                    twoTextBase.titleText.setText(String.format("", model.getStockVol()));
                    break;
                default:
                    twoTextBase.subtitleText.setText("");
                    twoTextBase.titleText.setText(model.getAnnouncements());
                    break;
            }
            binding.buttonBar.addView(twoTextBase.getRoot());
        }
        binding.textField6.setText(String.format("", model.getPriorityDeliveryPrice()));
        binding.textField33.setText("" + model.getOrderPreRate() + "%)");
        // The priority-delivery choice is offered only when the container reports support value 1.
        binding.primaryGroup.setVisibility(model.getPriorityDeliverySupport() == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * Requests insurance pricing for a declared value in the target country. lastInsuranceArg is
     * set before the request, so the same value is not sent twice. On success the price text is
     * coloured over the six-character prefix plus the fee; for example, a fee "12.50" colours
     * characters 0 to 10. The original fee gets the strike-through set in onCreate, the insured
     * value goes into orderModel, and the preview is refreshed.
     */
    public final void loadInsurancePrice(String target, String value) {
        if (lastInsuranceArg.equals(value)) {
            return;
        }
        lastInsuranceArg = value;
        insuranceLoading = true;
        ProgressSubscriber<InsuranceModel> progressSubscriber = new ProgressSubscriber<InsuranceModel>(this) {
            @Override
            public void onNext(InsuranceModel resp) {
                insuranceLoading = false;
                SpannableString s = new SpannableString("\u9650\u65f6\u6298\u6263\u4ef7\uffe5" + resp.getInsurancePayableServiceFee() + "");
                s.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, resp.getInsurancePayableServiceFee().length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.textField30.setText(s);
                binding.textField28.setText(String.format("", resp.getInsuranceOriginServiceFee()));
                orderModel.setInsurancePrice(lastInsuranceArg);
                resetOrderSummary();
                // After any result the current input is checked again. If the user typed a
                // different value during loading it is requested now; if not, the equality check
                // stops the chain.
                loadTypedInsurancePrice(target);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                insuranceLoading = false;
                // On error lastInsuranceArg already equals the failed value, so the follow-up call
                // returns at once unless the input has changed, and the failed value is not
                // retried in a loop.
                loadTypedInsurancePrice(target);
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.getInsurance(target, value).subscribe(progressSubscriber);
    }

    /** A value typed while a price was loading is requested once that request ends. */
    private void loadTypedInsurancePrice(String target) {
        String typed = binding.nameInput.getText().toString();
        // An empty field sends no request.
        if (!TextUtils.isEmpty(typed)) {
            loadInsurancePrice(target, typed);
        }
    }

    /**
     * 支付结果查询接口
     *
     * @param payMethod 支付方式
     */
    public final void queryPayResult(String payMethod) {
        // Whether the query succeeds or fails, the list is refreshed and the screen closes; the
        // returned PayQueryModel is not inspected.
        loadingPopup.show();
        ProgressSubscriber<PayQueryModel> progressSubscriber = new ProgressSubscriber<PayQueryModel>(this) {
            @Override
            public void onNext(PayQueryModel entity) {
                loadingPopup.dismiss();
                LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
                //交易状况查询失败直接回集运单列表页面
                LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                finish();
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.queryPayResult(tradeOutNo, payMethod).subscribe(progressSubscriber);
    }

    /**
     * Triggered by the WECHAT_LOGIN event with an auth code. The response is stored as the WeChat
     * user id on the saved login model through String.valueOf; if there is no login model, nothing
     * is saved.
     */
    public final void bindWechatUser(String code) {
        loadingPopup.show();
        ProgressSubscriber<Object> progressSubscriber = new ProgressSubscriber<Object>(this) {
            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }

            @Override
            public void onNext(Object resp) {
                loadingPopup.dismiss();
                LoginModel loginModel = BaseApp.getInstance().getLoginModel();
                if (loginModel != null) {
                    loginModel.setWechatUserId(String.valueOf(resp));
                    BaseApp.getInstance().saveLoginModel(loginModel);
                }
            }
        };
        addSubscription(progressSubscriber);
        ApiRequests.bindWeChatAccount(code).subscribe(progressSubscriber);
    }

    /**
     * 在子线程中发起支付宝支付
     *
     * @param action 支付的action
     */
    public final void payAlipayAsync(String action) {
        // PayTask.payV2 blocks until the Alipay flow ends and returns its result map, which is why
        // it runs on a separate thread. The map is then handed to handler as what 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ContainerConsolidationOrderActivity.this);
            Map<String, String> result = alipay.payV2(action, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 发起微信支付
     */
    public final void sendWechatPay(RechargeModel.OtherMapBean otherMap) {
        // Copies the server-signed fields into a WeChat PayReq unchanged and sends it through the
        // app's shared API object. This screen learns the outcome from the WECHAT_PAY event
        // observed in onCreate.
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

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void onClick(View v) {
        v.getId();
    }

    /**
     * Must run in onCreate: registerForActivityResult has to be called before the activity is
     * started, and the launcher field is assigned here.
     */
    public final void bindViewListeners() {
        binding.textField46.setOnClickListener(this::onWarehouseRowClick);
        binding.textField43.setOnClickListener(this::onWarehouseSelectClick);
        binding.textField4.setOnClickListener(this::onAddressRowClick);
        binding.textField1.setOnClickListener(this::onAddressSelectClick);
        binding.footerLayout.setOnClickListener(this::onBoxesClick);

        // The two insurance views act as a radio pair. Tapping the one already selected returns
        // early, so no extra preview request is made.
        binding.textField24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.textField24.isSelected()) {
                    return;
                }
                binding.textField24.setSelected(true);
                binding.textField25.setSelected(false);
                binding.secondaryGroup.setVisibility(View.VISIBLE);
                // Turning insurance on makes checkOrderRequirements also require a declared value.
                orderModel.setIsInsurance(1);
                resetOrderSummary();
            }
        });

        addressPickerLauncher = registerForActivityResult(
                new AddressPickerContract(),
                this::onAddressPicked
        );

        binding.textField25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.textField25.isSelected()) {
                    return;
                }
                binding.textField24.setSelected(false);
                binding.textField25.setSelected(true);
                binding.secondaryGroup.setVisibility(View.GONE);
                orderModel.setIsInsurance(0);
                resetOrderSummary();
            }
        });

        // Keeps the declared value within 1 to 20000. Clamping calls setText, which fires this
        // watcher again with the clamped text. For example, 25000 becomes 20000, and the second
        // pass passes the range check and requests pricing for 20000.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = binding.nameInput.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                if (Integer.parseInt(value) < 1) {
                    binding.nameInput.setText("1");
                } else if (Integer.parseInt(value) > 20000) {
                    binding.nameInput.setText("20000");
                } else {
                    // Input typed while a request is loading is not sent here;
                    // loadTypedInsurancePrice picks up the latest text once that request ends.
                    if (!insuranceLoading) {
                        // containerDetail must already be loaded, since its target country code
                        // goes into the request.
                        loadInsurancePrice(containerDetail.getTargetCountryCode(), value);
                    }
                }
            }
        });

        // Priority delivery uses the same radio-pair pattern as insurance, writing 1 or 0 into
        // orderModel and refreshing the preview.
        binding.textField7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.textField7.isSelected()) {
                    return;
                }
                binding.textField7.setSelected(true);
                binding.textField10.setSelected(false);
                orderModel.setIsPrioritySupport(1);
                resetOrderSummary();
            }
        });

        binding.textField10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.textField10.isSelected()) {
                    return;
                }
                binding.textField7.setSelected(false);
                binding.textField10.setSelected(true);
                orderModel.setIsPrioritySupport(0);
                resetOrderSummary();
            }
        });

        // The text link and the icon both toggle the fee-detail panel; logoImage only hides it.
        binding.textField23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.formLayout.setVisibility(binding.formLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.formLayout.setVisibility(binding.formLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.formLayout.setVisibility(View.GONE);
            }
        });

        // Shows the current text length of phoneInput in textField37 after each edit.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.textField37.setText(String.format("", s.toString().length()));
            }
        });

        // Runs the full check with toasts. Without insurance, declaredTotal is the sum of declared
        // price × quantity over all products. If that exceeds three times the freight guess of the
        // last preview, a prompt offers insurance; confirming switches insurance on and refreshes
        // the preview without submitting, and declining proceeds. When no preview has arrived yet,
        // the comparison is skipped.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.formLayout.setVisibility(View.GONE);
                if (Boolean.TRUE.equals(checkOrderRequirements(true))) {
                    if (orderModel.getIsInsurance() == 0) {
                        declaredTotal = 0.0;
                        boxProducts.forEach(new Consumer<BoxProductModel>() {
                            @Override
                            public void accept(BoxProductModel boxProductModel) {
                                declaredTotal += (Double.parseDouble(boxProductModel.getCllProductDeclared()) * boxProductModel.getCllProductNum());
                            }
                        });
                        // Example: a freight guess of 100 and products of 2 × 200 give 400 > 300,
                        // so the prompt appears.
                        if (orderDetail != null && declaredTotal > Double.parseDouble(orderDetail.getOrderFreightGuessAmount()) * 3.0) {
                            if (popupBuilder == null) {
                                popupBuilder = new XPopup.Builder(ContainerConsolidationOrderActivity.this);
                            }
                            CenterJudgePopup judgePopup = new CenterJudgePopup(ContainerConsolidationOrderActivity.this, "当前申报物品价值较高\n  是否选择保价服务?", "不保价直接下单", "");
                            judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                                @Override
                                public void onConfirm(String text) {
                                    binding.textField24.setSelected(true);
                                    binding.textField25.setSelected(false);
                                    binding.secondaryGroup.setVisibility(View.VISIBLE);
                                    orderModel.setIsInsurance(1);
                                    resetOrderSummary();
                                    judgePopup.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    confirmWarehouseProtection();
                                    judgePopup.dismiss();
                                }
                            });
                            popupBuilder.asCustom(judgePopup).show();
                        } else {
                            confirmWarehouseProtection();
                        }
                    }else {
                        confirmWarehouseProtection();
                    }
                }
            }
        });
    }

    /**
     * Offers the payment methods for the pre-payment amount from the last preview. If that amount
     * is null nothing opens. The popup cannot be dismissed by back or outside taps, so the user
     * must pick a method or cancel, and cancelling refreshes the list and closes the screen.
     */
    public final void showPaymentPopup() {
        if (orderDetail.getOrderPreAmount() == null) {
            return;
        }
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(this);
        }
        NewPaymentPopup newPaymentPopup = new NewPaymentPopup(this, Double.parseDouble(orderDetail.getOrderPreAmount()), 0.0, null, new NewPaymentPopup.NewPaymentCallback() {
            @Override
            public void onPaymentConfirmed(String paymentMethod, String paymentId, String otherInfo) {
                // The two method names compared here take the balance path, which needs a payment
                // password; other methods go to payByMethod with paymentId as the pay code.
                if ("".equals(paymentMethod) || "blance".equals(paymentMethod)) {
                    checkPayPasswordSetup();
                } else {
                    payByMethod(containerOrder.getOrderId(), paymentMethod, paymentId);
                }
            }

            @Override
            public void onCancel() {
                LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                finish();
            }
        });
        popupBuilder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(newPaymentPopup).show();
    }

    /**
     * 展示填充支付密码的弹窗
     */
    public final void showPayPwdPopup() {
        // popupBuilder must already exist; the payment and password-check paths create it before
        // this is reached. A complete password pays the created order through submitDirectPay.
        PayPwdPopup payPwdPopup = new PayPwdPopup(this, new PayPwdPopup.PayPwdCallback() {
            @Override
            public void onPasswordComplete(String password) {
                submitDirectPay(containerOrder.getOrderId(), password);
            }

            @Override
            public void onCancel() {
                LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                finish();
            }
        });
        popupBuilder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(payPwdPopup).show();
    }

    /**
     * Callers decide with showError whether a failed check is shown or stays silent.
     */
    public final void showValidationError(boolean showError, String message) {
        if (showError) {
            showToast(message);
        }
    }

    /**
     * Nothing opens while no warehouses are loaded. A pick fills the contact and address rows,
     * reveals them the first time, stores the warehouse id as the head warehouse, and refreshes
     * the preview.
     */
    public final void showWarehousePicker() {
        if (warehouses.size() == 0) {
            return;
        }
        new XPopup.Builder(this).asCustom(new SelectAddressPopup(this, "选择自寄仓库", warehouses, new AddressSelectorHost.AddressSelectListener() {
            @Override
            public void onWarehouseSelected(WarehouseListModel.WarehouseBeanListBean warehouseBean) {
                binding.textField45.setText(String.format("", warehouseBean.getReceiverName(), warehouseBean.getReceiverPhone()));
                binding.textField44.setText(warehouseBean.getDetailAddress1());
                if (binding.textField45.getVisibility() == View.GONE) {
                    binding.textField45.setVisibility(View.VISIBLE);
                    binding.textField44.setVisibility(View.VISIBLE);
                    binding.textField43.setVisibility(View.INVISIBLE);
                }
                orderModel.setHeadWarehouseId(warehouseBean.getId());
                resetOrderSummary();
            }
        })).show();
    }

    /**
     * 预付比例不为0时先弹保护费弹窗，确认后再提交集运托运单
     */
    public final void confirmWarehouseProtection() {
        if (containerDetail.getOrderPreRate() == 0) {
            submitContainerOrder();
        } else {
            if (popupBuilder == null) {
                popupBuilder = new XPopup.Builder(this);
            }
            WarehouseProtectionFeeXPopup popup = new WarehouseProtectionFeeXPopup(this, new WarehouseProtectionFeeXPopup.ProtectionFeeConfirmListener() {
                @Override
                public void onClick() {
                    submitContainerOrder();
                }
            });
            // The order is submitted only from the popup's confirm callback; closing the popup any
            // other way leaves the form unsubmitted.
            popupBuilder.asCustom(popup).show();
        }
    }

    /**
     * Request code 111 triggers a payment status query with the literal method name passed here;
     * other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                queryPayResult("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container id comes from the launching intent and is both the detail key and the seed
        // of the order model.
        containerId = getIntent().getStringExtra("");
        loadContainerDetail(containerId);
        orderModel = new CllOrderModel(containerId);

        bindViewListeners();

        LiveEventBus.get("CONTAINER_BOX_ADD", BoxEventModel.class).observe(this, boxEventModel -> {
            onBoxesAdded(boxEventModel);
        });

        // Insurance starts on the "no" choice, and priority delivery below starts on "no" as well.
        binding.textField25.setSelected(true);
        // Strikes through the original insurance fee so it reads as the pre-discount price.
        binding.textField28.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // 优先派送默认选中“否”
        binding.textField10.setSelected(true);
        // 设置可点击的链接文字
        SpannableString ads = new SpannableString("");
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {       // 点击事件
                H5WebActivity.redirectTo(ContainerConsolidationOrderActivity.this, PushMsgHelper.insuredPriceUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(""));     // 设置文本颜色
                ds.setUnderlineText(false);         // 去掉下划线
            }
        };
        ads.setSpan(clickableSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.textField27.setText(ads);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.textField27.setMovementMethod(LinkMovementMethod.getInstance());

        // WeChat payment outcome: "success" triggers a server query for the wxpay method; any
        // other value refreshes the list and closes the screen.
        LiveEventBus.get("WECHAT_PAY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String res) {
                if (res.equals("success")) {
                    queryPayResult("wxpay");
                } else {
                    LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER").post("order");
                    finish();
                }
            }
        });
        LiveEventBus.get("WECHAT_LOGIN", String.class).observe(this, code -> {
            bindWechatUser(code);
        });
        // User info is refreshed on each entry, which may show the certification dialog.
        loadUserInfo();
    }

    /**
     * Opens the address manager filtered by the container's target country, so it needs
     * containerDetail to be loaded. The selected address comes back as JSON under
     * PushMsgHelper.addressExtraKey.
     */
    public class AddressPickerContract extends ActivityResultContract<Boolean, AddressDetailModel> {
        @Override
        public Intent createIntent(Context context, Boolean input) {
            return AddressManagerActivity.createIntentWithCountry(
                    ContainerConsolidationOrderActivity.this,
                    1,
                    containerDetail.getTargetCountryCode(),
                    1
            );
        }

        @Override
        public AddressDetailModel parseResult(int resultCode, Intent intent) {
            // Backing out without a result intent yields null, which onAddressPicked ignores; the
            // result code itself is not checked.
            if (intent == null) {
                return null;
            }
            return GsonUtils.fromJson2(intent.getStringExtra(PushMsgHelper.addressExtraKey), AddressDetailModel.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resetOrderSummary();
    }
}
