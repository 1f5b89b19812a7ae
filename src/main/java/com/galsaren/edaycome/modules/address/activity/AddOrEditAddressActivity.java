/*
 * Activity that creates or edits one shipping address and saves it through the API. Every input
 * path writes into the shared addressDetail model. These paths are the country picker result, the
 * region wheel dialog, the address search result, the default toggle and the business-type tabs.
 * onCreate decides between add and edit mode from the "data" extra. It then reads the "type",
 * "from" and "countryCode" extras, which choose sender or recipient, whether the business-type
 * tabs show, and whether the country is locked. The country code and version chosen here later
 * decide which region file the picker loads and what the search is scoped to.
 */
package com.galsaren.edaycome.modules.address.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.api.ApiRequests;
import app.binding.ComposeFormBinding;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.R;

import picker.AddressPickerDialog;
import listener.OnAddressPickedListener;

import entity.City;
import entity.District;
import entity.Province;

import parser.AddressDataParser;

import response.ApiResponse;
import network.ProgressSubscriber;
import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.function.Consumer;

import utils.CountryDataDownloader;
import utils.GsonUtils;

public class AddOrEditAddressActivity extends BaseActivity<ComposeFormBinding> implements View.OnClickListener, OnAddressPickedListener {
    /**
     * Single source of truth for the save request; pickers and the save handler write into it, and
     * submitAddress sends it whole.
     */
    public AddressDetailModel addressDetail;
    public TextView nameLabel;
    public EditText nameInput;
    public EditText phoneInput;
    public TextView nationCodeView;
    public LinearLayout countryLayout;
    public TextView countryNameView;
    public LinearLayout areaLayout;
    public TextView regionView;
    public EditText detailInput;
    public EditText postCodeInput;
    public TextView defaultCheckView;
    public AppCompatButton saveButton;
    // 地址类型    地址类型（0：国内 1：国外）
    public int addressType = 0;
    // 地址方向（0：寄件 1：收件）
    public int actionType;
    /**
     * Used by showAddressPicker to build "country_<version>.json"; while empty, a non-domestic
     * address cannot open the region picker.
     */
    public String countryVersion = "";
    //是否设为默认设置
    public boolean defaultChecked = true;
    // 搜索地址时使用的国家编码
    public String countryCode = "";
    public TitleBar titleBar;
    /**
     * -1 when the launcher sent no "from" extra; only then does a new recipient address show the
     * business-type container.
     */
    public int fromSource;
    /**
     * Non-empty means the country is locked: the country row stops opening the picker and saving
     * requires a matching country code.
     */
    public String presetCountryCode="";
    // 地址类型 （0：小包 1：集运拼柜）
    public int bizType = -1;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The address travels as JSON under "data"; onCreate treats a model that parses to null as a
     * new address.
     */
    public static void start(Context context, AddressDetailModel addr, int type, int from) {
        Intent intent = new Intent(context, AddOrEditAddressActivity.class);
        intent.putExtra("data", GsonUtils.toJson2(addr)); //json 格式化
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Same as start plus a "countryCode" extra, which onCreate stores as presetCountryCode and
     * uses to force business type 1.
     */
    public static void startWithCountry(Context context, AddressDetailModel addr, int type, String countryCode, int from) {
        Intent intent = new Intent(context, AddOrEditAddressActivity.class);
        intent.putExtra("data", GsonUtils.toJson2(addr)); //json 格式化
        intent.putExtra("type", type);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    /**
     * titleBar is only assigned here, so this must have run before onCreate's body or
     * fillFromDetail set a title on it.
     */
    @Override
    public void initViews() {
        super.initViews();
        AddOrEditAddressActivity activity = this;
        titleBar = new TitleBar(this);
        titleBar
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(view -> {
                    activity.onBackClick(view);
                });

    }

    /**
     * Copies a country into addressDetail and countryCode only; callers update the country and
     * nation views and countryVersion themselves. A null country falls back to China defaults with
     * an empty version.
     */
    public final void fillCountry(Country country) {
        if (country == null) {
            addressDetail.setCountryName("中国");
            addressDetail.setCountryCode("CN");
            addressDetail.setCountryNation("86");
            addressDetail.setCountryId("1");
            addressDetail.setVersion("");
            countryCode = "CN";
        } else {
            addressDetail.setCountryName(country.getCnCountryName());
            addressDetail.setCountryCode(country.getCountryCode());
            addressDetail.setCountryNation(country.getCountryNation());
            addressDetail.setCountryId(country.getId());
            this.countryCode = country.getCountryCode();
            addressDetail.setVersion(country.getVersion());
        }
    }

    /**
     * On success the server message is shown and the screen closes. On failure only the popup is
     * dismissed before the base error handling, so the user stays on the form and can retry.
     */
    public final void submitAddress() {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> apiResp) {
                loadingPopup.dismiss();
                ToastUtils.show(apiResp.getRespMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.saveAddress((addressDetail))
                .subscribe(subscriber);
    }

    // 地址类型 （0：小包 1：集运拼柜）
    public final void updateBizTypeViews(int newBizType){
        if (bizType==newBizType)
        {
            return;
        }
       addressDetail.setAddrBizType(newBizType);
        //地址类型 （0：小包 1：集运拼柜）
        bizType=newBizType;
       if(newBizType==0){
           binding.ivNewImageView1.setImageResource(R.mipmap.tag_selected);
           binding.ivNewImageView2.setImageResource(R.mipmap.tag_unselected);

           binding.tvNewTextView.setTextColor(ContextCompat.getColor(this, R.color.black535353));
           SpannableString formatted =new SpannableString("小包寄件");
           StyleSpan span;
           span = new StyleSpan(Typeface.BOLD);
           formatted.setSpan(span,0 , 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
           binding.tvNewTextView.setText(formatted);

           binding.tvNewTextView1.setTextColor(ContextCompat.getColor(this, R.color.black909399));
           SpannableString formatted2 =new SpannableString("集运拼柜");
           StyleSpan span2;
           span2 = new StyleSpan(Typeface.NORMAL);
           formatted2.setSpan(span2,0 , 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
           binding.tvNewTextView1.setText(formatted2);
           binding.vNewView11.setVisibility(View.VISIBLE);
           binding.llNewLinearLayout1.setVisibility(View.VISIBLE);
       }
       else {
           binding.ivNewImageView1.setImageResource(R.mipmap.tag_unselected);
           binding.ivNewImageView2.setImageResource(R.mipmap.tag_selected);

           binding.tvNewTextView.setTextColor(ContextCompat.getColor(this, R.color.black909399));
           SpannableString formatted =new SpannableString("小包寄件");
           StyleSpan span;
           span = new StyleSpan(Typeface.NORMAL);
           formatted.setSpan(span,0 , 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
           binding.tvNewTextView.setText(formatted);

           binding.tvNewTextView1.setTextColor(ContextCompat.getColor(this, R.color.black535353));
           SpannableString formatted2 =new SpannableString("集运拼柜");
           StyleSpan span2;
           span2 = new StyleSpan(Typeface.BOLD);
           formatted2.setSpan(span2,0 , 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
           binding.tvNewTextView1.setText(formatted2);
           binding.vNewView11.setVisibility(View.GONE);
           binding.llNewLinearLayout1.setVisibility(View.GONE);

      }
    }

    /**
     * Fetches the full country list (null filter) and applies the entry whose code equals
     * presetCountryCode. If nothing matches, the country set earlier by fillCountry(null) stays.
     */
    public final void loadCountryByCode() {
        loadingPopup.show();
        ProgressSubscriber<List<Country>> subscriber = new ProgressSubscriber<List<Country>>(this) {
            @Override
            public void onNext(List<Country> phoneNationList) {
                loadingPopup.dismiss();
                phoneNationList.forEach(new Consumer<Country>() {
                    @Override
                    public void accept(Country country) {
                        // Postcode, area and detail are cleared on a match because they belonged
                        // to the previously set country.
                        if(presetCountryCode.equals(country.getCountryCode())){
                            countryNameView.setText(country.getCnCountryName());
                            countryVersion=country.getVersion();
                            nationCodeView.setText(String.format("+%s",country.getCountryNation()));
                            fillCountry(country);
                            addressDetail.setPostCode("");
                            postCodeInput.setText("");
                            addressDetail.setArea("");
                            addressDetail.setAreaId("");
                            regionView.setText("");
                            addressDetail.setAddrDetail("");
                            detailInput.setText("");
                        }

                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.getCountryList(null)
                .subscribe(subscriber);
    }

    /**
     * Asks the server for postcodes of the chosen region and puts the first one into the postcode
     * field.
     */
    public final void loadPostCodes(String countryCode, String provinceName, String cityName, String areaName) {
        loadingPopup.show();
        ProgressSubscriber<List<String>> subscriber = new ProgressSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> phoneNationList) {
                loadingPopup.dismiss();

                // Only the view is filled; the model receives the value when the save handler
                // copies the field text. A null or empty list leaves the field blank, as
                // onAddressPicked cleared it.
                if (phoneNationList != null && phoneNationList.size() > 0) {
                    postCodeInput.setText(String.valueOf(phoneNationList.get(0)));
                }

            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getContainerNames(countryCode, provinceName, cityName, areaName)
                .subscribe(subscriber);
    }

    @Override
    public ComposeFormBinding createBinding() {
        return ComposeFormBinding.inflate(getLayoutInflater());
    }

    /**
     * 地区选择
     */
    @Override
    public void onAddressPicked(Province province, City city, District county) {
        regionView.setText(String.format("%s-%s-%s", province.getName(), city.getName(), county.getName()));

        addressDetail.setProvince(province.getName());
        addressDetail.setCity(city.getName());
        addressDetail.setArea(county.getName());
        addressDetail.setAreaId(county.getCode());
        addressDetail.setPostCode("");
        addressDetail.setAddrDetail("");
        detailInput.setText("");
        postCodeInput.setText("");
        loadPostCodes(addressDetail.getCountryCode(),
                addressDetail.getProvince(),
                addressDetail.getCity(),
                addressDetail.getArea());

    }

    /**
     * 回调返回结果
     * requestCode  请求码
     * resultCode  返回码
     * data   返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 选择国家
            if (requestCode == 111) {
                // Applies the picked country and clears postcode, area and detail, mirroring
                // loadCountryByCode.
                Country pickedCountry = Country.fromJson(data.getStringExtra("country"));
                countryNameView.setText(pickedCountry.getCnCountryName());
                countryVersion=pickedCountry.getVersion();
                nationCodeView.setText(String.format("+%s",pickedCountry.getCountryNation()));
                fillCountry(pickedCountry);
                addressDetail.setPostCode("");
                postCodeInput.setText("");
                addressDetail.setArea("");
                addressDetail.setAreaId("");
                regionView.setText("");
                addressDetail.setAddrDetail("");
                detailInput.setText("");
            }
            // 搜索地址
            else if (requestCode == 222) {
                String keyword = data.getStringExtra("key");
                SearchAddressModel searchAddr = GsonUtils.fromJson2(data.getStringExtra("address"), SearchAddressModel.class);
                regionView.setText(String.format("%s-%s-%s", searchAddr.getProvinceName(), searchAddr.getCityName(), searchAddr.getAreaName()));
                addressDetail.setProvince(searchAddr.getProvinceName());
                addressDetail.setCity(searchAddr.getCityName());
                addressDetail.setArea(searchAddr.getAreaName());
                addressDetail.setAreaId(searchAddr.getAreaId());
                addressDetail.setPostCode("");
                postCodeInput.setText("");
                addressDetail.setAddrDetail("");
                detailInput.setText("");
                String postCode = searchAddr.getAreaPostCode();
                if (!TextUtils.isEmpty(postCode)) {
                    // Splits on a comma plus optional spaces. For example, "100000, 100001" with
                    // keyword "100001" selects the second code; with keyword "200000" nothing
                    // matches and the first code is used.
                    String[] addPostCodes = postCode.split(",\\s*");
                    if (addPostCodes.length > 0) {
                        // 判断搜索的 poCode 是否在推荐的集合中
                        for (String addPostCode : addPostCodes) {
                            if (addPostCode.equals(keyword)) {
                                addressDetail.setPostCode(addPostCode);
                                postCodeInput.setText(addPostCode);
                                break;
                            }
                        }
                        // 如果不在推荐的集合中，设置第一个推荐的 poCode
                        if (addressDetail.getPostCode().equals("")) {
                            addressDetail.setPostCode(addPostCodes[0]);
                            postCodeInput.setText(addPostCodes[0]);
                        }
                    }
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Missing "from" and "type" extras default to -1, which the branches below treat like the
     * non-zero cases.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent getIntent = getIntent();
        fromSource = getIntent.getIntExtra("from", -1);
        actionType = getIntent.getIntExtra("type", -1);
        nameLabel = findViewById(R.id.tv_name);
        nameInput = findViewById(R.id.et_name);
        nationCodeView = findViewById(R.id.tv_country_nation);
        phoneInput = findViewById(R.id.et_phone);
        countryLayout = findViewById(R.id.lv_country);
        countryNameView = findViewById(R.id.tv_country);
        areaLayout = findViewById(R.id.lv_area);
        regionView = findViewById(R.id.tv_area);
        detailInput = findViewById(R.id.et_address);
        postCodeInput = findViewById(R.id.et_post_code);

        defaultCheckView = findViewById(R.id.tv_default_address);
        saveButton = findViewById(R.id.save_address);
        addressDetail = GsonUtils.fromJson2(getIntent().getStringExtra("data"), AddressDetailModel.class); //json 格式化
        // No parsable model means add mode: start from a blank model marked default, with the
        // China country values.
        if (addressDetail == null) {
            addressDetail = new AddressDetailModel();
            addressDetail.setAddrType(addressType);
            addressDetail.setDefault(1);//默认选中
            fillCountry(null);
            // Type 0 is a sender address: domestic only, so the country row and business-type
            // container are hidden.
            if (actionType == 0) {
                //寄件人
                nameLabel.setText(getString(R.string.mine_send_from));
                nameInput.setHint("请输入寄件人姓名");
                countryLayout.setVisibility(View.GONE);
                addressType = 0;
                titleBar.setTitle(getString(R.string.mine_add_send_from));
                countryCode = "CN";
                binding.container.setVisibility( View.GONE);
            } else {
                //收货人
                nameLabel.setText(getString(R.string.mine_send_to));
                nameInput.setHint("请输入收件人姓名");
                countryLayout.setVisibility(View.VISIBLE);
                addressType = 1;
                titleBar.setTitle(getString(R.string.mine_add_send_to));
                binding.container.setVisibility(fromSource==-1?View.VISIBLE:View.GONE);
                // Selects the first tab for new recipient addresses; this passes the guard because
                // bizType is still -1.
                updateBizTypeViews(0);
            }
            // Set again because addressType was only decided in the branch above; the first
            // setAddrType used the old value.
            addressDetail.setAddrType(addressType);
            // 添加地址
            if(getIntent.hasExtra("countryCode"))
            {
                presetCountryCode=getIntent.getStringExtra("countryCode");
                // A preset country forces business type 1 and hides the extra rows directly,
                // without going through updateBizTypeViews.
                loadCountryByCode();
                addressDetail.setAddrBizType(1); //集运拼柜
                binding.vNewView11.setVisibility(View.GONE);
                binding.llNewLinearLayout1.setVisibility(View.GONE);
            }
        } else {
            // 编辑地址
            fillFromDetail();

            binding.container.setVisibility( View.GONE);
            // Only type 1 restyles the tabs; other stored types leave bizType at -1.
            if(addressDetail.getAddrBizType()==1) {
                updateBizTypeViews(1);
            }
            if(getIntent.hasExtra("countryCode"))
            {
                presetCountryCode=getIntent.getStringExtra("countryCode");
                addressDetail.setAddrBizType(1); //集运拼柜
                binding.vNewView11.setVisibility(View.GONE);
                binding.llNewLinearLayout1.setVisibility(View.GONE);
            }

        }


        countryLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        defaultCheckView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Both the icon and the label of each tab select that tab.
        binding.ivNewImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBizTypeViews(0);
            }
        });
        binding.tvNewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBizTypeViews(0);
            }
        });
        binding.ivNewImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBizTypeViews(1);
            }
        });
        binding.tvNewTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBizTypeViews(1);
            }
        });

    }

    @Override
    public void onDestroy() {
        Country.destroy();
        super.onDestroy();
    }

    /**
     * Domestic addresses read the bundled China library. Other addresses need a country version
     * first; for example, version "3" loads "country_3.json".
     */
    public void showAddressPicker() {
        final AddressPickerDialog picker = new AddressPickerDialog(this);
        String fileName = "";
        if (addressType == 0) {
             fileName =  "AddressLibrary_CN.json";
        } else {
             if(TextUtils.isEmpty(countryVersion)){
                 ToastUtils.show("请选择国家");
                 return;
             }
             fileName =   "country_"+countryVersion+".json";
        }
        // The parser is told that codes sit under "value", names under "label" and nested levels
        // under "children" at every level.
        picker.loadAddressData(fileName,
                0,
                new AddressDataParser.PickerConfigBuilder()
                        .provinceCodeField("value")
                        .provinceNameField("label")
                        .provinceChildField("children")
                        .cityCodeField("value")
                        .cityNameField("label")
                        .cityChildField("children")
                        .districtCodeField("value")
                        .districtNameField("label")
                        .build());
        picker.setOnAddressPickedListener(this);
        // Keeps the dialog title showing the three names currently under the wheels as they
        // scroll.
        picker.getWheelLayout().setOnLinkageSelectedListener((province, city, county) -> {
            picker.getTitleView().setText(String.format("%s%s%s", picker.getFirstWheelView().formatItem(province), picker.getSecondWheelView().formatItem(city), picker.getThirdWheelView().formatItem(county)));
        });
        picker.getCancelView().setOnClickListener(v -> {
            picker.dismiss();
        });
        picker.show();
    }


    @Override
    public void onSearchAddress() {
        // The search is limited to the current countryCode, so it follows the last country chosen.
        SearchAddressActivity.start(this, this.countryCode);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void fillFromDetail() {
        Drawable drawable;
        addressType = addressDetail.getAddrType();
        if (addressDetail.getAddrType() == 0) {
            titleBar.setTitle(getString(R.string.mine_edit_send_from));
            // 寄件人
            nameLabel.setText(getString(R.string.mine_send_from));
            this.countryCode = "CN";
        } else {
            titleBar.setTitle(getString(R.string.mine_edit_send_to));
            countryLayout.setVisibility(View.VISIBLE);
            this.countryVersion=addressDetail.getVersion();
            this.countryCode = addressDetail.getCountryCode();
            countryNameView.setText(addressDetail.getCountryName());
            // 收货人
            nameLabel.setText(getString(R.string.mine_send_to));
            String cachedVersion = BaseApp.getInstance().getCountryVersion(this.countryCode);
            // 版本不一致重新下载
            if (cachedVersion == null || !cachedVersion.equals(this.countryVersion)) {
                CountryDataDownloader.getInstance().downloadCountryJson(this, addressDetail.getAddressLibrary(), addressDetail.getCountryCode(), addressDetail.getVersion());
            }
        }
        nameInput.setText(addressDetail.getRealName());
        phoneInput.setText(addressDetail.getPhone());
        nationCodeView.setText(String.format("+%s",addressDetail.getCountryNation()));
        // Business type 1 addresses do not show the province-city-area text.
        if(addressDetail.getAddrBizType()!=1) //地址类型 （0：小包 1：集运拼柜）
        {
            regionView.setText(String.format("%s-%s-%s", addressDetail.getProvince(), addressDetail.getCity(), addressDetail.getArea()));

        }
        detailInput.setText(addressDetail.getAddrDetail());
        postCodeInput.setText(addressDetail.getPostCode());
        defaultChecked = addressDetail.isDefault() == 1;
        if (addressDetail.isDefault() == 1) {
            drawable = getResources().getDrawable(R.mipmap.ic_defaut_selected);
            //设置 checked
        } else {
            //设置空心的
            drawable = getResources().getDrawable(R.mipmap.ic_defaut_unselected);
        }
        // setCompoundDrawables draws nothing useful without bounds, so the intrinsic minimum size
        // is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        defaultCheckView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View view) {
        Drawable drawable;
        switch (view.getId()) {
            //切换国家
            case R.id.lv_country:
                // With a preset country the row does nothing, which keeps the locked country from
                // being changed.
                if(TextUtils.isEmpty(presetCountryCode)){
                    CountryPickerActivity.start6(this, false);
                }
                break;
            //切换地区
            case R.id.lv_area:
                showAddressPicker();
                break;
            //是否默认
            case R.id.tv_default_address:
                defaultChecked = !defaultChecked;
                if (defaultChecked) {
                    drawable = getResources().getDrawable(R.mipmap.ic_defaut_selected);
                    //设置 checked
                } else {
                    //设置空心的
                    drawable = getResources().getDrawable(R.mipmap.ic_defaut_unselected);
                }
                // The model flag is updated together with the icon so the saved value matches what
                // is shown.
                addressDetail.setDefault(defaultChecked ? 1 : 0);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                defaultCheckView.setCompoundDrawables(drawable, null, null, null);
                break;
            //保存地址
            case R.id.save_address:
                // A preset country must match the address country ignoring case, so preset "us"
                // accepts "US". Otherwise saving stops with a prompt.
                if(!TextUtils.isEmpty(presetCountryCode) && !addressDetail.getCountryCode().equalsIgnoreCase(presetCountryCode)){
                    ToastUtils.show("请添加集运国家地址");
                    return;
                }
                // Typed text only reaches the model here, immediately before submission, so edits
                // made before this point are not in addressDetail yet.
                addressDetail.setRealName(nameInput.getText().toString());
                addressDetail.setPhone(phoneInput.getText().toString());
                addressDetail.setAddrDetail(detailInput.getText().toString());
                addressDetail.setPostCode(postCodeInput.getText().toString());
                submitAddress();
                break;
        }
    }

}
