/*
 * Lets the user withdraw distribution commission. onCreate reads the commission from the app's
 * user model once and shows it, and the "all" tap reuses that same value. The submit tap sends the
 * three text fields to ApiRequests.withdraw. A successful answer toasts the server message and
 * closes the screen. An error dismisses the loading popup and then goes through
 * ProgressSubscriber's shared error handling.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.ApiRequests;
import app.binding.ProfileEditBinding;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

import network.ProgressSubscriber;
import response.ApiResponse;
import toast.ToastUtils;

/**
 * Withdraws distribution commission: amount ("all" fills in the whole commission), receiver name
 * and account; the records link opens the withdrawal history.
 */
public class DistributionManagementWithdrawalActivity extends BaseActivity<ProfileEditBinding> {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ProfileEditBinding createBinding() {
        return ProfileEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setTitle(getString(R.string.dist_withdraw_commission))
                .setLeftClickListener(v -> finish());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read only once, here. The "all" tap fills in this captured string, so a
        // change to the user model while the screen is open is not picked up until the screen is
        // recreated.
        String commission = BaseApp.getInstance().getUserModel().getDistributionCommissionAmount();
        binding.tvNewTextView23.setText(commission);
        binding.tvNewTextView1.setOnClickListener(v -> binding.etNewEditText1.setText(commission));
        binding.tvNewTextView3.setOnClickListener(v ->
                startActivity(new Intent(this, DistributionWithdrawalHistoryActivity.class)));
        binding.tvNewTextView21.setOnClickListener(this::withdraw);
    }

    /**
     * The popup is shown before the request and dismissed in both onNext and onError, so either
     * outcome hides it. The arguments are the amount, then the etChatbox text, then the
     * etNewEditText text, taken as typed with no checks here. An empty field is sent as an empty
     * string.
     */
    private void withdraw(View v) {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse> subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse apiResponse) {
                loadingPopup.dismiss();
                ToastUtils.show(apiResponse.getRespMsg());
                // The screen closes only on success. After an error it stays open with the fields
                // kept.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // The popup is dismissed first. super.onError then shows the toast or opens login
                // or the certify dialog, depending on the error code.
                super.onError(e);
            }
        };
        // The subscriber is registered with the activity before subscribing, so the base class can
        // hold it for the request's lifetime.
        addSubscription(subscriber);
        ApiRequests.withdraw(binding.etNewEditText1.getText().toString(), binding.etChatbox.getText().toString(),
                binding.etNewEditText.getText().toString()).subscribe(subscriber);
    }
}
