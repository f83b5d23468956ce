/*
 * On click, opens the block's button URL via SessionHelper, passing null when there is no button.
 */
package app.exam.listener

import android.view.View
import app.content.ContentBlock
import app.shell.SessionHelper

/**
 * 打开按钮链接。
 */
class OpenLinkAction(
    private val model: ContentBlock
) : (View) -> Unit {
    override fun invoke(view: View) {
        SessionHelper.openUrl(model.button?.url)
    }
}
