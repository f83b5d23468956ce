/*
 * Success callback of the identity-state request. It ignores the result body and asks
 * XXPermissions for the activity's own permission list, and FaceAuthPermissionCallback receives
 * the outcome.
 */
package app.ui.user.listeners

import app.net.api.ApiClient
import com.hjq.permissions.XXPermissions
import com.meldano.xianshangkao.ui.user.AcFaceAuth

/**
 * member/identState allows the verification: asks for the camera and storage, and
 * FaceAuthPermissionCallback starts the face detection once they are granted.
 */
internal class FaceAuthPermissionRequester(private val authActivity: AcFaceAuth) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        XXPermissions.with(authActivity).permission(authActivity.permissions)
            .request(FaceAuthPermissionCallback(authActivity))
    }
}
