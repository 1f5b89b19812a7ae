/*
 * Collects a country and a province/city/district choice into `address`. It returns the result as
 * JSON under `PushMsgHelper.addressExtraKey` with result code -1 (`RESULT_OK`). The intent extra
 * "type" sets `pickerType`. For 0, the country is fixed through `fillCountry(null)` and areas come
 * from the bundled "AddressLibrary_CN.json". Otherwise the country comes from
 * `CountryPickerActivity` (result 111), and its version selects the area file. The area is filled
 * in either by the `AddressPickerDialog` callback or by a search result (222). Leaving by the
 * title-bar back icon or the back key also returns `address`, but skips the checks that the
 * confirm button makes.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.activity.SearchAddressActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;

import app.ui.page.PushMsgHelper;
import entity.City;
import entity.District;
import entity.Province;
import listener.OnAddressPickedListener;
import listener.OnLinkageSelectedListener;
import parser.AddressDataParser.PickerConfigBuilder;
import picker.AddressPickerDialog;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.GsonUtils;

/**
 * 选择国家/区域的页面
 */
public class SelectAreaActivity extends BaseActivity implements View.OnClickListener, OnAddressPickedListener {
    public LinearLayout countryLayout;
    public TextView countryText;//选择国家部分
    public LinearLayout areaLayout;
    public TextView areaText;   //选择地区部分
    public Button confirmButton;
    public TitleBar titleBar;

    /**
     * The single result object. Every picker and result handler writes into it, and
     * `confirmSelection` serializes it.
     */
    public final AddressDetailModel address = new AddressDetailModel();
    /**
     * Holds the code of the last country applied, so that `onActivityResult` can tell whether the
     * country changed.
     */
    public String selectedCountryCode = "";
    /**
     * The version of the picked country. It builds the area data file name in `showAddressPicker`
     * when `pickerType` is not 0.
     */
    public String countryVersion = "";
    public int pickerType = 0; // 0: 中国内地, 1: 其他国家

