/*
 * A click block bound to one FormField that hands its url to SessionHelper, whatever view was
 * clicked.
 */
package app.stat.school.ui

import android.view.View
import app.model.form.FormField
import app.shell.SessionHelper

class OpenUrlBlock(
    val item: FormField,
) : (View) -> Unit {
    /**
     * Opens item.url with no check, unlike NonEmptyUrlBlock.
     */
    override fun invoke(view: View) {
        SessionHelper.openUrl(item.url)
    }
}
