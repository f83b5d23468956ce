/*
 * Turns a tap on a phone row into a CALL_PHONE permission request, whose result goes to
 * PhoneCallPermissionCallback with the same binder and section.
 */
package app.home.items

import android.Manifest
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.content.DetailPage
import com.hjq.permissions.XXPermissions

class PhoneClickAction(private val binder: PhoneItemBinder, private val item: DetailPage.DetailSection) : Function1<View, Unit>{

    override fun invoke(view: View) {
        binder.run {
            // The cast throws ClassCastException if the tapped view is not an AppCompatTextView.
            view as AppCompatTextView
            val request = XXPermissions.with(context)
            request.permission(Manifest.permission.CALL_PHONE)
            request.request(
                PhoneCallPermissionCallback(this, item)
            )
        }
    }
}
