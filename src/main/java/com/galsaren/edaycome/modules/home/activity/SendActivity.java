/*
 * Collects a shipment order on one screen: sender and receiver addresses from an address picker,
 * cargo items and carton size from an item-list screen, shipping mode, transit warehouse, pickup
 * slot and an optional insured amount, then creates the order. Each input change funnels into
 * refreshQuote, which calls requestFreightFee only once every required field is present, so the
 * displayed freight total follows the form. The insured amount is debounced by QuoteInputTask on a
 * Handler before requestQuotedAmount asks the server for insurance fees. A draft is written to
 * SpUtil under "LocalSendMsgModel" by saveMsg from the exit dialog and restored by initData in
 * onCreate, after the result launchers and radio-group listeners exist. Every network call uses a
 * ProgressSubscriber registered through addSubscription.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.model.FrightCalculationModel;
import com.galsaren.edaycome.modules.home.model.ItemInformationModel;
import com.galsaren.edaycome.modules.home.model.LocalSendMsgModel;
import com.galsaren.edaycome.modules.home.model.QuotedAmountModel;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.galsaren.edaycome.xpopup.SelectAddressPopup;
import com.galsaren.edaycome.xpopup.SendTimePopup;

import app.api.ApiRequests;
import app.ui.page.PushMsgHelper;
import network.ProgressSubscriber;
import com.lxj.xpopup.XPopup;
import response.ApiResponse;
import selector.AddressSelectorHost;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.DoubleClickUtils;
import utils.GsonUtils;
import utils.SpUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发货页
 */
public class SendActivity extends BaseActivity implements View.OnClickListener {

    public View contentView;
    public TextView advanceText;
    public RadioGroup typeRg; //类型
    public RadioGroup methodRg;
    public RadioButton type1, type2; //类型1 ，类型2
    public RadioButton expressRb, airRb, seaRb, otherRb;
    public TextView addressTip, addressTwo, senderHint; //提示
    public LinearLayout llType1; //类型1布局
    public LinearLayout typeTwoView; //类型2布局
    public TextView title; //中转仓名称
    public TextView sendTime, transitTimeText;
    public Group quote_group;
    public TextView tv_agree, tv_insure_link;
    public TextView totalFeeView, tv_origin_price;
    public ImageView iv_checked;
    public EditText et_quoted_amount;
    public ConstraintLayout clAddress;
    public TextView receiverContact, warehouseName, receiverPhone;
    public TextView bottomDetailCost;
    //选择地址
    public TextView addressText;
    public TextView senderName, senderAddressText, receiverName, receiverAddressText;
    public TextView weightText, volumeText, cargoTypeText;
    public TextView liftTime, transportDay;
    public ConstraintLayout sendAddress, addressOne;
    public LinearLayout addItemText;
    public Button submitText;
    public EditText messageEdit; //备注信息
    public CheckBox cbAgree;
    public View advanceFilterView;
    public View mQtypeProductRender;
    public TextView freightPriceValue, tv_insure_price_value, tv_quoted_amount_value;
    public ImageView btnFilterBack;
    public CenterJudgePopup exitPopup;
    /**
     * Created in onCreate on the main thread; its only job here is to delay runnableQuote so typed
     * insured amounts are debounced.
     */
    public Handler mHandler;
    /**
     * A single reused runnable: removing it and posting it again on every edit is what makes the
     * debounce work, so it must not be recreated per keystroke.
     */
    public QuoteInputTask runnableQuote;

    /**
     * Opens AddressManagerActivity; the result callback decides sender or receiver from
     * addressType, which must be set before launch.
     */
    public ActivityResultLauncher<Boolean> mLauncher2;
    /**
     * Opens the item-list screen; its result is the six-string list built by
     * ItemContract.parseResult.
     */
    public ActivityResultLauncher<Boolean> mLauncher1;

    /**
     * Read both by AddressContract.createIntent and by the mLauncher2 callback, so onClick sets it
     * before every launch.
     */
    public int addressType = 0; //0是发件地址 1是收件地址
    public String senderAddressId = "";
    public String receiverAddressId = "";
    /**
     * Kept as strings and parsed with Double.parseDouble when the volume is computed; each is
     * divided by 100 there, so the "0" default yields a volume of zero rather than a parse error.
     */
    public String length = "0";
    public String width = "0";
    public String height = "0";
    /**
     * 1 when rb_type1 is selected (sender address and pickup time shown and required); 0 for
     * rb_type2 (transit warehouse required instead, and an empty sender id is sent to the freight
     * calculation).
     */
    public int type = 1;
    /**
     * Set by methodRg: rb1 gives 1, rb2 gives 4, rb3 gives 2, rb4 gives 3; loadCountryData also
     * overwrites it with the first mode the destination supports.
     */
    public int crossType = 1; //寄件方式 默认快递
    /**
     * Filled only by the warehouse popup or a draft and cleared when switching to rb_type2; type 0
     * cannot be priced or submitted while it is empty.
     */
    public String inland_warehouse_id = ""; //中转仓id
    /*选中的物品列表*/
    public List<ItemInformationModel> listItems = new ArrayList<>();
    public String cargoName = ""; //货物名称
    /**
     * Stays -1 until the item screen returns a value; it is handed back to that screen through
     * ItemContract.createIntent.
     */
    public int cargoPosition = -1; //货物位置
    /**
     * Product of the three dimensions in CBM; zero blocks both refreshQuote and submission.
     */
    public double cbm = 0.0; //体积
    /**
     * Set only together with a receiver address (picker or draft); an empty value blocks the
     * warehouse picker, the insurance quote and the destination info page.
     */
    public String countryCode = "";
    /**
     * Unlike countryCode, this id is what the warehouse list request is keyed by.
     */
    public String country_id = "";
    /**
     * Filled by the pickup-time popup as "dateKey startTime" and "dateKey endTime"; they stay
     * empty if no slot was picked, and submission does not check them.
     */
    public String pickTimeStart = "";
    public String pickTimeEnd = "";

    /**
     * Whole-number insured amount; 0 means none entered. QuoteInputTask caps typed values at
     * 20000.
     */
    public int quotedAmount;
    public double quoted_origin_fee;
    /**
     * quoted_paid_fee is the fee actually charged and shown as the total; quoted_origin_fee is
     * shown struck through beside it.
     */
    public double quoted_paid_fee;
    /**
     * Last freight fee returned by the server, used by the submit check that compares declared
     * goods value against three times this figure; clearPrice resets it to 0.
     */
    public double freightPrice;
    /**
     * Insurance toggle driven by iv_checked; when true, submission requires quotedAmount of at
     * least 1.
     */
    public boolean isquoteChecked;

