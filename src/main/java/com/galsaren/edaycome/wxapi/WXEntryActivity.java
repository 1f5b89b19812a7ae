/*
 * Receives WeChat SDK callbacks for sign-in and message sending. The activity hands its launching
 * intent to the SDK, which calls back onReq or onResp, and every path ends by finishing the
 * activity. On a successful authorization, the returned code is posted on the LiveEventBus key
 * WECHAT_LOGIN for its subscribers.
 */
package com.galsaren.edaycome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "";
    public IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, the new callback arrives here instead of in onCreate, so it
        // is also passed to the SDK.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//授权登录
            // The cast relies on the COMMAND_SENDAUTH type check above.
            final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    String code = resp.code;
                    // Only this case posts anything; denial, cancel and other errors just log and
                    // close, so WECHAT_LOGIN subscribers hear nothing for them.
                    LiveEventBus.get("WECHAT_LOGIN").post(code);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    Log.e("ERROR", "");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    Log.e("ERROR", "");
                    finish();
                    break;
                default:
                    Log.e("ERROR", "");
                    finish();
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
        } else {
            finish();
        }
    }
}
