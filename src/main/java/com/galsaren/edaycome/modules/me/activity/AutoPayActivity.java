/*
 * Lets the user switch automatic payment on or off. On create it fetches user info, caches it in
 * BaseApp and sets the switch from autoPay == 1, and only then attaches the change listener. A
 * toggle that differs from the cached setting opens a pay-password popup. Entering the password
 * sends the update; cancelling flips the switch back. A successful update rewrites the cached
 * UserModel, and an error resets the switch from that cache.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import app.binding.SwitchBase;
import app.api.ApiRequests;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.xpopup.PayPwdPopup;

import response.ApiResponse;
import network.ProgressSubscriber;
import toast.ToastUtils;
import com.lxj.xpopup.XPopup;

public class AutoPayActivity extends BaseActivity<SwitchBase> {

    /**
     * Holds the password popup most recently shown, so the success handler in sendAutoPaySetting
     * can dismiss it. It stays null until the first toggle that needs a password.
     */
    public PayPwdPopup payPwdPopup;

    /**
     * The screen is inflated from the SwitchBase binding, which is why getLayoutId returns 0.
     */
    @Override
    public SwitchBase createBinding() {
        return SwitchBase.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back_man)
                .setLeftClickListener(v -> onBackClick(v))

                .setTitle("");
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadAutoPayState();
    }

    public final void loadAutoPayState() {
        loadingPopup.show();
        ProgressSubscriber<UserModel> subscriber = new ProgressSubscriber<UserModel>(this) {
            @Override
            public void onNext(UserModel userModel) {
                BaseApp.getInstance().saveUserModel(userModel);
                loadingPopup.dismiss();

                // The switch is set before the listener is attached, so loading the saved state
                // does not open the password popup.
                binding.switchView.setChecked(userModel.getAutoPay() == 1);

                // The listener is attached in every onNext, so it is only active once user info
                // has arrived.
                binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> this.onSwitchChanged(buttonView, isChecked));
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
            }

            private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                // ask for the pay password only when the switch differs from the saved setting
                if ((BaseApp.getInstance().getUserModel().getAutoPay() == 1) != isChecked) {
                    // The XPopup builder is created lazily and reused for every later popup.
                    if (popupBuilder == null) {
                        popupBuilder = new XPopup.Builder(AutoPayActivity.this);
                    }
                    payPwdPopup = new PayPwdPopup(AutoPayActivity.this, new PayPwdPopup.PayPwdCallback() {
                        @Override
                        public void onPasswordComplete(String pass) {
                            sendAutoPaySetting(isChecked ? "" : "", pass);
                        }

                        @Override
                        public void onCancel() {
                            binding.switchView.setChecked(!isChecked);
                        }
                    });
                    popupBuilder.asCustom(payPwdPopup).show();
                }
            }
        };

        // The subscriber goes to BaseActivity's addSubscription before the request is subscribed.
        addSubscription(subscriber);
        ApiRequests.getUserInfo().subscribe(subscriber);
    }

    public final void sendAutoPaySetting(String autoPay, String pass) {
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> baseModelApiResponse) {
                payPwdPopup.dismiss();
                // The cached model changes only after the server accepts the update. The check on
                // the switch listener then compares against the new value.
                UserModel userInfoModel = BaseApp.getInstance().getUserModel();
                userInfoModel.setAutoPay(Integer.parseInt(autoPay));
                BaseApp.getInstance().saveUserModel(userInfoModel);

                ToastUtils.show(autoPay.equals("") ? "" : "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                UserModel userInfoModel = BaseApp.getInstance().getUserModel();
                // Rolls the switch back to the cached value. The listener fires again, but because
                // the switch now matches the cache, no popup opens.
                binding.switchView.setChecked(userInfoModel.getAutoPay() == 1);
            }
        };
        addSubscription(subscriber);
        ApiRequests.updateAutoPay(autoPay, pass).subscribe(subscriber);

    }


    // the layout is inflated through createBinding()
    @Override
    public int getLayoutId() {
        return 0;
    }
}
