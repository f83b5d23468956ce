/*
 * Opens an OrderItem's url through SessionHelper on click; the cast throws unless the clicked view
 * is an AppCompatTextView.
 */
package app.stat.school.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.content.OrderPage.OrderItem
import app.shell.SessionHelper

class InfoClickBlock(val info: OrderItem) : (View) -> Unit {
    override fun invoke(view: View) {
        view as AppCompatTextView
        SessionHelper.openUrl(info.url)
    }
}
