/*
 * Second step of setting a pay password. The user re-enters a six-digit password, which is
 * compared with the first entry passed in through start. On a match, it is sent with the phone
 * number and code through ApiRequests.resetPasswordByCode. start packs the phone, code and first
 * entry into the Intent, and onCreate reads them back and attaches a TextWatcher that mirrors the
 * input length onto six indicator views and submits at six characters. A successful response marks
 * the cached user model as having a pay password and closes this screen along with
 * PhoneVerificationActivity and PayPwd1Activity.
 */
package com.galsaren.edaycome.modules.me.activity;

import com.galsaren.edaycome.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import app.api.ApiRequests;
import app.binding.SecondaryFormFieldsBinding;
import network.ProgressSubscriber;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;

public class PayPwd2Activity extends BaseActivity<SecondaryFormFieldsBinding> {
    @Override
    public SecondaryFormFieldsBinding createBinding() {
        // Supplies the binding that holds inputField and the six indicator views used by the
        // TextWatcher in onCreate.
        return  SecondaryFormFieldsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    public void initViews() {
        super.initViews();
        // The title bar only has a back arrow, which finishes this screen without submitting
        // anything.
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(v -> {
                    finish();
                });

    }
    /**
     * Entry point for this step, where pwd is the first entry. It is stored under the same extra
     * key that onCreate reads back as oldPwd, so the two keys must stay in step.
     */
    public static void start(Context context, String pwd,String phone,String code) {
        Intent intent = new Intent(context, PayPwd2Activity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("", pwd);
        context.startActivity(intent);
    }
    /**
     * The loading popup shown here is dismissed in both onNext and onError, so it is closed on
     * either outcome of the request.
     */
    public final void doSetPayPassword(String phone, String code, String password) {
        loadingPopup.show();

        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                // Only the locally cached user gets hasPayPassword set to 1 and saved, so the
                // stored copy reflects the new pay password. If no user is cached, this update is
                // skipped and the rest of onNext still runs.
                UserModel userModel = BaseApp.getInstance().getUserModel();
                if (userModel!=null) {
                    userModel.setHasPayPassword(1);
                    BaseApp.getInstance().saveUserModel(userModel);
                }
                loadingPopup.dismiss();
                // Closes the earlier screens of the flow, so finishing this one does not land the
                // user back on them.
                BaseApp.finishActivity(PhoneVerificationActivity.class);
                BaseApp.finishActivity(PayPwd1Activity.class);
                ToastUtils.show(response.getRespMsg());
                PayPwd2Activity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // The popup is closed first, and reporting the error is then left to
                // ProgressSubscriber.
                super.onError(e);
            }
        };
        // The subscriber is registered with the activity before subscribing, so it is tracked from
        // the moment the request starts.
        addSubscription(subscriber);

        ApiRequests.resetPasswordByCode(phone, code, password)
                .subscribe(subscriber);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focus goes to inputField at once, so the user can type without tapping it first.
        binding.inputField.setFocusable(true);
        binding.inputField.setFocusableInTouchMode(true);
        binding.inputField.requestFocus();

        // All three values come from the Intent built in start, and oldPwd is the first entry that
        // the new input must equal.
        String oldPwd = getIntent().getStringExtra("");
        String phone = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("code");
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mark one box per entered digit; submit once all six match the first entry
                if (editable.length() == 1) {
                    // For example, with "123" typed, the length-3 branch puts a mark in titleView,
                    // subtitleView and detailView and blanks the other three. Deleting a digit
                    // falls to the length-2 branch, which blanks detailView again, because every
                    // branch writes all six views.
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("");
                    binding.detailView.setText("");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                } else if (editable.length() == 2) {
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                } else if (editable.length() == 3) {
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                } else if (editable.length() == 4) {
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("1");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                } else if (editable.length() == 5) {
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("1");
                    binding.footerView.setText("1");
                    binding.actionView.setText("");
                } else if (editable.length() == 6) {
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("1");
                    binding.footerView.setText("1");
                    binding.actionView.setText("1");
                    // The full six characters are compared with the first entry. A match submits
                    // oldPwd (equal to the input) with the phone and code. A mismatch only shows a
                    // toast and leaves the input unchanged, so it is checked again only after it
                    // is edited back to six characters.
                    if (oldPwd.equals(editable.toString())) {
                        doSetPayPassword(phone,code,oldPwd);
                    } else {
                        showToast("");
                    }
                } else {
                    // Reached for an empty field or anything longer than six characters, and
                    // clears all six marks.
                    binding.titleView.setText("");
                    binding.subtitleView.setText("");
                    binding.detailView.setText("");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                }
            }
        });

    }
}
