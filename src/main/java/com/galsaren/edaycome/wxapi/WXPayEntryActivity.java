/*
 * Receives WeChat Pay results. The launch intent is passed to the SDK, whose onResp posts the
 * outcome on the LiveEventBus key WECHAT_PAY and then finishes the activity. Success posts
 * "success" and user cancel posts "CANCEL". Any other error code posts nothing and only shows a
 * toast.
 */
package com.galsaren.edaycome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,"");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets later results here, so they go to the SDK as well.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
       Log.e("WXPayEntryActivity", "code="+baseResp.errCode);

       if (baseResp.errCode == BaseResp.ErrCode.ERR_OK){
           LiveEventBus.get("WECHAT_PAY").post("success");
       } else if (baseResp.errCode ==BaseResp.ErrCode.ERR_USER_CANCEL) {
           LiveEventBus.get("WECHAT_PAY").post("CANCEL");
           Log.e("WXPayEntryActivity", "");
           ToastUtils.show("");
       } else {
           Log.e("WXPayEntryActivity", "");
           ToastUtils.show("");
       }
       // Reached for every response code, so the activity closes after each payment result.
       finish();
    }
}