    /**
     * Persists the agreement checkbox so onCreate can restore it next time; buttonView is not
     * used.
     */
    private static void setQyChecked(CompoundButton buttonView, boolean isChecked) {
        SpUtil.putBoolean("chooseQy", isChecked);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SendActivity.class));
    }

    /**
     * The title bar's close icon goes through showExitDialog, the same path as the hardware back
     * key, so leaving always passes the save-or-discard choice.
     */
    @Override
    public void initViews() {
        super.initViews();
        //标题
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_close)
                .setLeftClickListener(this::onCloseClick)
                .setTitle(getString(R.string.send));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every findViewById below relies on the content view already being in place at this
        // point.
        super.onCreate(savedInstanceState);

        advanceText = findViewById(R.id.tv_advanced_setting);
        advanceText.setOnClickListener(this);

        contentView = findViewById(R.id.scrollView);
        typeRg = findViewById(R.id.rg_type);
        type1 = findViewById(R.id.rb_type1);
        type2 = findViewById(R.id.rb_type2);
        methodRg = findViewById(R.id.rg_method);
        expressRb = findViewById(R.id.rb1);
        airRb = findViewById(R.id.rb2);
        seaRb = findViewById(R.id.rb3);
        otherRb = findViewById(R.id.rb4);
        addressTip = findViewById(R.id.tv_hint);
        typeTwoView = findViewById(R.id.ll_type2);
        title = findViewById(R.id.tv_warehouse_name_label);
        llType1 = findViewById(R.id.receiver_label);
        sendTime = findViewById(R.id.send_time_value);
        transitTimeText = findViewById(R.id.tv_day);
        quote_group = findViewById(R.id.quoted_amount_group);
        tv_agree = findViewById(R.id.tv_agreement_1);
        tv_origin_price = findViewById(R.id.tv_origin_price);
        totalFeeView = findViewById(R.id.tv_price_value1);
        iv_checked = findViewById(R.id.iv_quoted_check_icon);
        et_quoted_amount = findViewById(R.id.quoted_amount_value_label);
        clAddress = findViewById(R.id.cl_address);
        receiverContact = findViewById(R.id.tv_name);
        warehouseName = findViewById(R.id.tv_warehouse_name);
        receiverPhone = findViewById(R.id.tv_phone);
        //价格
        bottomDetailCost = findViewById(R.id.tv_cost_detail);
        addressText = findViewById(R.id.tv_warehouse_address);
        senderHint = findViewById(R.id.tv_addAddress1);
        senderName = findViewById(R.id.tv_sender_name);
        senderAddressText = findViewById(R.id.tv_send_address);
        receiverName = findViewById(R.id.tv_receiver_name);
        receiverAddressText = findViewById(R.id.tv_receiver_address);
        addressTwo = findViewById(R.id.tv_receiver_hint);
        cargoTypeText = findViewById(R.id.add_cargo_type);
        weightText = findViewById(R.id.tv_weight);
        volumeText = findViewById(R.id.tv_volume);
        liftTime = findViewById(R.id.tv_select_lift_time_label);
        transportDay = findViewById(R.id.tv_transport_day_label);
        sendAddress = findViewById(R.id.rl_send);
        addressOne = findViewById(R.id.rl_address);
        addItemText = findViewById(R.id.add_item);
        submitText = findViewById(R.id.btn_submit);
        messageEdit = findViewById(R.id.edit_message);
        cbAgree = findViewById(R.id.cb_agree);
        tv_insure_link = findViewById(R.id.tv_insure_link);
        // Strike-through on the original insurance fee so it reads as the pre-discount price next
        // to the payable fee.
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_origin_price.getPaint().setAntiAlias(true);

        // All of these route to onClick, which dispatches on the view id.
        findViewById(R.id.ll_price_tip).setOnClickListener(this);
        llType1.setOnClickListener(this);
        addressText.setOnClickListener(this);
        tv_insure_link.setOnClickListener(this);
        sendAddress.setOnClickListener(this);
        addressOne.setOnClickListener(this);
        addItemText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        typeTwoView.setOnClickListener(this);
        clAddress.setOnClickListener(this);
        iv_checked.setOnClickListener(this);
        tv_agree.setOnClickListener(this);

        // Restore the agreement state saved by setQyChecked; the listener is attached afterwards
        // so this setChecked does not write the preference back.
        boolean isChecked = SpUtil.getBoolean("chooseQy", false);
        cbAgree.setChecked(isChecked);
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked1) -> setQyChecked(buttonView, isChecked1));
        //微信登陆后回调
        LiveEventBus.get("WECHAT_LOGIN", String.class).observe(this, this::onWechatLogin);
        //保险价格
        totalFeeView.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), "0"));
        // Both insurance fee labels start at zero and change only when a quote arrives or
        // QuoteInputTask resets them.
        tv_origin_price.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), "0"));

        // The no-argument constructor binds to the current thread's looper, which here is the main
        // thread, so QuoteInputTask may touch views.
        mHandler = new Handler();
        runnableQuote = new QuoteInputTask(this);
        // Each edit cancels the pending task and reschedules it 800 ms later, so only the value
        // present after an 800 ms pause reaches the server; typing "1", "15", "150" quickly
        // produces a single run with "150".
        et_quoted_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field (for example via clearPrice) also lands here and schedules a
                // run with an empty string, which resets the fee labels.
                if (mHandler != null) {
                    mHandler.removeCallbacks(runnableQuote);
                    runnableQuote.setPendingAmount(s.toString().trim());
                    mHandler.postDelayed(runnableQuote, 800);
                }
            }
        });

        // A null result or an empty id means the picker returned nothing usable, so the form is
        // left as it was.
        mLauncher2 = registerForActivityResult(new AddressContract(), addressDetails -> {
            if (addressDetails == null || TextUtils.isEmpty(addressDetails.getId())) {
                return;
            }
            // addressType was set in onClick just before launch, so it says which side the chosen
            // address fills.
            if (addressType == 0) {
                senderHint.setVisibility(View.GONE);
                senderName.setVisibility(View.VISIBLE);
                senderAddressText.setVisibility(View.VISIBLE);
                senderName.setText(addressDetails.getRealName());
                senderAddressText.setText(String.format("%s%s%s%s", addressDetails.getProvince(), addressDetails.getCity(), addressDetails.getArea(), addressDetails.getAddrDetail()));

                senderAddressId = addressDetails.getId();
                // A new sender address can complete the required set, so the freight is
                // recomputed.
                refreshQuote("mLauncher2");
            } else {
                addressTwo.setVisibility(View.GONE);
                receiverName.setVisibility(View.VISIBLE);
                receiverAddressText.setVisibility(View.VISIBLE);

                receiverName.setText(addressDetails.getRealName());
                receiverAddressText.setText(String.format("%s%s%s%s", addressDetails.getProvince(), addressDetails.getCity(), addressDetails.getArea(), addressDetails.getAddrDetail()));

                receiverAddressId = addressDetails.getId();
                // A new receiver means a new destination: the shipping-mode group is revealed and
                // its buttons are reloaded for the country code, whose response may itself trigger
                // a refresh.
                methodRg.setVisibility(View.VISIBLE);
                loadCountryData(addressDetails.getCountryCode());
                countryCode = addressDetails.getCountryCode();
                country_id = addressDetails.getCountryId();
                // The old total is replaced by "--" and clearPrice empties the insured amount;
                // that empty text passes through the TextWatcher, so the fee labels return to zero
                // about 800 ms later.
                bottomDetailCost.setText("--");

                clearPrice();
            }
        });

        // Indices follow ItemContract.parseResult: 0 item list JSON, 1 to 3 length, width, height,
        // 4 category name, 5 category position.
        mLauncher1 = registerForActivityResult(new ItemContract(), list -> {
            if (list == null) {
                return;
            }
            listItems.clear();
            listItems.addAll(GsonUtils.fromJsonType(list.get(0), new TypeToken<ArrayList<ItemInformationModel>>() {
            }.getType()));

            // Null dimensions fall back to "0" so the volume parse below cannot fail on them.
            length = list.get(1) == null ? "0" : list.get(1);
            width = list.get(2) == null ? "0" : list.get(2);
            height = list.get(3) == null ? "0" : list.get(3);

            cargoName = list.get(4) == null ? "" : list.get(4);
            cargoPosition = list.get(5) == null ? 0 : Integer.valueOf(list.get(5));

            // Total weight is each item's weight times its count; items of 2.5 kg × 2 and 1 kg × 3
            // give 8 kg.
            double weight = 0;
            for (int i = 0; i < listItems.size(); i++) {
                weight += listItems.get(i).getWeight() * listItems.get(i).getProductNum();
            }
            weightText.setText(String.format("%s：%skg", getString(R.string.total_weight), BaseApp.priceFormat.format(weight)));

            // Each dimension is divided by 100 before multiplying; 50, 40 and 30 give 0.5 × 0.4 ×
            // 0.3 = 0.06 CBM.
            cbm = Double.parseDouble(length) / 100 * Double.parseDouble(width) / 100 * Double.parseDouble(height) / 100;
            volumeText.setText(String.format("%s：%s CBM", getString(R.string.total_volume), BaseApp.ratioFormat.format(cbm)));
            cargoTypeText.setText(cargoName);
            // Changing cargo can complete or alter the required set, so the freight is recomputed.
            refreshQuote("mLauncher1");
        });

        // This listener is attached before initData runs, so the setChecked calls there fire it as
        // well.
        typeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_type1) {
                type1.setTextColor(getResources().getColor(R.color.color_E1FF52));
                type2.setTextColor(getResources().getColor(R.color.white));
                addressTip.setVisibility(View.VISIBLE);
                typeTwoView.setVisibility(View.GONE);
                clAddress.setVisibility(View.GONE);
                type = 1;
                // refreshQuote returns quietly here if the sender address or other required fields
                // are still missing.
                refreshQuote("rb_type1");

                llType1.setVisibility(View.VISIBLE);
                sendAddress.setVisibility(View.VISIBLE);
                liftTime.setVisibility(View.VISIBLE);
                transportDay.setVisibility(View.VISIBLE);
            } else {
                // Switching to rb_type2 wipes the chosen warehouse, so the user must pick one
                // again and no freight is requested until then.
                type1.setTextColor(getResources().getColor(R.color.white));
                type2.setTextColor(getResources().getColor(R.color.color_E1FF52));
                addressTip.setVisibility(View.GONE);

                warehouseName.setText("");
                title.setText("");
                receiverPhone.setText("");
                addressText.setText("");
                inland_warehouse_id = "";
                clAddress.setVisibility(View.GONE);
                llType1.setVisibility(View.GONE);
                typeTwoView.setVisibility(View.VISIBLE);
                type = 0;

                sendAddress.setVisibility(View.GONE);
                liftTime.setVisibility(View.GONE);
                transportDay.setVisibility(View.GONE);
            }
        });

        // Each selection maps to its crossType code and asks for a new freight figure;
        // loadCountryData's setChecked also fires this when the checked button changes.
        methodRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                selTextColor(expressRb);
                crossType = 1;
            } else if (checkedId == R.id.rb2) {
                selTextColor(airRb);
                crossType = 4;
            } else if (checkedId == R.id.rb3) {
                selTextColor(seaRb);
                crossType = 2;
            } else {
                selTextColor(otherRb);
                crossType = 3;
            }
            refreshQuote("mRg_method");
        });
        // Runs after the launchers and both radio-group listeners are registered, so restored
        // checks trigger the same handlers as user taps.
        initData();
        //价格
        advanceFilterView = findViewById(R.id.v_balance);
        mQtypeProductRender = findViewById(R.id.ll_product_qtype_render);
        freightPriceValue = findViewById(R.id.freight_price_value);
        tv_insure_price_value = findViewById(R.id.tv_insure_price_value);
        tv_quoted_amount_value = findViewById(R.id.tv_quoted_amount_value_label);
        btnFilterBack = findViewById(R.id.iv_back);
        btnFilterBack.setOnClickListener(v -> hideFilterBar());
        //拦截点击，不传递到下层视图
        mQtypeProductRender.setOnClickListener(v -> {
        });
        advanceFilterView.setOnClickListener(v -> {
        });
        //初始化状态
        priceTipRefresh();
        //个人中心
        getInfo();
    }

    /**
     * Removing the pending task keeps a debounced quote from running after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(runnableQuote);
        }
    }

    /**
     * Back is consumed here; leaving happens only through the dialog's save or discard buttons,
     * both of which call finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address: //收件地址选择
                // Set before launch because AddressContract.createIntent and the result callback
                // both read it.
                addressType = 1;
                mLauncher2.launch(true);
                break;
            case R.id.rl_send: //发货地址选择
                addressType = 0;
                mLauncher2.launch(true);
                break;
            case R.id.cl_address://中转仓地址
            case R.id.ll_type2:
                // Ignoring rapid repeat taps avoids firing several warehouse requests and stacking
                // popups.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // An empty countryCode means no receiver address has been chosen, and the
                // warehouse list depends on the destination.
                if (TextUtils.isEmpty(countryCode)) {
                    ToastUtils.show("请先选择目的地");
                    return;
                }
                showWarehouseAddress();
                break;
            case R.id.receiver_label: //揽收时间选择
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Pickup slots are requested using the sender address text, so type 1 needs a
                // sender address first.
                if (type == 1 && TextUtils.isEmpty(senderAddressId)) {
                    ToastUtils.show("请先添加揽收地址");
                    return;
                }
                showSendTimeScroller(view);
                break;

            case R.id.add_item://货物选择
                mLauncher1.launch(true);
                break;

            case R.id.ll_price_tip://按目的地打开说明页
                if (TextUtils.isEmpty(countryCode)) {
                    ToastUtils.show("请先选择目的地");
                    return;
                }
                // The page address is a fixed base with the destination country code appended.
                H5WebActivity.redirectTo(this, PushMsgHelper.prohibitedItemsUrl + countryCode);
                break;

            case R.id.btn_submit://确认
                // Submission repeats the refreshQuote checks with toasts, adding the agreement
                // checkbox and the insured-amount rule.
                if (!cbAgree.isChecked()) {
                    ToastUtils.show("请先阅读并同意《电子运单契约条款》");
                    return;
                }
                if (type == 1) {
                    if (TextUtils.isEmpty(senderAddressId)) {
                        ToastUtils.show("请添加揽收地址");
                        return;
                    }
                }
                if (TextUtils.isEmpty(receiverAddressId)) {
                    ToastUtils.show("请添加送达地址");
                    return;
                }
                if (TextUtils.isEmpty(cargoName) || cbm == 0 || listItems.size() == 0) {
                    ToastUtils.show("请添加寄件物品信息");
                    return;
                }
                if (type == 0 && TextUtils.isEmpty(inland_warehouse_id)) {
                    ToastUtils.show("请选择寄件中转仓");
                    return;
                }
                if (isquoteChecked) {
                    // quotedAmount below 1 means nothing valid was entered, or the 800 ms debounce
                    // has not yet run after the last edit.
                    if (quotedAmount < 1) {
                        ToastUtils.show("请先填写报价金额");
                        return;
                    }
                    submitOrder();
                } else {
                    // Declared value is the sum of price × count; with freight 100, goods worth
                    // 350 raise the insurance prompt while 300 submit directly. With no freight
                    // figure yet (0), any positive value prompts.
                    double price = 0;
                    for (ItemInformationModel itemInformationModel : listItems) {
                        price += itemInformationModel.getProductPrice() * itemInformationModel.getProductNum();
                    }
                    if (price > freightPrice * 3) {
                        // popupBuilder is reused across popups and created lazily here or in
                        // showExitDialog.
                        if (popupBuilder == null)
                            popupBuilder = new XPopup.Builder(this);
                        CenterJudgePopup judgePopup = new CenterJudgePopup(this, "当前申报物品价值较高\n  是否选择保价服务?", "不保价直接下单", "保价");
                        judgePopup.setOnBtnClickListener(new CenterJudgePopup.JudgePopupListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Choosing insurance does not submit: it reveals the amount input
                                // so the user enters a value and taps submit again.
                                isquoteChecked = true;
                                quote_group.setVisibility(View.VISIBLE);
                                iv_checked.setImageResource(R.drawable.icon_cheng);
                                judgePopup.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                // Declining insurance submits at once with isquoteChecked still
                                // false.
                                submitOrder();
                                judgePopup.dismiss();
                            }
                        });
                        popupBuilder
                                .asCustom(judgePopup)
                                .show();
                    } else {
                        submitOrder();
                    }
                }
                break;
            case R.id.tv_warehouse_address://复制仓库地址
                // Copies contact name, phone and address as three lines for pasting elsewhere.
                copy(receiverContact.getText().toString() + "\n" + receiverPhone.getText().toString() + "\n" + addressText.getText().toString());
                break;

            case R.id.tv_agreement_1: //协议
                H5WebActivity.redirectTo(this, PushMsgHelper.contractTermsUrl);
                break;
            case R.id.tv_insure_link:
                H5WebActivity.redirectTo(this, PushMsgHelper.insuredPriceUrl);
                break;
            case R.id.iv_quoted_check_icon:
                // Unchecking sets the flag before refreshQuote, so the freight request is sent
                // with insured "0"; clearPrice then empties the amount field.
                if (isquoteChecked) {//选中状态，点击取消
                    isquoteChecked = false;
                    refreshQuote("uncheckedQuotedPrice");
                    quote_group.setVisibility(View.GONE);
                    iv_checked.setImageResource(R.drawable.icon_check_no);
                    clearPrice();
                } else {
                    // Checking only reveals the input; freight is refreshed once an amount is
                    // typed and the debounce fires.
                    isquoteChecked = true;
                    quote_group.setVisibility(View.VISIBLE);
                    iv_checked.setImageResource(R.drawable.icon_cheng);
                }
                break;
            case R.id.tv_advanced_setting:
                // Toggles the price detail panel; on opening, priceTipRefresh copies the current
                // figures into it because those labels are not updated elsewhere.
                if (mQtypeProductRender.getVisibility() == View.GONE) {
                    advanceFilterView.setVisibility(View.VISIBLE);
                    mQtypeProductRender.setVisibility(View.VISIBLE);
                    advanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up, 0);
                    priceTipRefresh();
                } else {
                    advanceFilterView.setVisibility(View.GONE);
                    mQtypeProductRender.setVisibility(View.GONE);
                    advanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
                }

                break;
        }
    }

    /**
     * Posted on mHandler, so run executes on the main thread; it reads the text stored by
     * setPendingAmount at the moment it fires, not when it was posted.
     */
    public static class QuoteInputTask implements Runnable {
        public SendActivity sendActivity;
        public String temp;

        public QuoteInputTask(SendActivity sendActivity) {
            this.sendActivity = new WeakReference<>(sendActivity).get();
        }

        /**
         * Called before every repost, so only the latest text is seen by run.
         */
        public void setPendingAmount(String string) {
            temp = string;
        }

        @Override
        public void run() {
            if (sendActivity == null)
                return;
            String s = temp.trim();
            // Empty input or exactly "0" resets the insured amount and fee labels instead of
            // requesting a quote.
            if (!TextUtils.isEmpty(s) && !s.equals("0")) {
                int amount = Integer.valueOf(s);
                // Entering 25000 rewrites the field to "20000"; that setText fires the TextWatcher
                // again, so a second run 800 ms later requests the quote for 20000.
                if (amount > 20000) {
                    sendActivity.et_quoted_amount.setText("20000");
                    ToastUtils.show(sendActivity.getString(R.string.quote_amount_less));
                    return;
                }
                sendActivity.requestQuotedAmount(amount);
            } else {
                // Resets only the amount and labels; isquoteChecked is left as it is.
                sendActivity.quotedAmount = 0;
                sendActivity.totalFeeView.setText(String.format("%s%s", sendActivity.getString(R.string.zhongguozhongwen), "0"));
                sendActivity.tv_origin_price.setText(String.format("%s%s", sendActivity.getString(R.string.zhongguozhongwen), "0"));
            }
        }
    }

    /* 保价代码*/

    public final void clearPrice() {
        // Emptying the field goes through the TextWatcher, so the fee labels are reset by
        // QuoteInputTask about 800 ms later rather than here; isquoteChecked and the input group's
        // visibility are untouched.
        et_quoted_amount.setText("");
        quoted_origin_fee = 0;
        quoted_paid_fee = 0;
        quotedAmount = 0;
        freightPrice = 0;
    }

    /**
     * Places the text on the system clipboard as plain text with no label, then confirms with a
     * toast.
     */
    public final void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtils.show("复制成功");
    }

    /**
     * Needs a destination because the insurance quote is keyed by country code; without one the
     * price state is cleared instead.
     */
    public final void requestQuotedAmount(int amount) {
        if (TextUtils.isEmpty(countryCode)) {
            clearPrice();
            ToastUtils.show("请先选择目的地");
            return;
        }
        quotedAmount = amount;
        // The freight request is sent first so its insured flag reflects the new amount, then the
        // insurance fee quote runs alongside it.
        refreshQuote("quotedPrice");
        ProgressSubscriber<QuotedAmountModel> subscriber = new ProgressSubscriber<QuotedAmountModel>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onNext(QuotedAmountModel quotedPaidFeeModel) {
                // A missing fee from the server is treated as 0 so the labels always show a
                // number.
                Number num_origin_fee = quotedPaidFeeModel.getInsuranceOriginServiceFee();
                if (num_origin_fee != null) {
                    quoted_origin_fee = num_origin_fee.doubleValue();
                } else {
                    quoted_origin_fee = 0.0;
                }

                Number num_paid_fee = quotedPaidFeeModel.getInsurancePayableServiceFee();
                if (num_paid_fee != null) {
                    quoted_paid_fee = num_paid_fee.doubleValue();
                } else {
                    quoted_paid_fee = 0.0;
                }

                // The payable fee becomes the displayed total and the original fee goes to the
                // struck-through label.
                totalFeeView.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), BaseApp.priceFormat.format(quoted_paid_fee)));
                tv_origin_price.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), BaseApp.priceFormat.format(quoted_origin_fee)));
            }
        };
        addSubscription(subscriber);
        ApiRequests.getQuote(countryCode, String.valueOf(amount)).subscribe(subscriber);
    }

    /**
     * The loading popup shown here is dismissed in both onNext and onError, so a failed request
     * does not leave it on screen.
     */
    public final void showWarehouseAddress() {
        loadingPopup.show();
        ProgressSubscriber<WarehouseListModel> subscriber = new ProgressSubscriber<WarehouseListModel>(this) {
            @Override
            public void onNext(WarehouseListModel entityList) {
                loadingPopup.dismiss();
                new XPopup.Builder(SendActivity.this)
                        .asCustom(new SelectAddressPopup(SendActivity.this, "选择仓库地址", entityList.getWarehouseBeanList(), new AddressSelectorHost.AddressSelectListener() {
                            @Override
                            public void onWarehouseSelected(WarehouseListModel.WarehouseBeanListBean area) {
                                // The picked warehouse fills the clAddress block: the separate
                                // warehouseName view is hidden and title shows the name.
                                clAddress.setVisibility(View.VISIBLE);
                                warehouseName.setVisibility(View.GONE);
                                receiverContact.setText(area.getReceiverName());
                                title.setText(area.getName());
                                receiverPhone.setText(area.getReceiverPhone());
                                addressText.setText(area.getDetailAddress1());
                                // The id is stored before refreshQuote because type 0 requires it
                                // to request freight.
                                inland_warehouse_id = area.getId();
                                refreshQuote("warehouseList");
                            }
                        }))
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        // Keyed by the destination's country_id, set alongside countryCode from the receiver
        // address.
        ApiRequests.getWarehouse(country_id).subscribe(subscriber);
    }

    /**
     * 刷新报价
     *
     * @param mystring
     */
    public final void refreshQuote(String mystring) {
        // The argument only labels the caller in the log; the checks mirror submission without
        // toasts, so an incomplete form makes no request.
        Log.e("queryMoney: ", mystring);
        if (type == 1) {
            // A sender address is required only for type 1.
            if (TextUtils.isEmpty(senderAddressId)) {
                return;
            }
        }
        if (TextUtils.isEmpty(receiverAddressId)) {
            return;
        }
        // Receiver, category name, non-zero volume and at least one item are needed for either
        // type.
        if (TextUtils.isEmpty(cargoName) || cbm == 0 || listItems.size() == 0) {
            return;
        }
        if (type == 0 && TextUtils.isEmpty(inland_warehouse_id)) {
            return;
        }
        requestFreightFee();
    }

    /**
     * insured is 1 only when the toggle is on and an amount is set: checked with 500 gives 1,
     * checked with 0 gives 0.
     */
    public final void requestFreightFee() {
        int insured = isquoteChecked && quotedAmount > 0 ? 1 : 0;
        ProgressSubscriber<FrightCalculationModel> subscriber = new ProgressSubscriber<FrightCalculationModel>(this) {

            @SuppressLint("StringFormatMatches")
            @Override
            public void onNext(FrightCalculationModel data) {
                // A missing fee becomes 0; this value also feeds the three-times-freight check on
                // submit.
                freightPrice = data.getFee() != null ? data.getFee().doubleValue() : 0;

                double insuredValue = data.getInsurancePayableServiceFee() != null ? data.getInsurancePayableServiceFee().doubleValue() : 0;

                // The total shown is freight plus payable insurance, e.g. 120 + 6 gives 126 after
                // priceFormat.
                bottomDetailCost.setText(BaseApp.priceFormat.format(freightPrice + insuredValue));
                // Transit time is printed as min~max using double values, e.g. "3.0~7.0".
                transitTimeText.setText(String.format("%s~%s", data.getMinDay().doubleValue(), data.getMaxDay().doubleValue()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        // For type 0 the sender id is replaced by an empty string.
        ApiRequests.calculateFreight(type == 0 ? "" : senderAddressId,
                receiverAddressId,
                String.valueOf(quotedAmount),
                String.valueOf(insured),
                length,
                width,
                height,
                type,
                inland_warehouse_id,
                crossType,
                listItems,
                messageEdit.getText().toString().trim()).subscribe(subscriber);
    }

    /**
     * Closes the price detail panel from its back arrow; the opened state is otherwise toggled by
     * tv_advanced_setting.
     */
    private void hideFilterBar() {
        advanceFilterView.setVisibility(View.GONE);
        mQtypeProductRender.setVisibility(View.GONE);
    }

    /**
     * Writes the current freightPrice, quotedAmount and quoted_paid_fee into the detail panel
     * without priceFormat; the labels change only when this is called again.
     */
    public final void priceTipRefresh() {
        freightPriceValue.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), freightPrice));
        tv_quoted_amount_value.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), quotedAmount));
        tv_insure_price_value.setText(String.format("%s%s", getString(R.string.zhongguozhongwen), quoted_paid_fee));
    }

    //微信登录唤醒结果
    public final void onWechatLogin(String result) {
        // Binds the WeChat account from the login callback result and stores the returned value as
        // the WeChat user id on the saved login model, if one exists.
        loadingPopup.show();
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<Object>(this) {
            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }

            @Override
            public void onNext(Object data) {
                loadingPopup.dismiss();
                LoginModel loginModel = BaseApp.getInstance().getLoginModel();
                if (loginModel != null) {
                    // Whatever the server returns is turned into a string with String.valueOf
                    // before saving.
                    loginModel.setWechatUserId(String.valueOf(data));
                    BaseApp.getInstance().saveLoginModel(loginModel);
                }
            }
        };
        addSubscription(subscriber);
        ApiRequests.bindWeChatAccount(result).subscribe(subscriber);
    }

    public final void initData() {
        // With no saved draft nothing is restored and the form keeps its defaults.
        if (SpUtil.getString("LocalSendMsgModel", null) != null) {
            LocalSendMsgModel localSendMsgModel = GsonUtils.fromJson2(SpUtil.getString("LocalSendMsgModel", null), LocalSendMsgModel.class);
            Log.e("initData: ", SpUtil.getString("LocalSendMsgModel", null));
            // The sender block is shown only when the draft holds a sender id.
            if (!TextUtils.isEmpty(localSendMsgModel.getSendAddressId())) {
                senderHint.setVisibility(View.GONE);
                senderName.setVisibility(View.VISIBLE);
                senderAddressText.setVisibility(View.VISIBLE);
                senderAddressId = localSendMsgModel.getSendAddressId();
                senderName.setText(localSendMsgModel.getSendName());
                senderAddressText.setText(localSendMsgModel.getSendAddress());
            }
            // Restoring the receiver also reloads the destination's shipping modes, whose response
            // may reset crossType and trigger a refresh.
            if (!TextUtils.isEmpty(localSendMsgModel.getReceiveAddressId())) {
                addressTwo.setVisibility(View.GONE);
                receiverName.setVisibility(View.VISIBLE);
                receiverAddressText.setVisibility(View.VISIBLE);
                methodRg.setVisibility(View.VISIBLE);
                loadCountryData(localSendMsgModel.getCountryCode());
                receiverAddressId = localSendMsgModel.getReceiveAddressId();
                receiverName.setText(localSendMsgModel.getArriveName());
                receiverAddressText.setText(localSendMsgModel.getArriveAddress());
                countryCode = localSendMsgModel.getCountryCode();
                country_id = localSendMsgModel.getCountryId();
            }

            // When insurance was on, the amount goes back into the field and requestQuotedAmount
            // runs immediately; without a restored countryCode it clears the price state and shows
            // a toast instead.
            isquoteChecked = localSendMsgModel.isCheckedQuoted();
            if (isquoteChecked) {
                quotedAmount = localSendMsgModel.getQuotedAmount();
                quote_group.setVisibility(View.VISIBLE);
                // This setText also fires the TextWatcher, so another quote request for the same
                // amount follows after the debounce.
                et_quoted_amount.setText(quotedAmount < 1 ? "" : String.valueOf(quotedAmount));
                iv_checked.setImageResource(R.drawable.icon_cheng);
                requestQuotedAmount(quotedAmount);
            } else {
                iv_checked.setImageResource(R.drawable.icon_check_no);
                quote_group.setVisibility(View.GONE);
                clearPrice();
            }

            // Checking the radio buttons fires typeRg's listener; for type 0 that listener clears
            // the warehouse fields, so they are refilled below only after setChecked.
            type = localSendMsgModel.getHeadType();
            if (type == 1) {
                type1.setChecked(true); //标记第一项
                type2.setChecked(false);
                type1.setTextColor(getResources().getColor(R.color.color_E1FF52));
                type2.setTextColor(getResources().getColor(R.color.white));
                addressTip.setVisibility(View.VISIBLE);
                typeTwoView.setVisibility(View.GONE);
                clAddress.setVisibility(View.GONE);

                sendAddress.setVisibility(View.VISIBLE);
                liftTime.setVisibility(View.VISIBLE);
                transportDay.setVisibility(View.VISIBLE);
            } else {
                llType1.setVisibility(View.GONE);
                type1.setChecked(false);
                type2.setChecked(true);
                type1.setTextColor(getResources().getColor(R.color.white));
                type2.setTextColor(getResources().getColor(R.color.color_E1FF52));
                addressTip.setVisibility(View.GONE); //隐藏提示信息
                typeTwoView.setVisibility(View.VISIBLE);
                // The warehouse block is shown only if the draft holds a warehouse receiver name.
                if (!TextUtils.isEmpty(localSendMsgModel.getReceiverName())) {
                    clAddress.setVisibility(View.VISIBLE);
                } else {
                    clAddress.setVisibility(View.GONE);
                }

                receiverContact.setText(localSendMsgModel.getReceiverName());
                title.setText(localSendMsgModel.getName());
                receiverPhone.setText(localSendMsgModel.getReceiverPhone());
                addressText.setText(localSendMsgModel.getDetailAddress1());
                inland_warehouse_id = localSendMsgModel.getInlandWarehouseId();

                sendAddress.setVisibility(View.GONE);
                liftTime.setVisibility(View.GONE);
                transportDay.setVisibility(View.GONE);
            }
            // Dimensions go into the volume calculation below, which parses them as doubles.
            length = localSendMsgModel.getLength();
            width = localSendMsgModel.getWidth();
            height = localSendMsgModel.getHeight();
            cargoName = localSendMsgModel.getCategoryName1();

            cargoPosition = localSendMsgModel.getCategoryPosition();

            // loadCountryData's response can later replace this with the destination's first
            // supported mode.
            crossType = localSendMsgModel.getCrossType();

            // Weight is recomputed from the restored items the same way as in the item-screen
            // callback, but printed without priceFormat.
            listItems.clear();
            listItems.addAll(localSendMsgModel.getOrderChecks());
            double weight = 0;
            for (int i = 0; i < listItems.size(); i++) {
                weight += listItems.get(i).getWeight() * listItems.get(i).getProductNum();
            }
            weightText.setText(String.format("%s：%skg", getString(R.string.total_weight), weight));

            cbm = Double.parseDouble(length) / 100 * Double.parseDouble(width) / 100 * Double.parseDouble(height) / 100;
            volumeText.setText(String.format("%s：%s CBM", getString(R.string.total_volume), BaseApp.ratioFormat.format(cbm)));
            cargoTypeText.setText(cargoName);
            messageEdit.setText(localSendMsgModel.getRemark());

            // One refresh after every field is restored; earlier triggers during restore returned
            // early on missing fields.
            refreshQuote("initData");
        }
    }

    /**
     * Saves the fetched user profile; a non-zero status shows the certification dialog with the
     * user type. Failures only dismiss the loading popup.
     */
    public final void getInfo() {
        loadingPopup.show();
        ProgressSubscriber<UserModel> subscriber = new ProgressSubscriber<UserModel>(this) {
            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
            }

            @Override
            public void onNext(UserModel userModel) {
                BaseApp.getInstance().saveUserModel(userModel);
                loadingPopup.dismiss();
                if (userModel.getStatus().intValue() != 0) {
                    BaseApp.getInstance().showCertifyDialog(userModel.getUserType().intValue());
                }
            }
        };
        addSubscription(subscriber);
        ApiRequests.getUserInfo().subscribe(subscriber);
    }

    /**
     * 获取运输方式
     */
    public final void loadCountryData(String countryCode) {
        // Hides all four mode buttons, then shows those listed in the comma-separated
        // supportCrossIds and checks the first; "2,1" shows seaRb and expressRb, checks seaRb and
        // sets crossType to 2.
        ProgressSubscriber<Country> subscriber = new ProgressSubscriber<Country>(this) {
            @Override
            public void onNext(Country result) {
                expressRb.setVisibility(View.GONE);
                airRb.setVisibility(View.GONE);
                seaRb.setVisibility(View.GONE);
                otherRb.setVisibility(View.GONE);

                List<String> dataList = Arrays.asList(result.getSupportCrossIds().split(","));
                if (dataList.size() > 0) {
                    // If the first mode already equals crossType its button may already be
                    // checked, in which case setChecked fires no listener, so the refresh is
                    // requested here; otherwise the methodRg listener fired by setChecked
                    // refreshes.
                    if (crossType == Integer.parseInt(dataList.get(0))) {
                        refreshQuote("countryDetail");
                    }
                    crossType = Integer.parseInt(dataList.get(0));
                }
                // Only the first listed mode is checked and coloured as selected; ids other than
                // 1, 2, 3 and 4 match no case and are ignored.
                for (int i = 0; i < dataList.size(); i++) {
                    final String str = dataList.get(i);
                    switch (str) {
                        case "1":
                            expressRb.setVisibility(View.VISIBLE);
                            if (i == 0) {
                                expressRb.setChecked(true);
                                expressRb.setTextColor(Color.parseColor("#28459A"));
                                airRb.setTextColor(Color.parseColor("#494949"));
                                seaRb.setTextColor(Color.parseColor("#494949"));
                                otherRb.setTextColor(Color.parseColor("#494949"));
                            }
                            break;
                        case "2":
                            seaRb.setVisibility(View.VISIBLE);
                            if (i == 0) {
                                seaRb.setChecked(true);
                                seaRb.setTextColor(Color.parseColor("#28459A"));
                                airRb.setTextColor(Color.parseColor("#494949"));
                                expressRb.setTextColor(Color.parseColor("#494949"));
                                otherRb.setTextColor(Color.parseColor("#494949"));
                            }
                            break;
                        case "4":
                            airRb.setVisibility(View.VISIBLE);
                            if (i == 0) {
                                airRb.setChecked(true);
                                airRb.setTextColor(Color.parseColor("#28459A"));
                                expressRb.setTextColor(Color.parseColor("#494949"));
                                seaRb.setTextColor(Color.parseColor("#494949"));
                                otherRb.setTextColor(Color.parseColor("#494949"));

                            }
                            break;
                        case "3":
                            otherRb.setVisibility(View.VISIBLE);
                            if (i == 0) {
                                otherRb.setChecked(true);
                                otherRb.setTextColor(Color.parseColor("#28459A"));
                                airRb.setTextColor(Color.parseColor("#494949"));
                                seaRb.setTextColor(Color.parseColor("#494949"));
                                expressRb.setTextColor(Color.parseColor("#494949"));

                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getCountry(countryCode).subscribe(subscriber);
    }

    /**
     * 退出弹窗
     */
    public final void showExitDialog() {
        // Confirm stores the form through saveMsg before finishing; cancel removes the draft and
        // overwrites the stored item list under PushMsgHelper.itemListKey with an empty JSON
        // array.
        if (popupBuilder == null)
            popupBuilder = new XPopup.Builder(this);
        exitPopup = new CenterJudgePopup(this, "该页面所填信息是否保存到草稿？", "退出", "保存");
        exitPopup.setOnBtnClickListener(new CenterJudgePopup.JudgePopupListener() {
            @Override
            public void onConfirm(String text) {
                exitPopup.dismiss();
                saveMsg();
                finish();
            }

            @Override
            public void onCancel() {
                exitPopup.dismiss();
                SpUtil.putString("LocalSendMsgModel", null);
                SpUtil.putString(PushMsgHelper.itemListKey, GsonUtils.toJson2(new ArrayList<ItemInformationModel>()));
                finish();
            }
        });
        popupBuilder
                .asCustom(exitPopup)
                .show();
    }

    /**
     * Layout inflated for this screen, supplying every id looked up in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_send;
    }

    private void onCloseClick(View view) {
        showExitDialog();
    }

    /**
     * Resets all four mode buttons to white, then highlights the chosen one.
     */
    public final void selTextColor(RadioButton radioButton) {
        expressRb.setTextColor(getResources().getColor(R.color.white));
        airRb.setTextColor(getResources().getColor(R.color.white));
        seaRb.setTextColor(getResources().getColor(R.color.white));
        otherRb.setTextColor(getResources().getColor(R.color.white));
        radioButton.setTextColor(getResources().getColor(R.color.color_E1FF52));
    }

    //提交下单
    public final void submitOrder() {
        // Sends the whole form; on success it shows a toast and finishes. Unlike
        // requestFreightFee, the insured flag here depends only on isquoteChecked, since the
        // submit checks already require quotedAmount of at least 1 when it is set.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> BaseModel) {
                loadingPopup.dismiss();
                ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.createOrder(senderAddressId,
                receiverAddressId,
                cargoName,
                pickTimeStart,
                pickTimeEnd,
                length,
                width,
                height,
                type,
                inland_warehouse_id,
                crossType,
                listItems,
                messageEdit.getText().toString().trim(),
                isquoteChecked ? "1" : "0",
                String.valueOf(quotedAmount)).subscribe(subscriber);
    }

    /**
     * Requests pickup slots for the sender address text and anchors the popup to the tapped view;
     * picking a slot updates the label and both pickup time fields.
     */
    public final void showSendTimeScroller(View v) {
        //接单时间
        ProgressSubscriber<List<SendTimeModel>> subscriber = new ProgressSubscriber<List<SendTimeModel>>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<SendTimeModel> result) {
                new XPopup.Builder(SendActivity.this)
                        .atView(v)
                        .asCustom(new SendTimePopup(SendActivity.this, result, (date, timeModel, slice) -> {
                            sendTime.setText(String.format("%s %s-%s", date, slice.getStartTime(), slice.getEndTime()));
                            // Each bound is the slot's dateKey, a space, then the start or end
                            // time.
                            pickTimeStart = timeModel.getDateKey() + " " + slice.getStartTime();
                            pickTimeEnd = timeModel.getDateKey() + " " + slice.getEndTime();
                        }))
                        .show();
            }
        };
        addSubscription(subscriber);
        ApiRequests.getSendTimes(senderAddressText.getText().toString(), "").subscribe(subscriber);
    }

    /**
     * Snapshots ids, dimensions, options and label texts into LocalSendMsgModel; the label texts
     * are kept because names and addresses are held only in views, and initData reads the fields
     * back.
     */
    public final void saveMsg() {
        LocalSendMsgModel localSendMsgModel = new LocalSendMsgModel();
        localSendMsgModel.setSendAddressId(senderAddressId);
        localSendMsgModel.setSendName(senderName.getText().toString());
        localSendMsgModel.setSendAddress(senderAddressText.getText().toString());
        localSendMsgModel.setReceiveAddressId(receiverAddressId);
        localSendMsgModel.setArriveName(receiverName.getText().toString());
        localSendMsgModel.setArriveAddress(receiverAddressText.getText().toString());
        localSendMsgModel.setLength(length);
        localSendMsgModel.setWidth(width);
        localSendMsgModel.setHeight(height);
        localSendMsgModel.setHeadType(type);
        localSendMsgModel.setInlandWarehouseId(inland_warehouse_id);
        localSendMsgModel.setName(title.getText().toString());
        localSendMsgModel.setReceiverName(receiverContact.getText().toString());
        localSendMsgModel.setReceiverPhone(receiverPhone.getText().toString());
        localSendMsgModel.setDetailAddress1(addressText.getText().toString());
        localSendMsgModel.setCrossType(crossType);
        localSendMsgModel.setOrderChecks(listItems);
        localSendMsgModel.setRemark(messageEdit.getText().toString());
        localSendMsgModel.setCountryCode(countryCode);
        localSendMsgModel.setCountryId(country_id);
        localSendMsgModel.setCategoryName1(cargoName);
        localSendMsgModel.setCategoryPosition(cargoPosition);
        localSendMsgModel.setQuotedAmount(quotedAmount);
        localSendMsgModel.setQuotedOriginFee(quoted_origin_fee);
        localSendMsgModel.setQuotedPaidFee(quoted_paid_fee);
        localSendMsgModel.setIsCheckedQuoted(isquoteChecked);

        // The JSON replaces any earlier draft under the same key.
        SpUtil.putString("LocalSendMsgModel", GsonUtils.toJson2(localSendMsgModel));
        Log.e("saveMsg: ", "存好了");
    }

    /**
     * Passes the current dimensions, category name and position so the item screen opens with the
     * previous choice.
     */
    public class ItemContract extends ActivityResultContract<Boolean, List<String>> {
        @Override
        public Intent createIntent(@NonNull Context context, Boolean input) {
            return ItemInformationListActivity.newIntent(SendActivity.this, length, width, height, cargoName, cargoPosition);
        }

        @Override
        public List<String> parseResult(int resultCode, @Nullable Intent intent) {
            // A missing result intent yields null, which the mLauncher1 callback treats as
            // cancelled.
            if (intent == null) {
                return null;
            }
            List<String> strings = new ArrayList<>();
            strings.add(intent.getStringExtra(PushMsgHelper.itemListKey));
            strings.add(intent.getStringExtra(PushMsgHelper.lengthKey));
            strings.add(intent.getStringExtra(PushMsgHelper.widthKey));
            strings.add(intent.getStringExtra(PushMsgHelper.heightKey));
            strings.add(intent.getStringExtra(PushMsgHelper.categoryNameKey));
            // A missing position defaults to 0, so index 5 of the list is never null.
            strings.add(String.valueOf(intent.getIntExtra(PushMsgHelper.categoryPositionKey, 0)));
            return strings;
        }
    }

    /**
     * createIntent reads addressType at launch time; the result is the JSON stored under
     * PushMsgHelper.addressKey.
     */
    public class AddressContract extends ActivityResultContract<Boolean, AddressDetailModel> {
        @Override
        public Intent createIntent(@NonNull Context context, Boolean input) {
            return AddressManagerActivity.createIntent(SendActivity.this, addressType, 0);
        }

        @Override
        public AddressDetailModel parseResult(int resultCode, @Nullable Intent intent) {
            // A missing intent yields null, which the mLauncher2 callback ignores.
            if (intent == null) {
                return null;
            }
            return GsonUtils.fromJson2(intent.getStringExtra(PushMsgHelper.addressKey), AddressDetailModel.class);
        }
    }

}
