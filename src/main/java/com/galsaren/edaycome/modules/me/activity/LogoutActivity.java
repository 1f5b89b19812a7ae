/*
 * Handles the account-cancellation screen. Tapping the button opens a confirmation popup.
 * Confirming sends the logout request, and on success the app goes back to the login flow and this
 * screen closes. Cancelling only closes the popup.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.os.Bundle;
import android.view.View;

import app.api.ApiRequests;
import app.ui.titlebar.TitleBar;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import response.ApiResponse;
import network.ProgressSubscriber;
import toast.ToastUtils;
import com.lxj.xpopup.XPopup;

public class LogoutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this).setLeftIcon(R.mipmap.back).setLeftClickListener(view -> finish()).setTitle("注销账号");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.logoutBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XPopup.Builder builder = new XPopup.Builder(LogoutActivity.this);
                // The popup takes the question text, null as its third argument, and the confirm
                // label.
                CenterJudgePopup judgePopup = new CenterJudgePopup(LogoutActivity.this, "确认要注销并放弃该账号？", null, "确认");
                judgePopup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                    @Override
                    public void onConfirm(String s) {
                        // The request is started before the popup is dismissed. Its result arrives
                        // later through the subscriber, with the loader shown in the meantime.
                        LogoutActivity.this.requestLogout();
                        judgePopup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        judgePopup.dismiss();
                    }
                });
                builder.asCustom(judgePopup).show();
            }
        });
    }

    /**
     * 注销账号
     */
    public final void requestLogout() {
        // The loader blocks the screen until the server replies. Both callbacks dismiss it.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                loadingPopup.dismiss();
                ToastUtils.b(response.getRespMsg());
                // Only a successful response leaves the account. After the server's message is
                // shown, BaseApp takes the user to login and this activity finishes.
                BaseApp.getInstance().logoutToLogin(LogoutActivity.this);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // On failure the loader is hidden and ProgressSubscriber's default error handling
                // runs. The user stays on this screen.
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.logout().subscribe(subscriber);
    }
}
