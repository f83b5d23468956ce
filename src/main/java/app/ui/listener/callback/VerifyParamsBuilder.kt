/*
 * Fills request parameters from the phone-change screen: "mobile" from the phone field and "code"
 * from the code field. Each value is null when its field is missing.
 */
package app.ui.listener.callback

import androidx.appcompat.widget.AppCompatEditText
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone
import java.util.HashMap

internal class VerifyParamsBuilder(private val activity: AcModifyPhone) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        // Text is sent exactly as typed, with no trimming, so surrounding spaces reach the
        // request.
        params["mobile"] = activity.findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()
        params["code"] = activity.findViewById<AppCompatEditText>(R.id.et_code)?.text?.toString()
    }
}
