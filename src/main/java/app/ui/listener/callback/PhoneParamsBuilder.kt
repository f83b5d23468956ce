/*
 * Fills request parameters from the phone-change screen. "mobile" is the phone field's text, or
 * null if the field is missing, and "type" is always 2.
 */
package app.ui.listener.callback

import androidx.appcompat.widget.AppCompatEditText
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone
import java.util.HashMap

internal class PhoneParamsBuilder(private val activity: AcModifyPhone) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params["mobile"] = activity.findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()
        params["type"] = 2
    }
}
