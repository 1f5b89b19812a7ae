/*
 * Binds a phone number to the account: the user enters a phone number and an SMS code, and a
 * successful response stores the returned token and login model in BaseApp before the main screen
 * opens. onCreate takes the edit text, country code view and SMS button out of two
 * CustomEditTextLayout containers and sends their clicks to onClick. The chosen country's dialing
 * value is kept in countryNation, updated from the picker result in onActivityResult and passed to
 * the SMS request. bindPhone runs the bind request through a ProgressSubscriber whose callbacks
 * dismiss the loading popup.
 */
package com.galsaren.edaycome.modules.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.customview.CustomEditTextLayout;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import network.ProgressSubscriber;
import response.ApiResponse;
import app.api.ApiRequests;
import toast.ToastUtils;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEditText;
    public EditText codeEditText;
    public Button sendCodeBtn;
    public TextView countryCodeView;

    /**
     * Dialing value sent with the SMS code request; it starts as "86" and changes when a country
     * picker result arrives.
     */
    public String countryNation = "86";

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CustomEditTextLayout phoneLay = findViewById(R.id.phone_lay);
        CustomEditTextLayout codeLay = findViewById(R.id.code_lay);

        phoneEditText = phoneLay.getEditText();
        countryCodeView = phoneLay.getCountryCode();

        codeEditText = codeLay.getEditText();
        sendCodeBtn = codeLay.getSMSButton();
        //header btn
        findViewById(R.id.left_TV).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        codeEditText.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK, such as a cancelled picker, leaves countryNation and the
        // label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // The picker result carries the chosen country as a JSON string under
                    // "country", which Country.fromJson turns into an object.
                    String countryData = data.getStringExtra("country");
                    Country country = Country.fromJson(countryData);
                    countryNation = country.getCountryNation();
                    String title = String.format("", country.getCountryNation());
                    countryCodeView.setText(title);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_TV) {
            finish();
        } else if (v.getId() == R.id.submit_btn) {

            String phone = phoneEditText.getText().toString().trim();
            String code = codeEditText.getText().toString().trim();

            // Checks run phone first, then code; the first empty one shows its prompt and returns
            // before any request is sent.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.please_input_phone));
                return;
            }

            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.please_input_code));
                return;
            }

            bindPhone(phone, code);
        } else if (v.getId() == R.id.send_btn) {
            String phone = phoneEditText.getText().toString().trim();
            // Only the phone is read here; sendVerificationCode gets the SMS button, this screen's
            // value 3 and the current countryNation.
            sendVerificationCode(phone, sendCodeBtn, 3, countryNation);
        } else if (v.getId() == R.id.country_code_tv) {
            CountryPickerActivity.start6(BindPhoneActivity.this, true);
        }
    }

    public final void bindPhone(String phone, String code) {
        // Shown before the request; onNext and onError both dismiss it, so either outcome hides
        // it.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<LoginModel>> subscriber = new ProgressSubscriber<ApiResponse<LoginModel>>(this) {
            @Override
            public void onNext(ApiResponse<LoginModel> response) {
                loadingPopup.dismiss();
                ToastUtils.show(response.getRespMsg());
                LoginModel loginModel = response.getData();
                // A response with no data still shows its message and still goes to the main
                // screen; it skips only saving the token and model.
                if (loginModel != null) {
                    BaseApp.getInstance().saveUserToken(loginModel.getToken());
                    BaseApp.getInstance().saveLoginModel(loginModel);
                }
                // The main screen opens and this one finishes, so Back does not return to the
                // binding form.
                MainActivity.startMainActivity(BindPhoneActivity.this);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);

            }
        };
        addSubscription(subscriber);
        ApiRequests.wxAuthLogin(phone, code).subscribe(subscriber);
    }
}
