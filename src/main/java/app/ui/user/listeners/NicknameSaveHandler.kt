/*
 * Success callback for saving identity info on the face-auth screen. It posts the params' "name"
 * on "nickName" and advances to step 2. It then shows the server message, or a fixed success text
 * when that message is null or blank.
 */
package app.ui.user.listeners

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.ui.user.AcFaceAuth

class NicknameSaveHandler(private val params:HashMap<String,String>,private val authActivity:AcFaceAuth): (ApiClient.ApiResult)->Unit{
    override fun invoke(result: ApiClient.ApiResult) {
        LiveEventBus.get<String>("nickName").post(params["name"])
        authActivity.showStep(2)
        ToastUtil.show(if (result.msg.isNullOrBlank()) "信息保存成功" else result.msg)
    }
}
