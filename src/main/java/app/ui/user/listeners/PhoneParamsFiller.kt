/*
 * Fills the request parameters for a phone login: mobile comes from the phone field's text, or
 * null when the field is missing, and type is fixed at 2.
 */
package app.ui.user.listeners

import androidx.appcompat.widget.AppCompatEditText
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.user.AcLogin

internal class PhoneParamsFiller(private val loginActivity: AcLogin) :
    (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params["mobile"] = loginActivity.findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()
        params["type"] = 2
    }
}
