package app.ui.user.listeners

import b.k.a.c
import b.k.a.f
import com.meldano.xianshangkao.ui.pop.CommPop
import com.meldano.xianshangkao.ui.user.AcFaceAuth

class FaceAuthPermissionCallback(
    private val authActivity: AcFaceAuth
) : c {

    override fun a(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        // Detection starts only when every permission is granted; a partial grant does nothing
        // here.
        if (allGranted) authActivity.startFaceDetection()

    }
    override fun b(permissions: MutableList<String>, permanentlyDenied: Boolean) {
        // A permanent denial cannot be re-requested, so confirming hands the activity and its
        // permission list to f.f.
        if (permanentlyDenied) {
            val pop = CommPop(authActivity, "权限被拒绝, 请手动开启")
            pop.setNegativeButton({ f.f(authActivity, authActivity.permissions) }, "确认")
            pop.disableCancel()
            pop.F()
        } else {
            val pop = CommPop(authActivity, "权限获取失败, 请重试")
            pop.setNegativeButton({
                // Retry builds a new request with a fresh callback of this type, so another
                // refusal comes back here.
                val request = f(authActivity)
                request.d(authActivity.permissions)
                request.e(
                    FaceAuthPermissionCallback(authActivity)
                )
            }, "确认")
            pop.disableCancel()
            pop.F()
        }
    }
}
