/*
 * Handles the CALL_PHONE permission result. On grant it starts an ACTION_CALL intent that dials
 * the field's subtitle; on denial it shows a toast.
 */
package app.home.items

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.model.form.FormField
import app.ui.ToastUtil
import com.hjq.permissions.OnPermissionCallback

class CallPermissionCallback(val textView: TextView, val info: FormField): OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Any exception while starting the call is caught and reported with a toast instead of
        // crashing.
        try {
            textView.context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${info.subtitle}")))
        } catch (e: Exception) {
            ToastUtil.show("拨打电话失败!!")
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // The toast text depends on whether the user chose not to be asked again.
        ToastUtil.show(if (doNotAskAgain) "拨打电话权限被拒绝, 请手动开启" else "权限获取失败, 请重试!!")
    }
}
