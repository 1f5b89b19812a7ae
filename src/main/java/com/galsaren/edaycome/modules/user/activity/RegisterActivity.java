/*
 * Registers an account with a phone number, SMS code and password, and also works as a
 * phone-binding screen when started with isBind true. onCreate reads the mode once into isBind and
 * relabels the title, radio buttons and submit button for it, making the bind link visible in bind
 * mode. The radio group sets registerType to 1 or 2 and hides or shows the invite field to match.
 * onClick validates the fields, and register sends them with registerType and countryCode, saves
 * the login model and token, then opens the main screen. In bind mode, leaving by Back or by the
 * header button calls logoutToLogin first.
 */
package com.galsaren.edaycome.modules.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.customview.CustomEditTextLayout;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import network.ProgressSubscriber;
import app.api.ApiRequests;
import app.ui.page.PushMsgHelper;
import toast.ToastUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public EditText inviteCodeEdit;
    public Button sendCodeButton;
    public CheckBox agreeCheck;
    public TextView countryCodeView;

    public int registerType = 1; // 1 normal registration, 2 invitation code registration
    public String countryNation = "86";
    /**
     * Empty until a country is picked; register sends this value, while the SMS request uses
     * countryNation.
     */
    public String countryCode = "";
    /**
     * Set once in onCreate from the intent; both exit paths read it to decide whether to log out
     * first.
     */
    public boolean isBind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    public static void start18(Context context, boolean isBind) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isBind", isBind);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = findViewById(R.id.title_TV);

        TextView bindPhoneView = findViewById(R.id.bind_phone_btn);
        Button submitBtn = findViewById(R.id.register_btn);
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        RadioButton registerRadio = findViewById(R.id.register_rb);
        RadioButton registerRadio1 = findViewById(R.id.register_1_rb);
        CustomEditTextLayout phoneLay = findViewById(R.id.phone_lay);
        phoneEdit = phoneLay.getEditText();
        countryCodeView = phoneLay.getCountryCode();
        CustomEditTextLayout codeLay = findViewById(R.id.code_lay);
        codeEdit = codeLay.getEditText();
        sendCodeButton = codeLay.getSMSButton();

        CustomEditTextLayout inviteLay = findViewById(R.id.invite_lay);
        inviteCodeEdit = inviteLay.getEditText();
        passwordEdit = ((CustomEditTextLayout) findViewById(R.id.password_lay)).getEditText();
        confirmPasswordEdit = ((CustomEditTextLayout) findViewById(R.id.again_password_lay)).getEditText();
        agreeCheck = findViewById(R.id.checkboxAgree);

        findViewById(R.id.left_TV).setOnClickListener(this);
        findViewById(R.id.service_tv).setOnClickListener(this);
        findViewById(R.id.privacy_tv).setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        bindPhoneView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);

        isBind = getIntent().getBooleanExtra("isBind", false);
        // Both modes use the same layout; only the labels and the bind link's visibility change,
        // and the radio group works the same way in each.
        if (isBind) {
            registerRadio.setText(getString(R.string.quick_login));
            registerRadio1.setText(getString(R.string.back_to_login));
            titleView.setText(getString(R.string.bind_phone_title));
            bindPhoneView.setVisibility(View.VISIBLE);
            submitBtn.setText("");
        } else {
            registerRadio.setText(getString(R.string.normal_register));
            registerRadio1.setText(getString(R.string.invite_register));
            titleView.setText(getString(R.string.register_title));
            submitBtn.setText("");
        }

        // radio button listener
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting registerRadio means normal mode, and a change to any other checked id
                // means invite mode, which reveals the invite field.
                if (checkedId == registerRadio.getId()) {
                    inviteLay.setVisibility(View.GONE);
                    registerType = 1;
                } else {
                    inviteLay.setVisibility(View.VISIBLE);
                    registerType = 2;
                }
            }
        });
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
                    countryCode = country.getCountryCode();
                    String title = String.format("", country.getCountryNation());
                    countryCodeView.setText(title);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: in bind mode logoutToLogin runs before the screen closes, as with
        // the header button, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBind) {
                BaseApp.getInstance().logoutToLogin(RegisterActivity.this);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // This is a separate if, not part of the chain below; after finish the chain still runs,
        // but no other id there matches left_TV.
        if (v.getId() == R.id.left_TV) {
            if (isBind) {
                BaseApp.getInstance().logoutToLogin(RegisterActivity.this);
            }
            finish();
        }
        if (v.getId() == R.id.bind_phone_btn) {
            // BindPhoneActivity opens on top of this screen, which stays open.
            BindPhoneActivity.start(this);
        } else if (v.getId() == R.id.send_btn) {
            // send verification code
            String phone = phoneEdit.getText().toString().trim();
            // Passes this screen's value 1 to sendVerificationCode along with countryNation.
            sendVerificationCode(phone, sendCodeButton, 1, countryNation);
        } else if (v.getId() == R.id.register_btn) {
            // click submit button
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            String confirmPassword = confirmPasswordEdit.getText().toString().trim();
            String inviteCode = inviteCodeEdit.getText().toString().trim();

            // Checks run phone, code, both passwords, equality, the invite code in invite mode,
            // then the agreement box; the first failure shows its message and returns.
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

            // Trimmed values are compared, so "pass1 " matches "pass1".
            if (!password.equals(confirmPassword)) {
                showToast(getString(R.string.password_not_equal));
                return;
            }
            // Invite code registration and no invite code,
            if (registerType == 2 && TextUtils.isEmpty(inviteCode)) {
                showToast(getString(R.string.input_invite_code));
                return;
            }

            // The agreement box is checked last, after all field checks have passed.
            if (!agreeCheck.isChecked()) {
                ToastUtils.show("");
                return;
            }
            // register
            register(phone, confirmPassword, code, inviteCode, countryCode);
        } else if (v.getId() == R.id.service_tv) {
            // service protocol
            H5WebActivity.redirectTo(this, PushMsgHelper.serveUrl);
        } else if (v.getId() == R.id.privacy_tv) {
            // privacy agreement
            H5WebActivity.redirectTo(this, PushMsgHelper.privacyUrl);
        } else if (v.getId() == R.id.country_code_tv) {
            CountryPickerActivity.start6(RegisterActivity.this, true);
        }
    }

    /**
     * The countryCode parameter shadows the field; onClick passes the field, so here the two hold
     * the same value.
     */
    public final void register(String phone, String password, String code, String inviteCode, String countryCode) {
        loadingPopup.show();

        ProgressSubscriber<LoginModel> subscriber = new ProgressSubscriber<LoginModel>(this) {
            @Override
            public void onNext(LoginModel loginModel) {
                loadingPopup.dismiss();
                // The model and token are saved before the main screen opens and this one
                // finishes.
                BaseApp.getInstance().saveLoginModel(loginModel);
                BaseApp.getInstance().saveUserToken(loginModel.getToken());
                //   start MainActivity
                MainActivity.startMainActivity(RegisterActivity.this);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);

            }
        };

        this.addSubscription(subscriber);
        // registerType is read from the field at call time, so it matches the radio choice at the
        // moment the button was tapped.
        ApiRequests.login(phone, password, registerType, code, inviteCode, countryCode).subscribe(subscriber);
    }
}
