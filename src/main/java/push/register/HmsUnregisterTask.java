/*
 * Removes this app's HMS push token for scope HCM, using the app id from the AGConnect config, and
 * logs success in debuggable builds. Unlike registration it notifies no callback.
 */
package push.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

/**
 * 华为取消注册
 * @param context 上下文Context
 */
public final class HmsUnregisterTask implements Runnable {
    public final Context context;

    public HmsUnregisterTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;

        // If deleteToken throws ApiException, the trace is printed and the success log is skipped.
        try {
            String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
            HmsInstanceId.getInstance(context).deleteToken(appId,"HCM");
            String msg = "华为push unregister suc";
            // 仅在可调试包（或取不到应用信息）时打印日志
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Same debuggable-or-null check as in registration.
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg);
            }
        } catch (ApiException e){e.printStackTrace();}
    }
}
