/*
 * Handles a successful avatar save: posts the params' "avatar" entry on the "avatarUpload" bus
 * channel, shows the server message, then closes the user-info screen.
 */
package app.ui.user.listeners

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.ui.user.AcUserInfo

class AvatarSavedHandler(
    private val params: HashMap<String, String>,
    private val activity: AcUserInfo
) : (ApiClient.ApiResult) -> Unit{
    override fun invoke(result: ApiClient.ApiResult) {
        LiveEventBus.get<String>("avatarUpload").post(params["avatar"])
        ToastUtil.show(result.msg)
        activity.finish()
    }
}
