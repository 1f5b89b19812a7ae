/*
 * Signs a user in by phone and password or through WeChat, then routes them according to the
 * "from" extra. onCreate wires the inputs and links, restores the agreement checkbox from SpUtil,
 * and observes the "WECHAT_LOGIN" event, whose token drives loginWithToken. The password path and
 * the WeChat path both require the agreement box to be ticked. Both save the returned login model
 * and token in BaseApp and then navigate, and the WeChat path sends users without a bound phone to
 * RegisterActivity in bind mode. The country picker result updates both countryNation and
 * countryCode, and countryCode is the one sent with the password login.
 */
package com.galsaren.edaycome.modules.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.customview.CustomEditTextLayout;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import network.ProgressSubscriber;
import app.api.ApiRequests;
import app.ui.page.PushMsgHelper;
import utils.SpUtil;
import toast.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit;
    public EditText passwordEdit;
    public CheckBox agreeCheck;
    public TextView countryCodeView;

    /**
     * Updated from the picker result along with countryCode; the password request sends
     * countryCode, not this value.
     */
    public String countryNation = "86";
    /**
     * Empty until a country is picked and sent as it is with the password login, so if the picker
     * is never used an empty code is sent.
     */
    public String countryCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A null "from" later means the main screen opens; any other value changes where a
        // successful login leads.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init view
        CustomEditTextLayout phoneLay = findViewById(R.id.phone_lay);
        phoneEdit = phoneLay.getEditText();
        countryCodeView = phoneLay.getCountryCode();
        CustomEditTextLayout passwordLay = findViewById(R.id.login_password_lay);
        passwordEdit = passwordLay.getEditText();
        agreeCheck = findViewById(R.id.checkboxAgree);
        // The checkbox state persists: it is read from SpUtil with false as the default and
        // written back by the listener below on every change.
        boolean b = SpUtil.getBoolean("chooseLoginTk", false);
        agreeCheck.setChecked(b);
        // Whether to agree the agreement
        agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.putBoolean("chooseLoginTk", isChecked);
            }
        });
        countryCodeView.setOnClickListener(this);

        // head return button
        findViewById(R.id.left_TV).setOnClickListener(this);
        //click to forgot password
        findViewById(R.id.forgot_btn).setOnClickListener(this);
        // click to Register
        findViewById(R.id.reg_btn).setOnClickListener(this);
        // click to service protocol
        findViewById(R.id.service_tv).setOnClickListener(this);
        // click to privacy agreement
        findViewById(R.id.privacy_tv).setOnClickListener(this);
        // click to WeChat login
        findViewById(R.id.weixin_btn).setOnClickListener(this);
        // Wired like the other buttons, but its branch in onClick only shows a toast.
        findViewById(R.id.qq_btn).setOnClickListener(this);
        //click to login
        findViewById(R.id.login_btn).setOnClickListener(this);
        // event bus WeChat login
        LiveEventBus.get("WECHAT_LOGIN", String.class).observe(this, token-> {
            // The observer is tied to this activity's lifecycle, so a WeChat token posted while
            // the screen is alive starts the token login here.
            loginWithToken(token);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This case keeps both the dialing value and the country code from the chosen
                // country.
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
    public void onClick(View view) {
        // return
        if (view.getId() == R.id.left_TV) {
            finish();
        } else if (view.getId() == R.id.country_code_tv) {
            CountryPickerActivity.start6(LoginActivity.this, true);
        } else if (view.getId() == R.id.login_btn) {
            //click to complete login
            String phone = phoneEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // Checks run phone, then password, then agreement; each failure returns before the
            // loading popup is shown.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.please_input_phone));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast(getString(R.string.please_input_password));
                return;
            }
            if (!agreeCheck.isChecked()) {
                ToastUtils.show("");
                return;
            }
            loginWithPassword(phone, password);
        } else if (view.getId() == R.id.forgot_btn) {
            //click to forgot password
            ForgotActivity.start16(LoginActivity.this, false);
        } else if (view.getId() == R.id.reg_btn) {
            // jump to register
            RegisterActivity.start18(this, false);
        } else if (view.getId() == R.id.service_tv) {
            // service protocol
            H5WebActivity.redirectTo(this, PushMsgHelper.serveUrl);
        } else if (view.getId() == R.id.privacy_tv) {
            // Privacy Agreement
            H5WebActivity.redirectTo(this, PushMsgHelper.privacyUrl);
        } else if (view.getId() == R.id.weixin_btn) {
            // click to wechat
            if (!agreeCheck.isChecked()) {
                ToastUtils.show("");
                return;
            }
            // The agreement is checked before the WeChat request goes out; the token comes back
            // through the WECHAT_LOGIN event observed in onCreate.
            BaseApp.getInstance().sendWechatLoginRequest();
        } else if (view.getId() == R.id.qq_btn) {
            ToastUtils.show("");
        }
    }

    public final void loginWithPassword(String phone, String password) {
        loadingPopup.show();

        ProgressSubscriber<LoginModel> subscriber = new ProgressSubscriber<LoginModel>(this) {
            @Override
            public void onNext(LoginModel loginModel) {
                loadingPopup.dismiss();
                // The model and token are saved before any navigation starts.
                BaseApp.getInstance().saveLoginModel(loginModel);
                BaseApp.getInstance().saveUserToken(loginModel.getToken());
                // get from
                String from = getIntent().getStringExtra("from");
                // With no origin, the main screen opens and this one finishes; with an origin,
                // startMainActivityFrom receives it and this screen is not finished here.
                if (from == null) {
                    MainActivity.startMainActivity(LoginActivity.this);
                    finish();
                } else {
                    MainActivity.startMainActivityFrom(LoginActivity.this, from);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        this.addSubscription(subscriber);
        ApiRequests.loginByAccount(phone, password, countryCode).subscribe(subscriber);
    }

    // WEIXIN login
    public final void loginWithToken(String token) {
        loadingPopup.show();
        ProgressSubscriber<LoginModel> subscriber = new ProgressSubscriber<LoginModel>(this) {
            @Override
            public void onNext(LoginModel loginModel) {
                loadingPopup.dismiss();
                // token
                BaseApp.getInstance().saveLoginModel(loginModel);
                BaseApp.getInstance().saveUserToken(loginModel.getToken());
                //Check whether the mobile phone has been bound
                if (loginModel.getIsBindPhone()) {
                    String from = getIntent().getStringExtra("from");
                    if (from == null) {
                        MainActivity.startMainActivity(LoginActivity.this);
                        finish();
                    } else if (from.equals("RechargeActivity")) {
                        RechargeActivity.launch(LoginActivity.this);
                        finish();
                    } else {
                        LiveEventBus.get("CHANGE_FRAGMENT").post(from);
                        BaseApp.finishAllExceptMain();
                    }
                } else {
                    RegisterActivity.start18(LoginActivity.this, true);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);

            }
        };
        this.addSubscription(subscriber);
        // Only the token goes to this request; no phone or country value is sent.
        ApiRequests.wxLoginByCode(token).subscribe(subscriber);
    }
}
