/*
 * Success callback of the verification request: it opens FaceAuthPop with the server's message.
 */
package app.ui.user.listeners

import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.pop.FaceAuthPop
import com.meldano.xianshangkao.ui.user.AcFaceCollect

/**
 * member/identVerify passed: shows 验证成功; closing it, by its button or otherwise, posts authSuc
 * and closes the collection screen.
 */
class FaceAuthResultHandler(private val activity: AcFaceCollect) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        // One FaceAuthSuccessHandler serves as both the popup's action and its dismiss callback,
        // so either way out runs the same finish.
        val done = FaceAuthSuccessHandler(activity)
        FaceAuthPop(activity, true, result.msg, done) { done(true) }.showPopupWindow()
    }
}
