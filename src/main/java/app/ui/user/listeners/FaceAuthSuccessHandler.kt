/*
 * Ignores the success flag: on any result it posts "1" on the "authSuc" bus channel and closes the
 * face-collect screen.
 */
package app.ui.user.listeners

import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.ui.user.AcFaceCollect

class FaceAuthSuccessHandler(private val activity: AcFaceCollect) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        LiveEventBus.get<String>("authSuc").post("1")
        activity.finish()
    }
}
