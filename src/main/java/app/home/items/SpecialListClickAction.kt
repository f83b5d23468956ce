/*
 * A (View) -> Unit that ignores its view and opens the section's url through
 * SessionHelper.openUrl.
 */
package app.home.items

import android.view.View
import app.content.DetailPage
import app.shell.SessionHelper

class SpecialListClickAction(val item: DetailPage.DetailSection):(((View)->Unit))  {
    override fun invoke(view: View) {
        SessionHelper.openUrl(item.url)
    }
}
