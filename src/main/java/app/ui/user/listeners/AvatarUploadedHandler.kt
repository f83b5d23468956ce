/*
 * Upload success callback: shows the server message, then posts the uploaded image path on the
 * "avatarUpload" bus channel for any observers.
 */
package app.ui.user.listeners

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class AvatarUploadedHandler(
    private val imagePath: String
): (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        ToastUtil.show(result.msg)
        LiveEventBus.get<String>("avatarUpload").post(imagePath)
    }
}
