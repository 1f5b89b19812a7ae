/*
 * First step of the pay-password flow, which checks a phone number and an SMS code with the server
 * and, on success, hands both to PayPwd1Activity. onCreate takes the inner EditText, country-code
 * view and SMS button out of two CustomEditTextLayout views. When a user is cached, it also fills
 * in and locks the phone number. The SMS button requests a code through the inherited
 * four-argument sendVerificationCode, while the title bar's right action checks the code field and
 * calls the no-argument sendVerificationCode.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.customview.CustomEditTextLayout;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import app.api.ApiRequests;
import network.ProgressSubscriber;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;

public class PhoneVerificationActivity extends BaseActivity {
    public Button sendSmsButton;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView countryCodeView;
    /**
     * Country nation passed with the SMS request, taken from the login model and left empty when
     * no user is cached.
     */
    public String countryNation = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(v -> {
                    finish();
                })
                .setRightText("")
                .setRightClickListener(v -> {
                    // Only the code field is checked for emptiness here, and the phone field is
                    // read as it stands in sendVerificationCode.
                    if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                        ToastUtils.show("");
                        return;
                    }
                    sendVerificationCode();

                });
    }
    /**
     * Phone and code are read from the fields at call time and captured by the subscriber, so the
     * values passed to PayPwd1Activity are exactly the ones sent for checking.
     */
    public final void sendVerificationCode() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        loadingPopup.show();

        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                loadingPopup.dismiss();
                // PayPwd1Activity opens on top and this screen stays open, and PayPwd2Activity
                // finishes it once the password is saved.
                PayPwd1Activity.start(PhoneVerificationActivity.this, phone, code);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);

        // The phone and code go to the server through ApiRequests.checkCoupon, and only a
        // successful response moves the flow on.
        ApiRequests.checkCoupon(phone, code)
                .subscribe(subscriber);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CustomEditTextLayout customPhoneEdit = findViewById(R.id.activity_modify_phone);
        phoneEdit = customPhoneEdit.getEditText();

        CustomEditTextLayout customCodeEdit = findViewById(R.id.activity_code);
        codeEdit = customCodeEdit.getEditText();

        countryCodeView = customPhoneEdit.getCountryCode();
        sendSmsButton = customCodeEdit.getSMSButton();


        UserModel userModel = BaseApp.getInstance().getUserModel();
        LoginModel loginModel = BaseApp.getInstance().getLoginModel();
        // With a cached user, the phone field is set to that user's number and disabled, so the
        // check runs against the account's own phone.
        if (userModel!=null) {
            phoneEdit.setText(userModel.getPhone());
            phoneEdit.setEnabled(false);
            countryNation = loginModel.getCountryNation();
            countryCodeView.setText(String.format("", countryNation));
        }



        sendSmsButton.setOnClickListener(v -> {

            String phone = phoneEdit.getText().toString().trim();

            // Calls the inherited four-argument overload with the current phone, the button, the
            // count 5 and countryNation, which is separate from the no-argument method in this
            // class.
            sendVerificationCode(
                    phone,
                    sendSmsButton,
                    5,
                    countryNation
            );
        });


    }
}
