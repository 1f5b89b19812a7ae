/*
 * Runs the account top-up screen. The user picks a preset or typed amount, an optional coupon and
 * a payment channel, accepts the terms, and then creates a recharge order on the server.
 * submitRecharge stores the returned tradeOutNo and hands off to one of three paths: the Alipay
 * SDK on a worker thread, the WeChat SDK, or a web page for "pnr". Each path ends in
 * queryPayStatus, which checks the order with the server using tradeOutNo and payChannel. The
 * Alipay path gets there through payHandler, WeChat through the "WECHAT_PAY" event, and "pnr"
 * through onActivityResult. updateAmountDisplay recomputes both shown totals from rechargeAmount
 * and selectedCoupon whenever either changes.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.PayListModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.PayResult;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.xpopup.CouponPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.api.ApiRequests;
import app.ui.adapter.PayChannelAdapter;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.ProgressSubscriber;
import toast.ToastUtils;
import utils.SpUtil;

/**
 * Shared state lives in the public fields. rechargeAmount starts at 50 to match the option
 * preselected in onCreate. payChannel and paySubChannel stay empty until loadPayChannels or a
 * channel tap fills them. couponBillId stays empty unless a coupon is picked. tradeOutNo is only
 * set after a successful createRecharge call.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 充值金额
     */
    public double rechargeAmount = 50;

    /**
     * 支付方式列表适配器
     */
    public ListAdapter payChannelAdapter;

    /**
     * 支付方式数据源
     */
    public List<PayListModel> payList = new ArrayList();
    /**
     * 支付方式id
     */
    public String payChannel = "", paySubChannel = "";
    /**
     * 订单号
     */
    public String tradeOutNo = "";
    /**
     * 优惠券id
     */
    public String couponBillId = "";
    /**
     * 已选优惠券
     */
    public MyCouponModel selectedCoupon;


    /**
     * These view fields are null until onCreate binds them, so nothing that touches them may run
     * earlier.
     */
    public CheckBox agreeCheckBox;
    public RecyclerView payChannelList;
    public LinearLayout couponLayout;
    public TextView agreementLink, balanceText, couponHintText, payAmountText, amountOption50, amountOption100, amountOption200, amountOption500, actualAmountText;
    public EditText customAmountInput;
    public Button payButton;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    /**
     * One listener serves the four preset amounts, the custom input, the terms link, the coupon
     * row and the pay button, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.amount_option_50) {
            // selectAmountOption must run before rechargeAmount is set. It clears the custom
            // input, which fires its TextWatcher and sets rechargeAmount to 0, so the new value
            // has to be written afterwards.
            selectAmountOption(amountOption50);
            rechargeAmount = 50;
            updateAmountDisplay();

        } else if (v.getId() == R.id.amount_option_100) {
            selectAmountOption(amountOption100);
            rechargeAmount = 100;
            updateAmountDisplay();

        } else if (v.getId() == R.id.amount_option_200) {
            selectAmountOption(amountOption200);
            rechargeAmount = 200;
            updateAmountDisplay();

        } else if (v.getId() == R.id.amount_option_500) {
            selectAmountOption(amountOption500);
            rechargeAmount = 500;
            updateAmountDisplay();

        } else if (v.getId() == R.id.custom_amount_input) {
            // No amount is set here; the custom amount comes only from the TextWatcher added in
            // onCreate.
            selectAmountOption(customAmountInput);

        } else if (v.getId() == R.id.agreement_link) {
            H5WebActivity.redirectTo(RechargeActivity.this, PushMsgHelper.rechargeTermsUrl);

        } else if (v.getId() == R.id.coupon_layout) {
            //优惠券弹窗
            XPopup.Builder builder = new XPopup.Builder(RechargeActivity.this);
            // The popup calls back with the chosen coupon. Its id goes out with the next order,
            // and the totals are recomputed at once.
            CouponPopup couponPopup = new CouponPopup(RechargeActivity.this,
                    new CouponPopup.CouponSelectListener() {
                        @Override
                        public void onCouponSelected(MyCouponModel coupon) {
                            //设置选中优惠券信息
                            selectedCoupon = coupon;
                            // Nothing in this class clears couponBillId or selectedCoupon again,
                            // so a chosen coupon stays attached to later orders from this screen.
                            couponBillId = coupon.getCouponBillId();
                            //更新优惠描述文字
                            if (coupon.getScopeOfApplication().intValue() == 3) {
                                couponHintText.setText(String.format("充值满%s减%s", coupon.getMinAmount(), coupon.getPreferentialAmount()));
                            } else {
                                couponHintText.setText(String.format("充值满%s赠%s", coupon.getMinAmount(), coupon.getPreferentialAmount()));
                            }
                            //刷新金额显示
                            updateAmountDisplay();
                        }
                    });
            // The popup is anchored to the tapped coupon row.
            builder.atView(v).asCustom(couponPopup).show();

        } else if (v.getId() == R.id.pay_button) {
            // The checks run in a fixed order: terms accepted, then channel present, then a
            // positive amount. A missing channel only logs and shows the user nothing.
            if (!agreeCheckBox.isChecked()) {
                ToastUtils.show("请先阅读并同意《云途充值条款》");
                return;
            }
            if (TextUtils.isEmpty(payChannel)) {
                Log.e("payChannel: ", "没有支付方式");
                return;
            }

            // This also catches an empty or unparseable custom input, because the TextWatcher
            // turns those into 0.
            if (rechargeAmount <= 0) {
                ToastUtils.show("请选择充值金额");
                return;
            }
            submitRecharge(payChannel, paySubChannel);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.drawable.actionbar_black_back_icon)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setTitle("充值");
    }

    /**
     * 选中金额选项
     */
    public final void selectAmountOption(View selected) {
        // Every option is reset to unselected with the normal text colour before the given one is
        // highlighted, so exactly one option looks chosen.
        amountOption50.setSelected(false);
        amountOption100.setSelected(false);
        amountOption200.setSelected(false);
        amountOption500.setSelected(false);
        customAmountInput.setSelected(false);

        amountOption50.setTextColor(getResources().getColor(R.color.text_color1));
        amountOption100.setTextColor(getResources().getColor(R.color.text_color1));
        amountOption200.setTextColor(getResources().getColor(R.color.text_color1));
        amountOption500.setTextColor(getResources().getColor(R.color.text_color1));
        customAmountInput.setTextColor(getResources().getColor(R.color.text_color1));
        customAmountInput.setHintTextColor(getResources().getColor(R.color.text_color1));

        selected.setSelected(true);
        // The cast requires the argument to be a TextView; the EditText custom input qualifies
        // because EditText extends TextView.
        TextView textView = (TextView) selected;
        textView.setTextColor(getResources().getColor(R.color.textTitle));
        textView.setHintTextColor(getResources().getColor(R.color.textTitle));
        //当选择非自定义选项时，清除自定义输入框的焦点和内容
        if (selected.getId() != R.id.custom_amount_input) {
            // Clearing the text fires afterTextChanged, which sets rechargeAmount to 0 until the
            // caller writes the preset value.
            customAmountInput.clearFocus();
            customAmountInput.setText("");
        }
    }

    /**
     * 更新金额显示
     */
    public final void updateAmountDisplay() {
        //默认使用充值金额
        Double payAmount = rechargeAmount;
        // Without a coupon, or with one whose minimum is not reached, both totals equal
        // rechargeAmount. For example, 50 against a 100 minimum shows 50 and 50. The order itself
        // is always created from rechargeAmount, not from these derived values.
        Double actualAmount = rechargeAmount;

        //如果有优惠券，计算优惠金额
        if (selectedCoupon != null) {
            // 充值金额是否达到优惠券最低金额
            if (!(rechargeAmount < selectedCoupon.getMinAmount().doubleValue())) {
                //3: 满减，其它: 满赠
                if (selectedCoupon.getScopeOfApplication().intValue() == 3) {
                    // With a scope-3 coupon (minimum 100, preferential 10) and rechargeAmount 100,
                    // payAmount becomes 90 and actualAmount stays 100.
                    payAmount = rechargeAmount - selectedCoupon.getPreferentialAmount().doubleValue();
                    actualAmount = rechargeAmount;
                } else {
                    payAmount = rechargeAmount;
                    // With any other scope and the same numbers, payAmount stays 100 and
                    // actualAmount becomes 110.
                    actualAmount = rechargeAmount + selectedCoupon.getPreferentialAmount().doubleValue();
                }
            }
        }

        // payAmount is shown bare, while actualAmount gets a currency sign; both pass through the
        // app-wide priceFormat.
        payAmountText.setText(BaseApp.priceFormat.format(payAmount));
        actualAmountText.setText(String.format("￥%s", BaseApp.priceFormat.format(actualAmount)));
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates it. This field is
     * initialised during construction on the main thread, so handleMessage runs on the UI thread
     * even though payWithAlipay posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.e("resultInfo: ", resultInfo);
                Log.e("resultStatus: ", resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // A "9000" status does not finish the flow on its own; the server query
                    // decides whether the success screen opens.
                    queryPayStatus();
                } else {
                    // Every other status, including user cancellation, only shows a failure toast,
                    // and no server query is made.
                    ToastUtils.show("充值失败");
                }
            }
        }
    };

    private void payWithAlipay(String orderInfo) {

        // payV2 blocks the calling thread until the SDK flow returns, which is why this method
        // runs on the thread started by startAlipayPayAsync.
        PayTask alipay = new PayTask(RechargeActivity.this);
        Map<String, String> result = alipay.payV2(orderInfo, true);

        // what = 1 is the only value payHandler acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The query runs for any request code and result code, but only when the current channel
        // is "pnr", the channel that opened the web page for a result.
        if (payChannel.equals("pnr")) {
            queryPayStatus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views are bound before any listener is attached, since the listeners and
        // selectAmountOption touch several of them.
        balanceText = findViewById(R.id.balance_text);
        couponLayout = findViewById(R.id.coupon_layout);
        couponHintText = findViewById(R.id.coupon_hint_text);
        payAmountText = findViewById(R.id.pay_amount_text);
        actualAmountText = findViewById(R.id.actual_amount_text);
        amountOption50 = findViewById(R.id.amount_option_50);
        amountOption100 = findViewById(R.id.amount_option_100);
        amountOption200 = findViewById(R.id.amount_option_200);
        amountOption500 = findViewById(R.id.amount_option_500);
        customAmountInput = findViewById(R.id.custom_amount_input);
        payButton = findViewById(R.id.pay_button);
        payChannelList = findViewById(R.id.pay_channel_list);
        agreeCheckBox = findViewById(R.id.agree_checkbox);
        agreementLink = findViewById(R.id.agreement_link);
        agreementLink.setOnClickListener(this);
        // The terms checkbox state is saved under "chooseCz" on every change and restored here, so
        // acceptance survives across visits.
        boolean isAgree = SpUtil.getBoolean("chooseCz", false);
        agreeCheckBox.setChecked(isAgree);
        agreeCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            SpUtil.putBoolean("chooseCz", b);
        });

        // The adapter is given the same payList instance that loadPayChannels and the selection
        // listener modify.
        payChannelAdapter = new ListAdapter(R.layout.layout_pay_method, payList);
        payChannelList.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling of the channel list itself is turned off.
                return false;
            }
        });
        payChannelList.setAdapter(payChannelAdapter);
        payChannelAdapter.setOnRechargeClickListener(new PayChannelAdapter.PayChannelListener() {
            @Override
            public void onPayChannelSelected(PayListModel payListModel) {
                //选中
                for (PayListModel payListModel1 : payList) {
                    // Channels are matched by channel name. The tapped model is marked checked and
                    // supplies payChannel and paySubChannel; every other entry is unchecked.
                    if (payListModel1.getChannelName().equals(payListModel.getChannelName())) {
                        payListModel.setChecked(true);
                        payChannel = payListModel.getPayChannel();
                        paySubChannel = payListModel.getPaySubChannel();
                    } else {
                        payListModel1.setChecked(false);
                    }
                }
                // replaceData is called with the same list to redraw the check marks.
                payChannelAdapter.replaceData(payList);
            }
        });

        //默认选中50元
        amountOption50.setSelected(true);
        // This initial highlight matches the field default rechargeAmount = 50. It is done by hand
        // here, not through selectAmountOption.
        amountOption50.setTextColor(getResources().getColor(R.color.textTitle));
        amountOption50.setOnClickListener(this);
        //监听点击事件
        amountOption100.setOnClickListener(this);
        amountOption200.setOnClickListener(this);
        amountOption500.setOnClickListener(this);
        customAmountInput.setOnClickListener(this);

        couponLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

        //加载支付列表
        loadPayChannels();

        // A tap on an unfocused EditText normally goes to gaining focus, so focus is what reliably
        // marks the custom option as selected.
        customAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectAmountOption(customAmountInput);
                }
            }
        });

        customAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Examples: "12.5" gives 12.5; "" or "abc" throws and gives 0; "-5" parses to -5.
                // Both 0 and -5 are later rejected by the pay button's check.
                String amountText = customAmountInput.getText().toString().trim();

                try {
                    rechargeAmount = Double.parseDouble(amountText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    rechargeAmount = 0;
                }
                updateAmountDisplay();
            }
        });

        //微信回调
        LiveEventBus.get("WECHAT_PAY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Any value posted on "WECHAT_PAY" triggers the query, and the payload is ignored.
                // The observer is tied to this activity's lifecycle.
                queryPayStatus();
            }
        });

    }

    @Override
    public void onResume() {
        // The balance is reloaded on every resume, including the return from a payment page or the
        // result screen.
        super.onResume();
        //加载余额
        loadBalance();
    }

    public final void loadPayChannels() {
        ProgressSubscriber<List<PayListModel>> payListCallback = new ProgressSubscriber<List<PayListModel>>(this) {
            @Override
            public void onNext(List<PayListModel> payListModels) {
                // The list is emptied first so that a reload never duplicates entries. When the
                // response has entries, the first is checked and becomes the default channel.
                payList.clear();
                if (payListModels.size() > 0) {
                    //默认选中第一个
                    for (int i = 0; i < payListModels.size(); i++) {
                        payListModels.get(i).setChecked(i == 0);
                    }
                    // If the server returns no channels, payChannel keeps its previous value,
                    // which is empty on first load, and the pay button then stops at its channel
                    // check.
                    payChannel = payListModels.get(0).getPayChannel();
                    paySubChannel = payListModels.get(0).getPaySubChannel();
                    payList.addAll(payListModels);
                    payChannelAdapter.replaceData(payList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        addSubscription(payListCallback);
        ApiRequests.getPayListModels().subscribe(payListCallback);
    }

    public final void loadBalance() {
        // The loading popup is dismissed in both onNext and onError so that it never stays up
        // after the request ends.
        loadingPopup.show();
        ProgressSubscriber<UserModel> balanceCallback = new ProgressSubscriber<UserModel>(this) {
            @Override
            public void onNext(UserModel userModel) {
                // Here the balance is a number formatted with priceFormat, unlike the raw string
                // shown after a successful query.
                balanceText.setText(BaseApp.priceFormat.format(userModel.getAccountBalance().doubleValue()));
                loadingPopup.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(balanceCallback);
        ApiRequests.getUserInfo().subscribe(balanceCallback);
    }

    /**
     * This depends on tradeOutNo and payChannel from the most recent submitRecharge, so it must
     * only run after an order has been created.
     */
    public final void queryPayStatus() {
        loadingPopup.show();
        ProgressSubscriber<PayQueryModel> queryCallback = new ProgressSubscriber<PayQueryModel>(this) {
            @Override
            public void onNext(PayQueryModel payQueryModel) {
                loadingPopup.dismiss();
                // Only "SUCCESS" leads anywhere; any other status just closes the loading popup,
                // with no message.
                if (payQueryModel.getPayStatus().equals("SUCCESS")) {
                    // The server's accountBalance string is shown as received, without
                    // priceFormat.
                    balanceText.setText(payQueryModel.getAccountBalance());
                    // The result screen gets the formatted total, the order number and the
                    // server's creation time.
                    SettlementResultActivity.start(RechargeActivity.this, "充值成功", BaseApp.priceFormat.format(payQueryModel.getTotalAmount().doubleValue()), tradeOutNo, payQueryModel.getCreateTime());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(queryCallback);
        ApiRequests.queryPayResult(tradeOutNo, payChannel).subscribe(queryCallback);
    }

    /**
     * Each call starts a new thread, and the result comes back through payHandler.
     */
    public final void startAlipayPayAsync(final String orderInfo) {
        Runnable payRunnable = () -> {
            RechargeActivity.this.payWithAlipay(orderInfo);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 发起充值申请
     */
    public final void submitRecharge(String payChannel, String paySubChannel) {
        // The submitRecharge parameters shadow the fields of the same name. onClick passes the
        // field values, so the same channel drives both the request and the branch below.
        loadingPopup.show();
        ProgressSubscriber<RechargeModel> rechargeCallback = new ProgressSubscriber<RechargeModel>(this) {
            @Override
            public void onNext(RechargeModel rechargeModel) {
                loadingPopup.dismiss();
                // tradeOutNo is stored before branching, so every later status query refers to
                // this order.
                tradeOutNo = rechargeModel.getTradeOutNo();
                switch (payChannel) {
                    case "alipay":
                        //支付宝
                        startAlipayPayAsync(rechargeModel.getActionVal());
                        break;
                    case "wxpay":
                        //微信
                        startWechatPay(rechargeModel.getOtherMap());
                        break;
                    case "pnr":
                        // The web page is opened for a result, and its return lands in
                        // onActivityResult, which queries the status for "pnr".
                        H5WebActivity.redirectForResult(RechargeActivity.this, rechargeModel.getActionVal());
                        break;
                    // For an unknown channel the order exists on the server, but no payment flow
                    // starts.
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
        // The request below multiplies by 100 and rounds, which absorbs floating-point error. For
        // example, 19.99 × 100 is 1998.9999999999998 as a double and is sent as "1999". The coupon
        // is passed as couponBillId, not taken off the amount.
        addSubscription(rechargeCallback);
        // 金额以分为单位提交
        ApiRequests.createRecharge(String.valueOf(Math.round(100 * rechargeAmount)), payChannel, paySubChannel, couponBillId).subscribe(rechargeCallback);
    }

    /**
     * 发起微信支付
     */
    public final void startWechatPay(RechargeModel.OtherMapBean otherMap) {
        // The signed fields come from the server's otherMap and are copied into the SDK request
        // without change.
        PayReq payReq = new PayReq();
        payReq.appId = otherMap.getAppId();
        payReq.partnerId = otherMap.getPartnerId();
        payReq.prepayId = otherMap.getPrepayId();
        payReq.packageValue = otherMap.getPackageValue();
        payReq.nonceStr = otherMap.getNonceStr();
        payReq.timeStamp = otherMap.getTimeStamp();
        payReq.sign = otherMap.getSign();
        // The request goes through the app-wide wxApi. The outcome is handled later, when a
        // "WECHAT_PAY" event reaches the observer registered in onCreate.
        BaseApp.getInstance().wxApi.sendReq(payReq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
