/*
 * Opens a FormField's buttonUrl through SessionHelper on click; the cast throws unless the clicked
 * view is a MaterialButton.
 */
package app.stat.school.ui

import android.view.View
import app.model.form.FormField
import app.shell.SessionHelper
import com.google.android.material.button.MaterialButton

class SubjectButtonBlock(
    val item: FormField
) : (View) -> Unit {
    override fun invoke(view: View) {
        view as MaterialButton
        SessionHelper.openUrl(item.buttonUrl)
    }
}
