/*
 * Permission result handler for the splash screen. It calls requestInit whether permissions are
 * granted or denied, so startup continues either way.
 */
package app.ui.listener.callback

import com.hjq.permissions.OnPermissionCallback
import com.meldano.xianshangkao.ui.system.AcSplash

internal class SplashPermissionCallback(private val activity: AcSplash) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        activity.requestInit()
    }

    override fun onDenied(permissions: List<String>, all: Boolean) {
        activity.requestInit()
    }
}
