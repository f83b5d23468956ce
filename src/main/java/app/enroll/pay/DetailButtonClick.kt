/*
 * Click handler that opens the URL of the content block's button, passing null to openUrl when the
 * block has no button.
 */
package app.enroll.pay

import android.view.View
import app.content.ContentBlock
import app.shell.SessionHelper

internal class DetailButtonClick(
    private val detailData: ContentBlock
) : (View) -> Unit {
    override fun invoke(view: View) {
        SessionHelper.openUrl(detailData.button?.url)
    }
}
