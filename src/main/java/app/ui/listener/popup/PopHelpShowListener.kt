/*
 * Each click builds a new popup from field.help in the clicked view's context and shows it;
 * nothing is cached.
 */
package app.ui.listener.popup

import android.view.View
import app.page.model.FormField
import com.meldano.xianshangkao.ui.cus.sur.item.user.UserAvatarItem

/** Shows the field's help image in a popup. */
class PopHelpShowListener(private val field: FormField) : View.OnClickListener {
    override fun onClick(v: View) {
        UserAvatarItem.PopHelp(v.context, field.help).showPopupWindow()
    }
}
