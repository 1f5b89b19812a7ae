/*
 * Collects a shipment's origin (either a picked area or a transit warehouse), its destination,
 * transport mode, box size, weight and dimensions, then asks the server for a fee and a
 * delivery-day range. Area picks go through SelectAreaContract, and pickupMode decides whether the
 * result fills the origin fields or the destination fields. A destination pick also rebuilds
 * transportOptions from the destination's supported ids and clears the chosen mode. Warehouses are
 * fetched for the current destination country, and the popup choice sets transitWarehouseId. Every
 * area pick clears that warehouse, so the commit handler validates all of this shared state before
 * requestFreight sends it.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.home.model.FrightCalculationModel;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;
import com.galsaren.edaycome.xpopup.SelectAddressPopup;

import app.api.ApiRequests;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import network.ProgressSubscriber;
import toast.ToastUtils;
import utils.DoubleClickUtils;
import utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import selector.AddressSelectorHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreightCalculationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on the first tap of the transport-type row and kept for later taps, so setTitle and
     * setData run only once, with the transportOptions list itself as data.
     */
    public OptionPicker optionPopup;

    public LinearLayout domesticLayout;
    public LinearLayout overseasLayout;

    public TextView warehouseNameView;
    public ConstraintLayout warehouseInfoLayout;
    public TextView receiverNameView;
    public TextView receiverPhoneView;

    public TextView emptyHintView;
    public TextView addressView;
    public TextView dayRangeView;
    /**
     * Registered in onCreate. SelectAreaContract ignores its Boolean input and reads pickupMode
     * when the intent is built, so pickupMode must be set before each launch, as onClick does.
     */
    public ActivityResultLauncher<Boolean> addressLauncher;

    public TextView originText;
    public TextView destText;
    public TextView transportTypeText;

    public EditText weightEdit;
    public EditText lengthEdit;
    public EditText widthEdit;
    public EditText heightEdit;

    public TextView feeView;

    public RadioGroup typeRadioGroup;
    public RadioButton domesticRadio;
    public RadioButton overseasRadio;

    public RadioGroup boxTypeRadioGroup;
    public RadioButton smallBoxRadio;
    public RadioButton mediumBoxRadio;
    public RadioButton largeBoxRadio;

    /**
     * Going by onClick, a tap on domesticLayout sets 0 and a tap on originLayout sets 1; the
     * result callback treats any non-zero value as a destination pick.
     */
    public int pickupMode = 0;  // 1.目的地地址选择  0.发货地地址选择
    /**
     * Decides which origin the commit check requires: 1 needs originProvinceId, 0 needs
     * transitWarehouseId.
     */
    public int originMode = 1;  //发货地址类型：1.发货地址 0.仓库地址
    /**
     * 1, 2 or 3 for the small, medium and large radio buttons; it starts at 1 and is sent
     * unchanged to the server.
     */
    public int boxType = 1;

    /**
     * 0 means no mode chosen yet, and commit refuses it. The picker sets 1 to 4, and a new
     * destination resets it to 0.
     */
    public int transportMode = 0;

    /**
     * Picker labels derived from the destination's supportCrossIds. The list is empty until a
     * destination with at least one known id is picked, and both the warehouse tap and the
     * transport tap stop while it is empty.
     */
    public List<String> transportOptions = new ArrayList<>();
    /**
     * Holds the id of the warehouse chosen in the popup. It is cleared after every area pick and
     * is sent to the server in both origin modes.
     */
    public String transitWarehouseId = "";
    public String originCityId;
    public String originProvinceId;
    public String originAreaId;

    public String destCountryId;
    public String destProvinceId;
    public String destCityId;
    public String destAreaId;

    /**
     * Comma-separated ids taken from the destination result; for example "1,3" yields two picker
     * labels.
     */
    public String supportCrossIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freight_calculation;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Any checked id other than the first radio counts as the warehouse origin. Switching modes
     * keeps the origin ids and the warehouse id already chosen; it only changes which one the
     * commit check requires and which row is visible.
     */
    private void onTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.type1RadioButton) {
            domesticRadio.setTextColor(getResources().getColor(R.color.sa_color_text_green));
            overseasRadio.setTextColor(getResources().getColor(R.color.sa_color_text_black));
            originMode = 1;
            domesticLayout.setVisibility(View.VISIBLE);
            overseasLayout.setVisibility(View.GONE);
        } else {
            domesticRadio.setTextColor(getResources().getColor(R.color.sa_color_text_black));
            overseasRadio.setTextColor(getResources().getColor(R.color.sa_color_text_green));
            originMode = 0;
            domesticLayout.setVisibility(View.GONE);
            overseasLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An id that matches none of the three buttons leaves boxType as it was.
     */
    private void onBoxTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.smallBoxRadioButton) {
            boxType = 1;
        } else if (checkedId == R.id.mediumSizeRadioButton) {
            boxType = 2;
        } else if (checkedId == R.id.largeSizeRadioButton) {
            boxType = 3;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this::onBackClick)
                .setTitle("运费计算");
    }


    /**
     * One handler for every registered row and the commit button, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.domesticLayout:
                // 0 makes the result callback fill the origin fields and the origin label.
                pickupMode = 0;
                addressLauncher.launch(true);
                break;
            case R.id.overseasLayout:
            case R.id.warehouseInfoLayout:
                // Ignores rapid repeat taps so that only one warehouse request and popup is opened
                // at a time.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The warehouse request is keyed by destCountryId. An empty option list means no
                // usable destination has been picked yet.
                if(transportOptions.size() == 0){
                    ToastUtils.show("请先选择目的地");
                    return;
                }
                requestWarehouses();
                break;
            case R.id.tv_address:
                // Copies receiver name, phone and address, one per line, from the warehouse card.
                copyToClipboard(receiverNameView.getText().toString() + "\n" + receiverPhoneView.getText().toString() + "\n" + addressView.getText().toString());
                break;
            case R.id.originLayout:
                // 1 makes the result callback fill the destination fields and rebuild the
                // transport options.
                pickupMode = 1;
                addressLauncher.launch(true);
                break;
            case R.id.transportTypeLayout:
                if(transportOptions.size() == 0){
                    ToastUtils.show("请先选择目的地");
                    return;
                }
                // The picker keeps the data it was given on creation; only the listener is
                // replaced on each tap.
                if (optionPopup == null){
                    optionPopup = new OptionPicker(this);
                    optionPopup.setTitle("寄件方式");
                    optionPopup.setData(transportOptions);
                }
                optionPopup.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        transportTypeText.setText(((OptionPicker)optionPopup).getWheelView().formatItem(position));

                        // Maps a label back to its id. Each label gets the same number as the
                        // supportCrossIds entry that produced it; for example "2" gives the label
                        // 海运, and picking it sets transportMode to 2. A label outside the four
                        // cases leaves transportMode unchanged.
                        switch (optionPopup.getWheelView().formatItem(position)){
                            case "空运":
                                transportMode = 1;
                                break;
                            case "陆运":
                                transportMode = 4;
                                break;
                            case "海运":
                                transportMode = 2;
                                break;
                            case "铁运":
                                transportMode = 3;
                                break;
                        }

                        ((OptionPicker)optionPopup).setDefaultPosition(position);
                    }
                });
                optionPopup.show();
                break;
            case R.id.commitButton:

                // Checks run in a fixed order: origin by mode, then destination country, transport
                // mode, weight and the three dimensions. The first missing value shows its hint
                // and no request is sent.
                if (originMode == 1){
                    if (TextUtils.isEmpty(originProvinceId)){
                        ToastUtils.show("请选择发货地");
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(transitWarehouseId)){
                        ToastUtils.show("请选择寄件中转仓");
                        return;
                    }
                }

                if (TextUtils.isEmpty(destCountryId)){
                    ToastUtils.show("请选择目的地");
                    return;
                }

                if (transportMode == 0){
                    ToastUtils.show("请选择运输方式");
                    return;
                }

                String weightText = weightEdit.getText().toString().trim();
                String lengthText = lengthEdit.getText().toString().trim();
                String widthText = widthEdit.getText().toString().trim();
                String heightText = heightEdit.getText().toString().trim();
                if (TextUtils.isEmpty(weightText)){
                    ToastUtils.show("请您填写实际重量");
                    return;
                }
                if (TextUtils.isEmpty(lengthText) || TextUtils.isEmpty(widthText) || TextUtils.isEmpty(heightText)){
                    ToastUtils.show("请您填写包裹尺寸");
                    return;
                }

                // Text that does not parse as a number stops the request with a hint.
                double weight = 0;
                double length = 0;
                double width = 0;
                double height = 0;
                // Each field is parsed in its own try block so that the hint names the field that
                // failed; for example width "12a" shows the size hint and stops before height is
                // parsed.
                try{
                    weight = Double.parseDouble(weightText);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    ToastUtils.show("请您填写实际重量");
                    return;
                }
                try{
                    length = Double.parseDouble(lengthText);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    ToastUtils.show("请您填写包裹尺寸");
                    return;
                }
                try{
                    width = Double.parseDouble(widthText);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    ToastUtils.show("请您填写包裹尺寸");
                    return;
                }
                try{
                    height = Double.parseDouble(heightText);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    ToastUtils.show("请您填写包裹尺寸");
                    return;
                }

                // The parsed values are passed on without range checks.
                requestFreight(weight, length, width, height);

                break;
        }
    }

    /**
     * Binds views, hides the warehouse card, then wires the click listeners, the address launcher
     * and the two radio-group listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        domesticLayout = findViewById(R.id.domesticLayout);
        originText = findViewById(R.id.originText);
        LinearLayout originLayout = findViewById(R.id.originLayout);
        destText = findViewById(R.id.destText);
        LinearLayout transportTypeLayout = findViewById(R.id.transportTypeLayout);

        overseasLayout = findViewById(R.id.overseasLayout);
        warehouseNameView = findViewById(R.id.warehouseNameView);
        warehouseInfoLayout = findViewById(R.id.warehouseInfoLayout);
        receiverNameView = findViewById(R.id.tv_name);

        emptyHintView = findViewById(R.id.emptyHintView);
        receiverPhoneView = findViewById(R.id.tv_phone);

        addressView = findViewById(R.id.tv_address);
        transportTypeText = findViewById(R.id.transportTypeText);

        weightEdit = findViewById(R.id.weightEdit);
        lengthEdit = findViewById(R.id.lengthEdit);
        widthEdit = findViewById(R.id.widthEdit);
        heightEdit = findViewById(R.id.heightEdit);

        feeView = findViewById(R.id.feeView);
        Button commitButton = findViewById(R.id.commitButton);

        typeRadioGroup = findViewById(R.id.typeRadioGroup);
        domesticRadio = findViewById(R.id.type1RadioButton);
        overseasRadio = findViewById(R.id.type2RadioButton);

        boxTypeRadioGroup = findViewById(R.id.boxTypeRadioGroup);
        smallBoxRadio = findViewById(R.id.smallBoxRadioButton);
        mediumBoxRadio = findViewById(R.id.mediumSizeRadioButton);
        largeBoxRadio = findViewById(R.id.largeSizeRadioButton);

        dayRangeView = findViewById(R.id.dayRangeView);

        // The card stays hidden until a warehouse is chosen in the popup.
        warehouseInfoLayout.setVisibility(View.GONE);

        //init listeners
        overseasLayout.setOnClickListener(this);
        warehouseInfoLayout.setOnClickListener(this);
        domesticLayout.setOnClickListener(this);
        originLayout.setOnClickListener(this);
        transportTypeLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        //init launcher
        addressLauncher = registerForActivityResult(new SelectAreaContract(), new ActivityResultCallback<AddressDetailModel>() {
            @Override
            public void onActivityResult(AddressDetailModel result) {
                // A cancelled pick (null) or a result without a province leaves all state
                // untouched, including the chosen warehouse.
                if (result == null || TextUtils.isEmpty(result.getProvinceId())){
                    return;
                }
                if(pickupMode != 0 ){
                    //目的地
                    destCountryId = result.getCountryId();
                    destProvinceId = result.getProvinceId();
                    destCityId = result.getCityId();
                    destAreaId = result.getAreaId();
                    supportCrossIds = result.getSupportCrossIds();
                    // A new destination discards the previous mode and options. Unknown ids are
                    // skipped; for example "2,4" yields the labels for 2 and 4 in that order.
                    transportOptions.clear();
                    transportMode = 0;
                    transportTypeText.setText("");
                    List<String> idList = Arrays.asList(supportCrossIds.split(","));
                    for (int i = 0; i < idList.size(); i++) {
                        switch (idList.get(i)){
                            case "1":
                                transportOptions.add("空运");
                                break;
                            case "2":
                                transportOptions.add("海运");
                                break;
                            case "3":
                                transportOptions.add("铁运");
                                break;
                            case "4":
                                transportOptions.add("陆运");
                                break;
                        }
                    }

                    // The label is built from the parts present: province alone when there is no
                    // city, province-city when there is no area, otherwise all three joined by
                    // dashes.
                    if (TextUtils.isEmpty(result.getCity())) {
                        destText.setText(result.getProvince());
                    } else if (TextUtils.isEmpty(result.getArea())) {
                        destText.setText(String.format("%s-%s", result.getProvince(), result.getCity()));
                    } else {
                        destText.setText(String.format("%s-%s-%s", result.getProvince(), result.getCity(), result.getArea()));
                    }
                }else {
                    //发货地
                    originText.setText(String.format("%s-%s", result.getProvince(), result.getCity()));
                    originProvinceId = result.getProvinceId();
                    originCityId = result.getCityId();
                    originAreaId = result.getAreaId();
                }
                // Runs for origin and destination picks alike, so a warehouse must be chosen again
                // after any area change.
                warehouseInfoLayout.setVisibility(View.GONE);
                transitWarehouseId = "";
            }
        });
        typeRadioGroup.setOnCheckedChangeListener(this::onTypeChanged);
        boxTypeRadioGroup.setOnCheckedChangeListener(this::onBoxTypeChanged);
    }

    /**
     * Shows the loading popup, fetches warehouses for destCountryId, and on success opens a
     * selection popup. A choice shows the card, fills it and stores the warehouse id that commit
     * checks in warehouse mode.
     */
    public final void requestWarehouses() {
        loadingPopup.show();
        ProgressSubscriber<WarehouseListModel> subscriber = new ProgressSubscriber<WarehouseListModel>(this) {
            @Override
            public void onNext(WarehouseListModel model) {
                // Both onNext and onError dismiss the loading popup before any other work.
                loadingPopup.dismiss();
                new XPopup
                        .Builder(FreightCalculationActivity.this)
                        .asCustom(new SelectAddressPopup(FreightCalculationActivity.this, "选择仓库地址", model.getWarehouseBeanList(), new AddressSelectorHost.AddressSelectListener() {
                            @Override
                            public void onWarehouseSelected(WarehouseListModel.WarehouseBeanListBean buyerAddressBean) {
                                warehouseInfoLayout.setVisibility(View.VISIBLE);
                                emptyHintView.setVisibility(View.GONE);

                                receiverNameView.setText(buyerAddressBean.getReceiverName());
                                warehouseNameView.setText(buyerAddressBean.getName());
                                receiverPhoneView.setText(buyerAddressBean.getReceiverPhone());
                                addressView.setText(buyerAddressBean.getDetailAddress1());

                                transitWarehouseId = buyerAddressBean.getId();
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

        // The subscriber is registered with addSubscription before the request is subscribed.
        addSubscription(subscriber);
        ApiRequests.getWarehouse(destCountryId).subscribe(subscriber);
    }

    /**
     * Bridges the launcher to SelectAreaActivity. The Boolean input is unused, and the mode passed
     * on is whatever pickupMode holds at launch time.
     */
    public class SelectAreaContract extends ActivityResultContract<Boolean, AddressDetailModel> {

        @Override
        public Intent createIntent(@NonNull Context context, Boolean enable) {
            return SelectAreaActivity.createIntent(FreightCalculationActivity.this, pickupMode);
        }

        @Override
        public AddressDetailModel parseResult(int resultCode, @Nullable Intent intent) {
            // A null intent becomes a null result, which the callback ignores.
            if (intent == null) {
                return null;
            }
            // resultCode is not checked; any returned intent is parsed as JSON from the
            // PushMsgHelper.KEY_DATA extra into an AddressDetailModel.
            String data = intent.getStringExtra(PushMsgHelper.KEY_DATA);
            return GsonUtils.fromJson2(data, AddressDetailModel.class);
        }
    }

    /**
     * Sends every piece of collected state, including the origin area ids and the warehouse id
     * together, with originMode alongside them. On success it shows the fee through
     * BaseApp.priceFormat and the day range as min~max.
     */
    public final void requestFreight(double weight, double length, double width, double height) {
        loadingPopup.show();
        ProgressSubscriber<FrightCalculationModel> subscriber = new ProgressSubscriber<FrightCalculationModel>(this) {
            @Override
            public void onNext(FrightCalculationModel model) {
                loadingPopup.dismiss();
                feeView.setText(BaseApp.priceFormat.format(model.getFee().doubleValue()));
                // intValue drops any fraction, so days of 3.0 and 7.0 are shown as "3~7".
                dayRangeView.setText(String.format("%s~%s", model.getMinDay().intValue(), model.getMaxDay().intValue()));
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };

        addSubscription(subscriber);
        ApiRequests.calculateFreightByPlan(originMode,
                        boxType,
                        originProvinceId,
                        originCityId,
                        originAreaId,
                        destProvinceId,
                        destCityId,
                        destAreaId,
                        destCountryId, transportMode, weight, length, width, height, transitWarehouseId)
                .subscribe(subscriber);
    }

    /**
     * Puts the text on the clipboard as a plain-text clip with a null label, then shows the copied
     * toast.
     */
    public final void copyToClipboard(String text) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建剪贴板数据对象
        ClipData clip = ClipData.newPlainText(null, text);

        // 将数据对象添加到剪贴板
        clipboard.setPrimaryClip(clip);

        if (clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            item.getText();
        }
        ToastUtils.show("复制成功");
    }
}
