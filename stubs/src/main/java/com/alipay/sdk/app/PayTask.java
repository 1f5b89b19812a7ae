// Stand-in for Alipay's PayTask (com.alipay.sdk.app, alipaysdk-android), whose payV2 blocks until
// the Alipay app or its cashier page answers; neither runs here. It replaces only this class of
// the served SDK (the build leaves the SDK's own PayTask out of target/classes).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an Alipay order string. With no Alipay app to pay in, the user never pays: every payment
 * answers "6001", the result Alipay gives when the user leaves without paying.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The result as Alipay answers it: resultStatus ("9000" paid), result, memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (activity == null || orderInfo == null || orderInfo.isEmpty()) {
            throw new IllegalArgumentException("No activity or order to pay");
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment not completed");
        return result;
    }
}