    public static Intent createIntent(Context context, int type) {
        return new Intent(context, SelectAreaActivity.class).putExtra("type", type);
    }
    public static void confirmFromBack(SelectAreaActivity activity) {
        activity.confirmSelection();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Stored in a field because `onCreate` sets the title after `super.onCreate`. This
        // assignment must therefore have run by then, or `titleBar` is still null.
        titleBar = new TitleBar(this).setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmFromBack(SelectAreaActivity.this);
                    }
                }).setTitle("");
    }

    /**
     * A null country means the fixed default. The name and code are cleared, nation and id are set
     * to "86" and "1", and `supportCrossIds` is left unchanged. A real country copies all five
     * fields, including `supportCrossIds`.
     */
    public final void fillCountry(Country country) {
        if (country == null) {
            address.setCountryName("");
            address.setCountryCode("");
            address.setCountryNation("86");
            address.setCountryId("1");
            selectedCountryCode = "";
        } else {
            address.setCountryName(country.getCnCountryName());
            address.setCountryCode(country.getCountryCode());
            address.setCountryNation(country.getCountryNation());
            address.setCountryId(country.getId());
            address.setSupportCrossIds(country.getSupportCrossIds());
            selectedCountryCode = country.getCountryCode();
        }
    }

    /**
     * Returns whatever `address` currently holds, with no validation, and always closes the page.
     */
    public final void confirmSelection() {
        Intent intent = new Intent();
        intent.putExtra(PushMsgHelper.addressExtraKey, GsonUtils.toJson2(address));
        setResult(-1, intent);
        finish();
    }

    /**
     * A picker of type 0 always uses the bundled file. Any other type needs a country version
     * first and otherwise stops with a toast. Example: version "3" loads "country_3.json".
     */
    public void showAddressPicker() {//弹框选择地址
        final AddressPickerDialog dialog = new AddressPickerDialog(this);
        String fileName;
        if (pickerType == 0) {
            fileName = "AddressLibrary_CN.json";
        } else if (TextUtils.isEmpty(countryVersion)) {
            ToastUtils.show("");
            return;
        } else {
            fileName = "country_" + countryVersion + ".json";
        }
        PickerConfigBuilder builder = new PickerConfigBuilder();
        // Each level of the JSON is read with "value" as the code, "label" as the name and
        // "children" as the next level. `onAddressPicked` later stores the codes as ids.
        dialog.loadAddressData(fileName,0,builder.provinceCodeField("value").provinceNameField("label").provinceChildField("children").cityCodeField("value").cityNameField("label").cityChildField("children").districtCodeField("value")
                .districtNameField("label").build());
        dialog.setOnAddressPickedListener(this);
        // Rewrites the dialog title every time any of the three wheels changes, using each wheel's
        // formatting of its current item.
        dialog.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public final void onLinkageSelected(Object first, Object second, Object third) {
                dialog.getTitleView().setText(String.format("", dialog.getFirstWheelView().formatItem(first), dialog.getSecondWheelView().formatItem(second), dialog.getThirdWheelView().formatItem(third)));
            }
        });
        dialog.show();
    }

    /**
     * Copies the names and codes of all three levels. `provinceId` is the field that the confirm
     * button later checks.
     */
    @Override
    public void onAddressPicked(Province province, City city, District district){//选择地址
        areaText.setText(String.format("", province.getName(), city.getName(), district.getName()));
        address.setProvince(province.getName());
        address.setCity(city.getName());
        address.setArea(district.getName());
        address.setProvinceId(province.getCode());
        address.setCityId(city.getCode());
        address.setAreaId(district.getCode());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` (-1) results are handled. Both branches read extras from `data` without
        // a null check.
        if (resultCode == -1) {
            if (requestCode == 111) {
                //国家
                Country model = Country.fromJson(data.getStringExtra("country"));
                countryText.setText(model.getCnCountryName());
                countryVersion = model.getVersion();
                // 换了国家，之前选的地区不再适用
                if (!TextUtils.equals(model.getCountryCode(), selectedCountryCode)) {
                    areaText.setText("");
                    address.setProvinceId("");
                    address.setCityId("");
                    address.setAreaId("");
                }
                // A later result for the same country keeps the area that was already picked.
                fillCountry(model);
            } else if (requestCode == 222) {
                //地址
                SearchAddressModel model = GsonUtils.fromJson2(
                        data.getStringExtra("address"), SearchAddressModel.class);
                areaText.setText(String.format("", model.getProvinceName(), model.getCityName(), model.getAreaName()));
                address.setProvince(model.getProvinceName());
                address.setCity(model.getCityName());
                address.setArea(model.getAreaName());
                address.setProvinceId(model.getProvinceId());
                address.setCityId(model.getCityId());
                address.setAreaId(model.getAreaId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.country_layout) {
            CountryPickerActivity.start6(this, false);
        } else if (id == R.id.area_layout) {
            showAddressPicker();
        } else if (id == R.id.confirm_btn) {
            // Confirming requires a country id and then a province id. The default country from
            // `fillCountry(null)` satisfies the first check.
            if (TextUtils.isEmpty(address.getCountryId())) {
                ToastUtils.show("");
            } else if (TextUtils.isEmpty(address.getProvinceId())) {
                ToastUtils.show("");
            } else {
                confirmSelection();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countryLayout = findViewById(R.id.country_layout);
        countryText = findViewById(R.id.country_text);
        areaLayout = findViewById(R.id.area_layout);
        areaText = findViewById(R.id.area_text);
        confirmButton = findViewById(R.id.confirm_btn);
        pickerType = getIntent().getIntExtra("type", 0);
        // Type 0 locks the country row: it removes the row's drawables, disables it and applies
        // the default country. Any other type leaves the row clickable.
        if (pickerType == 0) {
            titleBar.setTitle("");
            countryText.setText("");
            countryText.setCompoundDrawables(null, null, null, null);
            countryLayout.setEnabled(false);
            fillCountry(null);
        } else {
            titleBar.setTitle("");
        }
        countryLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        Country.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is `KEYCODE_BACK`. Returning `true` after `confirmSelection` consumes the
        // key, so back always delivers the current `address` as the result.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        confirmSelection();
        return true;
    }

    /**
     * Opens the address search, scoped to the currently selected country code. For the fixed type
     * 0 that code is empty.
     */
    @Override
    public void onSearchAddress() {
        SearchAddressActivity.start(this, selectedCountryCode);
    }
}
