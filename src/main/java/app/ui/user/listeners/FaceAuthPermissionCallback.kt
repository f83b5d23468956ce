/*
 * Reacts to the result of the face-auth permission request. Face detection starts only when every
 * requested permission is granted. On any denial it shows a CommPop with its cancel option
 * disabled. After a permanent denial, confirming opens the XXPermissions settings page. Otherwise,
 * confirming re-requests the activity's permission list with a fresh instance of this callback, so
 * the prompt repeats until the user grants everything or denies permanently.
 */
package app.ui.user.listeners

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.meldano.xianshangkao.ui.pop.CommPop
import com.meldano.xianshangkao.ui.user.AcFaceAuth

class FaceAuthPermissionCallback(
    private val authActivity: AcFaceAuth
) : OnPermissionCallback {

    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        // A partial grant, where allGranted is false, does nothing here and leaves the user on the
        // screen without detection.
        if (allGranted) authActivity.startFaceDetection()

    }
    override fun onDenied(permissions: MutableList<String>, permanentlyDenied: Boolean) {
        // A permanent denial cannot be re-requested, so confirming hands the activity and its
        // permission list to XXPermissions.startPermissionActivity.
        if (permanentlyDenied) {
            val pop = CommPop(authActivity, "权限被拒绝, 请手动开启")
            pop.setNegativeButton({ XXPermissions.startPermissionActivity(authActivity, authActivity.permissions) }, "确认")
            pop.disableCancel()
            pop.showPopupWindow()
        } else {
            val pop = CommPop(authActivity, "权限获取失败, 请重试")
            pop.setNegativeButton({
                val request = XXPermissions.with(authActivity)
                request.permission(authActivity.permissions)
                request.request(
                    FaceAuthPermissionCallback(authActivity)
                )
            }, "确认")
            pop.disableCancel()
            pop.showPopupWindow()
        }
    }
}
