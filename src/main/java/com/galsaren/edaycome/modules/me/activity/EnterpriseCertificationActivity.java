/*
 * Shows the signed-in user's company certification state and, when allowed, a form to apply for
 * it. onCreate binds the views and asks the server for the status. A status of 4 shows the form,
 * and any other value shows a status panel. The form collects four things: text fields, a region
 * (from the wheel picker or the search screen), a detail address, and a license photo. The photo
 * is uploaded on its own before submission. Clicking submit checks every value, joins the region
 * and the detail into one address, and posts it all. A successful post closes the screen.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.api.ApiRequests;
import app.ui.titlebar.TitleBar;
import com.bumptech.glide.Glide;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.activity.SearchAddressActivity;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;
import com.galsaren.edaycome.modules.me.model.CompanyStatusModel;
import com.galsaren.edaycome.modules.me.model.ImageListModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import response.ApiResponse;
import network.ProgressSubscriber;
import utils.DoubleClickUtils;
import utils.GsonUtils;
import toast.ToastUtils;
import selector.PictureSelectorHelper;

import picker.AddressPickerDialog;
import listener.OnAddressPickedListener;
import listener.OnLinkageSelectedListener;
import entity.City;
import entity.District;
import entity.Province;
import parser.AddressDataParser;

import java.util.List;

/**
 * 企业认证
 */
public class EnterpriseCertificationActivity extends BaseActivity implements View.OnClickListener, OnAddressPickedListener {

