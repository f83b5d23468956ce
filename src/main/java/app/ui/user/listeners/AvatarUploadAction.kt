/*
 * Uploads the chosen image file to "member/avatar" from the face-auth screen. It wires success,
 * error and progress callbacks, plus two FaceAuthUploadAction instances built with 0 and 1.
 */
package app.ui.user.listeners

import app.base.ui.EmptyQueryMapAction
import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.user.AcFaceAuth
import unnamed.FaceAuthUploadAction

class AvatarUploadAction (
    private val authActivity: AcFaceAuth
) : (String) -> Unit {
    override fun invoke(imagePath: String) {
        // On success, AvatarUploadedHandler broadcasts the same path passed in here, so listeners
        // get the image path and not a server response field.
        ApiClient.uploadAvatar(
            authActivity, "member/avatar", imagePath, EmptyQueryMapAction,
            AvatarUploadedHandler(imagePath),ErrorToastAction,
            UploadProgressHandler(authActivity),
            FaceAuthUploadAction(0,authActivity),
            FaceAuthUploadAction(1,authActivity)
        )
    }
}
