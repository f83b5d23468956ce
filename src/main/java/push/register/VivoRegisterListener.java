/*
 * Receives the vivo push registration result. On state 0 it reads the registration id, logs it in
 * debuggable builds and sends it to the PushCallbacks callback with code 15, while other states
 * are ignored.
 */
package push.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import push.PushCallbacks;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import kotlin.jvm.functions.Function2;

/**
 * VIVO注册监听
 * @param context 上下文Context
 */
public final class VivoRegisterListener implements IPushActionListener {
    public final Context context;

    public VivoRegisterListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onStateChanged(int state) {
        Context context = this.context;

        if (state == 0) {
            String regId = PushClient.getInstance(context).getRegId();
            // The null check covers only the logging, and the callback below runs either way.
            if (context != null) {
                String msg = "VIVO push register suc " + regId;
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Log.e("PUSH", msg);
                }
            }

            // Read on every call, so a null callback just skips the notice.
            Function2 callback = PushCallbacks.callback;
            if (callback != null) {
                callback.invoke(15, regId);
            }
        }
    }
}
