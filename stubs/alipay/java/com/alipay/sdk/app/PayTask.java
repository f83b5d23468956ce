// Stand-in for Alipay's app payment SDK (com.alipay.sdk.app.PayTask), which no registry serves and no
// Alipay app runs here: every payment ends unpaid, as if the user left the cashier.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers resultStatus "6001" (cancelled): the order stays unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // The arguments are ignored; Alipay's payV2 opens its cashier for orderInfo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
