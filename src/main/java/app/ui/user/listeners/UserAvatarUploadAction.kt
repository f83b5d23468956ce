/*
 * Uploads the picked avatar image from the user-info screen to "member/avatar". It works like
 * AvatarUploadAction but uses user-info progress tasks and UserInfoUploadAction callbacks built
 * with 0 and 1.
 */
package app.ui.user.listeners

import app.base.ui.EmptyQueryMapAction
import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.user.AcUserInfo
import unnamed.UserInfoUploadAction

class UserAvatarUploadAction(private val activity: AcUserInfo): (String) -> Unit {

    override fun invoke(imagePath: String) {
        ApiClient.uploadAvatar(
            activity,
            "member/avatar",
            imagePath,
            EmptyQueryMapAction,
            AvatarUploadedHandler(imagePath),
            ErrorToastAction,
            { uploaded, total -> activity.runOnUiThread(UserInfoUploadProgressTask(activity, uploaded, total)) },
            UserInfoUploadAction(0, activity),
            UserInfoUploadAction(1, activity)
        )
    }
}
