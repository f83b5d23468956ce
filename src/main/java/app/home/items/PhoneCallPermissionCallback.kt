/*
 * Receives the outcome of a call-permission request and either places the call or tells the user
 * in a toast why it could not.
 */
package app.home.items

import android.content.Intent
import android.net.Uri
import app.content.DetailPage
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import app.ui.ToastUtil

class PhoneCallPermissionCallback(private val binder: PhoneItemBinder, private val section: DetailPage.DetailSection) : PermissionCallback{

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        try {
            // ACTION_CALL dials at once without a dialer screen, and any failure to launch it is
            // caught and shown as a toast.
            binder.context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + section.subtitle)))
        } catch (e: Exception) {
            ToastUtil.show("拨打电话失败!!")
        }
    }

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        ToastUtil.show(when {
            neverAskAgain -> "拨打电话权限被拒绝, 请手动开启"
            else -> "权限获取失败, 请重试!!"
        })
    }
}
