/*
 * Logs the outcome of a vivo push unregister in debuggable builds: state 0 logs success and any
 * other state logs failure. It changes no state and notifies no callback.
 */
package push.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.vivo.push.IPushActionListener;

/**
 * VIVO取消注册监听
 * @param context 上下文Context
 */
public final class VivoUnregisterListener implements IPushActionListener {
    public final Context context;

    public VivoUnregisterListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onStateChanged(int state) {
        Context context = this.context;

        if (state == 0){
            // Both branches skip logging when context is null, and log when ApplicationInfo is
            // null or the debuggable flag is set.
            if (context != null) {
                String msg = "----vivo push unregister suc --";
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Log.e("PUSH", msg);
                }
            }
        } else {
            // Nonzero states are not told apart, and each one gets the same failure text.
            if (context != null) {
                String msg = "----vivo push unregister fail --";
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Log.e("PUSH", msg);
                }
            }
        }
    }
}
