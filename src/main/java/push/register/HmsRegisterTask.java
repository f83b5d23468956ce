/*
 * Registers the device with HMS push: it reads the app id from the AGConnect config, requests a
 * token for scope HCM, logs it in debuggable builds and passes it to the shared PushCallbacks
 * callback with code 11.
 */
package push.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import push.PushCallbacks;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import kotlin.jvm.functions.Function2;

/**
 * 华为服务注册
 * @param context 上下文Context
 */
public final class HmsRegisterTask implements Runnable {
    public final Context context;

    public HmsRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;

        // An ApiException from either call is printed and ends the run, so the callback is then
        // not invoked.
        try {
            String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
            String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
            String msg = "华为push register suc " + token;
            // 仅在可调试包（或取不到应用信息）时打印日志
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // The FLAG_DEBUGGABLE bit is nonzero only for debuggable builds, and a null
            // ApplicationInfo also leads to logging.
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg);
            }
            Function2 callback = PushCallbacks.callback;
            if (callback != null) {
                callback.invoke(11, token);
            }
        } catch (ApiException e){e.printStackTrace();}
    }
}
