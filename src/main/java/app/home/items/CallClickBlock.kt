/*
 * When a row's field has call set, a tap requests CALL_PHONE through XXPermissions and hands the
 * result to CallPermissionCallback. Taps on other rows do nothing.
 */
package app.home.items

import android.Manifest
import android.view.View
import android.widget.TextView
import app.model.form.FormField
import com.hjq.permissions.XXPermissions

class CallClickBlock(val info: FormField, val textView: TextView) : ((View)->Unit){
    override fun invoke(view: View) {
        if (info.call) {
            XXPermissions.with(textView.context).apply {
                permission(Manifest.permission.CALL_PHONE)
            }.request(CallPermissionCallback(textView, info))
        }
    }
}
