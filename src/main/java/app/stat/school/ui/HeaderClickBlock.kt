/*
 * Opens an OrderItem's url through SessionHelper on click; the cast throws unless the clicked view
 * is a FrameLayout.
 */
package app.stat.school.ui

import android.view.View
import android.widget.FrameLayout
import app.content.OrderPage.OrderItem
import app.shell.SessionHelper

class HeaderClickBlock(
    val info: OrderItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        view as FrameLayout
        SessionHelper.openUrl(info.url)
    }
}
