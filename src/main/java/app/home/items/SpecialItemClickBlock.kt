package app.home.items

import android.view.View
import app.content.DetailPage
import app.shell.SessionHelper

/**
 * Click handler that passes the entry's url to SessionHelper.openUrl when its row is tapped.
 */
class SpecialItemClickBlock(val item: DetailPage.DetailEntry) : ((View)->Unit){
    override fun invoke(view: View) {
        SessionHelper.openUrl(item.url)
    }
}
