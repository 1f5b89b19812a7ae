/*
 * Resets a password with an SMS code, in one of two modes chosen by the "isChange" extra. In the
 * default mode the user types any phone number and may pick a country. With isChange true, the
 * phone field is filled from the stored user model and locked, the dialing value comes from the
 * stored login model, and the login link is hidden. onClick validates four fields in turn, and
 * submitReset sends phone, password, code and countryNation, closing the screen when a response
 * arrives.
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
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import network.ProgressSubscriber;
import response.ApiResponse;
import app.api.ApiRequests;

public class ForgotActivity extends BaseActivity implements View.OnClickListener {
    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public Button smsButton;
    public TextView countryCodeView;

    /**
     * Dialing value used by both the SMS request and the reset request; it stays "86" until a
     * picker result or the stored login model replaces it.
     */
    public String countryNation = "86";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot;
    }

    //跳转 isChange 表示是否从修改密码页面跳转的
    public static void start16(Context context, boolean isChange) {
        // onCreate reads isChange back to choose between the locked-phone mode and the open mode.
        Intent intent = new Intent(context, ForgotActivity.class);
        intent.putExtra("isChange", isChange);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = findViewById(R.id.title_TV);

        TextView loginView = findViewById(R.id.right_TV);
        CustomEditTextLayout phoneLay = findViewById(R.id.phone_lay);
        phoneEdit = phoneLay.getEditText();
        CustomEditTextLayout codeLay = findViewById(R.id.code_lay);
        codeEdit = codeLay.getEditText();
        countryCodeView = phoneLay.getCountryCode();
        smsButton = codeLay.getSMSButton();
        CustomEditTextLayout passwordLay = findViewById(R.id.password_lay);
        passwordEdit = passwordLay.getEditText();
        CustomEditTextLayout confirmPasswordLay = findViewById(R.id.again_password_lay);
        confirmPasswordEdit = confirmPasswordLay.getEditText();

        smsButton.setOnClickListener(this);
        findViewById(R.id.left_TV).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        loginView.setOnClickListener(this);

        // A missing extra reads as false, so a plain start opens the open mode.
        boolean isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            titleView.setText("");
            UserModel model = BaseApp.getInstance().getUserModel();
            LoginModel loginModel = BaseApp.getInstance().getLoginModel();
            // The prefill runs only when a user model is stored; without one, the phone field
            // stays empty and editable even in change mode.
            if (model != null) {
                phoneEdit.setText(model.getPhone());
                // Disabling the field makes the reset use the stored number.
                phoneEdit.setEnabled(false);
                countryNation=loginModel.getCountryNation();
                String title = String.format("", countryNation);
                countryCodeView.setText(title);
            }
            loginView.setVisibility(View.GONE);
        } else {
            // The country picker is wired only in this branch, so in change mode tapping the code
            // label does nothing and the loaded dialing value stays.
            countryCodeView.setOnClickListener(this);
            titleView.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String countryData = data.getStringExtra("country");
                    Country country = Country.fromJson(countryData);
                    countryNation = country.getCountryNation();
                    String title = String.format("", country.getCountryNation());
                    countryCodeView.setText(title);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_TV) {
            finish();
        } else if (v.getId() == R.id.send_btn) {
            String phone = phoneEdit.getText().toString().trim();
            // Sends this screen's value 2 with the current countryNation, so a country picked or
            // loaded in onCreate reaches the SMS request.
            sendVerificationCode(phone, smsButton, 2, countryNation);
        }else if (v.getId() == R.id.country_code_tv) {
            CountryPickerActivity.start6(ForgotActivity.this, true);
        } else if (v.getId() == R.id.confirm_btn) {

            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            String confirmPassword = confirmPasswordEdit.getText().toString().trim();

            // Checks run phone, code, both passwords, then equality; the first failure shows its
            // prompt and returns before the loading popup appears.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.please_input_phone));
                return;
            }

            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.please_input_code));
                return;
            }

            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
                showToast(getString(R.string.please_input_password));
                return;
            }

            // Both values are trimmed before they are compared, so "abc " and "abc" count as
            // equal.
            if (!password.equals(confirmPassword)) {
                showToast(getString(R.string.password_not_equal));
                return;
            }

            // confirmPassword is passed; once the check above passes, it equals password.
            submitReset(phone, confirmPassword, code);

        } else if (v.getId() == R.id.right_TV) {
            // Opens login on top of this screen without finishing it.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void submitReset(String phone, String password, String code) {

        loadingPopup.show();

        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                loadingPopup.dismiss();
                showToast(response.getRespMsg());
                // Any onNext closes the screen after the toast, whatever the message; onError here
                // does not finish the screen.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);

            }
        };
        this.addSubscription(subscriber);
        // countryNation is read when the request is built, so it reflects the latest picker
        // choice.
        ApiRequests.resetPassword(phone, password, code, countryNation).subscribe(subscriber);
    }
}
