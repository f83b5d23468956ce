/*
 * A click block bound to one FormField; it opens the field's url through SessionHelper and ignores
 * the clicked view.
 */
package app.stat.school.ui

import android.view.View
import app.model.form.FormField
import app.shell.SessionHelper

class NonEmptyUrlBlock(
    val item: FormField,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null or empty url turns the click into a no-op.
        if (!item.url.isNullOrEmpty()) {
            SessionHelper.openUrl(item.url)
        }

    }
}
