/*
 * Holds one popup; every click, from whatever view, dismisses that popup.
 */
package app.ui.listener.popup

import android.view.View
import razerdp.basepopup.BasePopupWindow

/**
 * Closes a help popup. AdpUserInfo.PopHelp and UserAvatarItem.PopHelp give it to their
 * close button.
 */
class PopHelpDismissListener(private val popup: BasePopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