    /**
     * Input for the company header/name. It is read and trimmed only when submit is clicked.
     */
    public EditText companyNameInput;//公司抬头名
    public EditText legalPersonInput;//法人姓名
    public EditText creditCodeInput;//公司统一信用代码
    /**
     * Shows the chosen region as "province-city-district". Tapping it opens the address picker.
     */
    public TextView addressText;
    public EditText detailAddressInput;//详细地址
    public ImageView licenseImage;
    public AppCompatButton submitButton;
    public LinearLayout statusLayout;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView reasonText;
    public TextView companyNameText;
    public AppCompatButton reapplyButton;
    public LinearLayout formLayout;
    /**
     * Server path returned by uploadLicenseImage, not the local file path. It stays empty until an
     * upload succeeds, and submit refuses to proceed while it is empty.
     */
    public String licensePath = "";
    /**
     * Built only at submit time as regionAddress followed by the trimmed detail text.
     */
    public String fullAddress = "";
    /**
     * Province, city and district names joined with no separator. Either the picker callback or
     * the search result sets it, and the later one wins.
     */
    public String regionAddress = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_certification;
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this).setLeftIcon(R.mipmap.back).setLeftClickListener(view -> finish()).setTitle("企业认证");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formLayout = findViewById(R.id.form_layout);
        companyNameInput = findViewById(R.id.enterprise_company_name_et);
        legalPersonInput = findViewById(R.id.enterprise_legal_person_et);
        creditCodeInput = findViewById(R.id.enterprise_credit_code_et);
        addressText = findViewById(R.id.enterprise_address_text);
        detailAddressInput = findViewById(R.id.enterprise_address_detail_et);
        licenseImage = findViewById(R.id.enterprise_license_image);
        submitButton = findViewById(R.id.enterprise_submit_btn);
        statusLayout = findViewById(R.id.status_layout);
        statusIcon = findViewById(R.id.status_icon);
        statusText = findViewById(R.id.status_text);
        reasonText = findViewById(R.id.reason_text);
        companyNameText = findViewById(R.id.localCompanyName);
        reapplyButton = findViewById(R.id.re_brand_btn);
        // The status request starts before the user name below is filled in. Its callback only
        // toggles the status and form views, so this order does not matter.
        loadCompanyStatus();
        UserModel userModel = BaseApp.getInstance().getUserModel();
        if (userModel != null) {
            companyNameText.setText(userModel.getCompanyName());
        }
        addressText.setOnClickListener(this);
        licenseImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        reapplyButton.setOnClickListener(this);
    }


    /**
     * Fetches the certification status and picks the visible panel. 4 shows the form. 1 (pending),
     * 2 (failed) and 0 (certified) each set the icon and text. Only 2 shows the refusal reason and
     * the reapply button. Any other value shows the status panel with its views left as the layout
     * defines them.
     */
    public final void loadCompanyStatus() {
        ProgressSubscriber<CompanyStatusModel> subscriber = new ProgressSubscriber<CompanyStatusModel>(this) {
            @Override
            public void onNext(CompanyStatusModel companyStatusModel) {
                if (companyStatusModel.getStatus().intValue() == 4) {
                    formLayout.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.GONE);
                } else {
                    formLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                }
                switch (companyStatusModel.getStatus().intValue()) {
                    case 1: // 待审核
                        statusIcon.setImageResource(R.drawable.design_review_icon);
                        statusText.setText("待审核");
                        reasonText.setVisibility(View.GONE);
                        reapplyButton.setVisibility(View.GONE);
                        break;
                    case 2: // 审核失败
                        statusIcon.setImageResource(R.drawable.design_review_fail_icon);
                        statusText.setText("审核失败");
                        reasonText.setVisibility(View.VISIBLE);
                        reasonText.setText(companyStatusModel.getRefuseReason());
                        reapplyButton.setVisibility(View.VISIBLE);
                        reapplyButton.setText("重新认证");
                        break;
                    case 0: // 已认证
                        statusIcon.setImageResource(R.drawable.authorize_successful_icon);
                        statusText.setText("已认证");
                        reasonText.setVisibility(View.GONE);
                        reapplyButton.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Registering the subscriber with the base activity lets it be tracked along with the
        // screen's other requests.
        addSubscription(subscriber);
        ApiRequests.getCompanyStatus().subscribe(subscriber);
    }


    /**
     * 提交企业认证
     */
    public final void submitCertification(String legalPerson, String companyName, String creditNumber, String licensePath, String address) {
        // Shows the blocking loader. Each callback dismisses it before doing anything else.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                loadingPopup.dismiss();
                ToastUtils.b(response.getRespMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // The error is passed to ProgressSubscriber for its default handling after the
                // loader is hidden.
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.submitCompanyInfo(legalPerson, companyName, creditNumber, licensePath, address).subscribe(subscriber);
    }

    /**
     * 选择地址
     */
    public final void showAddressPicker() {
        // Builds a three-level wheel dialog from the bundled JSON asset. Every level reads code
        // from "value" and name from "label", and provinces and cities list their children under
        // "children".
        AddressPickerDialog dialog = new AddressPickerDialog(this);
        dialog.loadAddressData("AddressLibrary_CN.json", 0, new AddressDataParser.PickerConfigBuilder().provinceCodeField("value")
                .provinceNameField("label").provinceChildField("children").cityCodeField("value").cityNameField("label").cityChildField("children")
                .districtCodeField("value").districtNameField("label").build());
        dialog.setOnAddressPickedListener(this);
        // Rewrites the dialog title with the three current wheel labels concatenated on every
        // scroll, so the user sees the combined region before confirming.
        dialog.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object object1, Object object2, Object object3) {
                dialog.getTitleView().setText(String.format("%s%s%s", dialog.getFirstWheelView().formatItem(object1), dialog.getSecondWheelView().formatItem(object2), dialog.getThirdWheelView().formatItem(object3)));
            }
        });
        dialog.show();
    }

    @Override
    public void onSearchAddress() {
        // Opens the search screen with the "CN" argument. Its selection comes back through
        // onActivityResult under request code 222.
        SearchAddressActivity.start(EnterpriseCertificationActivity.this, "CN");
    }

    /**
     * Uploads one picked image. On success it keeps the server path in licensePath and shows that
     * remote image in the license view. If several paths are uploaded, whichever response arrives
     * last sets the stored path.
     */
    public final void uploadLicenseImage(String imagePath) {
        loadingPopup.show();
        ProgressSubscriber<ImageListModel> subscriber = new ProgressSubscriber<ImageListModel>(this) {
            @Override
            public void onNext(ImageListModel imageListModel) {
                loadingPopup.dismiss();
                licensePath = imageListModel.getPath();
                Glide.with(EnterpriseCertificationActivity.this).load(imageListModel.getPath()).into(licenseImage);
            }

            @Override
            public void onError(Throwable e) {
                // Here the base error handling runs before the loader is dismissed, the reverse of
                // the order in submitCertification.
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.uploadImage(imagePath).subscribe(subscriber);
    }

    @Override
    public void onAddressPicked(Province province, City city, District county) {
        // With names A, B and C, the label reads "A-B-C" while regionAddress becomes "ABC". The
        // second value is the one later joined with the detail address.
        addressText.setText(String.format("%s-%s-%s", province.getName(), city.getName(), county.getName()));
        regionAddress = province.getName() + city.getName() + county.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 222 result is read as a search-address selection. Its "address" extra is JSON parsed
        // into SearchAddressModel; a search left without a pick has no data.
        if (requestCode == 222 && data != null) {
            String addressStr = data.getStringExtra("address");
            SearchAddressModel addressModel = GsonUtils.fromJson2(addressStr, SearchAddressModel.class);
            addressText.setText(String.format("%s-%s-%s", addressModel.getProvinceName(), addressModel.getCityName(), addressModel.getAreaName()));
            regionAddress = addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getAreaName();
        } else {
            if (data == null) {
                return;
            }
            // Each returned path starts its own upload. The picker is opened for one image, so
            // normally this runs once.
            List<String> paths = PictureSelectorHelper.obtainResults(data);
            for (String path : paths) {
                uploadLicenseImage(path);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reapply just swaps back to the form. Fields keep whatever they held, and no status
            // reload happens.
            case R.id.re_brand_btn:
                formLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
                break;
            case R.id.enterprise_address_text:
                showAddressPicker();
                break;
            case R.id.enterprise_license_image:
                // The fast-double-click guard stops a burst of taps from opening the picker twice.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // When the permission check fails, nothing opens here. A grant delivered under
                // request code 101 opens the picker from onRequestPermissionsResult.
                if (BaseApp.getInstance().checkStoragePermission(this)) {
                    BaseApp.getInstance().openImagePicker(this, 1, true, 101);
                }
                break;
            case R.id.enterprise_submit_btn:
                // All four text fields are trimmed first, so input made only of spaces counts as
                // empty.
                String legalPerson = legalPersonInput.getText().toString().trim();
                String companyName = companyNameInput.getText().toString().trim();
                String creditCode = creditCodeInput.getText().toString().trim();
                String detail = detailAddressInput.getText().toString().trim();
                // Checks run in a fixed order: legal person, company name, credit code, region,
                // detail, then license. Only the first missing item is reported.
                if (TextUtils.isEmpty(legalPerson)) {
                    ToastUtils.b("请输入法人姓名");
                    return;
                }
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.b("请输入公司抬头/公司名");
                    return;
                }
                if (TextUtils.isEmpty(creditCode)) {
                    ToastUtils.b("请输入公司统一信用代码");
                    return;
                }
                if (TextUtils.isEmpty(regionAddress)) {
                    ToastUtils.b("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    ToastUtils.b("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(licensePath)) {
                    ToastUtils.b("请上传营业执照照片");
                    return;
                }
                // For example, regionAddress "ABC" and detail "Room 5" give "ABCRoom 5", with no
                // separator added.
                fullAddress = regionAddress + detail;
                submitCertification(legalPerson, companyName, creditCode, licensePath, fullAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // Only the first grant result is inspected, and an empty result array counts as a
                // denial.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BaseApp.getInstance().openImagePicker(this, 1, true, 101);
                } else {
                    showToast("拒绝获取权限");
                }
                break;
            default:
                // Other request codes go to the base activity unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
