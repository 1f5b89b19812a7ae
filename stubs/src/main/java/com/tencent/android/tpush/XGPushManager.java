// Stand-in for TPNS push's XGPushManager (com.tencent.android.tpush.XGPushManager); the push service
// is not available here. Registering gives this install a device token of its own making, kept
// across starts, and reports it as the service does: a FEEDBACK broadcast to the app's receiver,
// which XGPushBaseReceiver turns into onRegisterResult.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tpns", Context.MODE_PRIVATE);
        String token = prefs.getString(XGPushBaseReceiver.EXTRA_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(XGPushBaseReceiver.EXTRA_TOKEN, token).apply();
        }
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, XGPushBaseReceiver.FEEDBACK_REGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
    }
}
