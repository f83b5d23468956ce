package app.home.items

import android.Manifest
import android.view.View
import android.widget.TextView
import app.model.form.FormField
import b.k.a.f

class CallClickBlock(val info: FormField, val textView: TextView) : ((View)->Unit){
    override fun invoke(view: View) {
        // Rows without call ignore taps; ACTION_CALL needs CALL_PHONE, so that permission is
        // requested first.
        if (info.call) {
            f.g(textView.context).apply {
                c(Manifest.permission.CALL_PHONE)
            }.e(CallPermissionCallback(textView, info))
        }
    }
}
