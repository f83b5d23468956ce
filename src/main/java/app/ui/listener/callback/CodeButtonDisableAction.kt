/*
 * Disables the get-code button on the phone-change screen and ignores its argument. If the button
 * is missing, nothing happens.
 */
package app.ui.listener.callback

import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone

internal class CodeButtonDisableAction(private val activity: AcModifyPhone) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        activity.findViewById<MaterialButton>(R.id.btn_get_code)?.isEnabled = false
    }
}
