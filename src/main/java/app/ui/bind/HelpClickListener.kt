/*
 * Each click builds a new help popup from the row's help value, in the clicked view's context, and
 * shows it.
 */
package app.ui.bind

import android.view.View
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items

/** Shows the row's help image in a popup. */
class HelpClickListener(private val item: Items) : View.OnClickListener {
    override fun onClick(v: View) {
        AdpUserInfo.PopHelp(v.context, item.help).showPopupWindow()
    }
}
