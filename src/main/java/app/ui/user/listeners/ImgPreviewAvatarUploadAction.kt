/*
 * Starts the avatar upload to member/avatar for a chosen image path. It passes the success, error
 * and progress handlers and two preview-screen actions to ApiClient.uploadAvatar.
 */
package app.ui.user.listeners

import app.base.ui.EmptyQueryMapAction
import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.user.AcImgPreview
import unnamed.ImgPreviewUploadAction

/**
 * Uploads the avatar picked on the preview screen; on success the local path is broadcast.
 */
class ImgPreviewAvatarUploadAction(
    private val activity: AcImgPreview
) : (String) -> Unit {
    override fun invoke(imagePath: String) {
        // Progress counts go through runOnUiThread, so the progress task updates views on the main
        // thread whichever thread reports them.
        ApiClient.uploadAvatar(
            activity, "member/avatar", imagePath, EmptyQueryMapAction,
            AvatarUploadedHandler(imagePath), ErrorToastAction,
            { uploaded, total -> activity.runOnUiThread(ImgPreviewUploadProgressTask(activity, uploaded, total)) },
            ImgPreviewUploadAction(0, activity),
            ImgPreviewUploadAction(1, activity)
        )
    }
}
