/*
 * Failure callback bound to one AcFaceCollect. Each message opens a new FaceAuthPop built with
 * false and the text. The first lambda is the 再来一次 action, and the trailing one handles the other
 * button.
 */
package app.ui.user.listeners

import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.ui.pop.FaceAuthPop
import com.meldano.xianshangkao.ui.user.AcFaceCollect

/**
 * member/identVerify failed: shows 验证不通过 with the reason. 再来一次 posts authFail, which sends
 * the face-auth screen back to its first step; either way the collection screen closes.
 */
class FaceAuthFailedHandler(private val activity: AcFaceCollect) : (String) -> Unit {
    override fun invoke(msg: String) {
        FaceAuthPop(activity, false, msg, {
            LiveEventBus.get<String>("authFail").post("1")
            activity.finish()
        }) { activity.finish() }.showPopupWindow()
    }
}
