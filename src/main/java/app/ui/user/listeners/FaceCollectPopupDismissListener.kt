/*
 * Closes the face-collect activity whenever its popup is dismissed, so dismissing the popup also
 * leaves the screen.
 */
package app.ui.user.listeners

import com.meldano.xianshangkao.ui.user.AcFaceCollect
import razerdp.basepopup.BasePopupWindow

class FaceCollectPopupDismissListener(
    private val collectActivity: AcFaceCollect
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() { collectActivity.finish() }
}
