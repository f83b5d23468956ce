package app.ui.user.listeners

import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.user.AcUserInfo

class UserAvatarUploadAction(private val activity: AcUserInfo): (String) -> Unit {

    override fun invoke(imagePath: String) {
        // Same member/avatar upload as the face flow, but results and progress go to AcUserInfo
        // handlers.
        ApiClient.upload(
            activity,
            "member/avatar",
            imagePath,
            EmptyUploadParams,
            AvatarUploadResultHandler(imagePath),
            ShowErrorAction,
            UploadProgressHandler2(activity),
            UserInfoUploadAction(0, activity),
            UserInfoUploadAction(1, activity)
        )
    }
}
