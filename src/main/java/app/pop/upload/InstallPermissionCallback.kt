/*
 * Handles the result of the install permission request. If it is granted, an ACTION_VIEW intent
 * for the downloaded package at apkPath is started with the Android package MIME type. If it is
 * denied, a toast is shown, and the download is reset when the user chose not to be asked again.
 */
package app.pop.upload

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.ui.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade
import java.io.File

class InstallPermissionCallback(
    private val popAPPUpgrade: PopAPPUpgrade
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
        val apkFile = File(popAPPUpgrade.apkPath.value)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the intent is started from popAPPUpgrade.context, which need
        // not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From Android N on, file URIs cannot be passed to other apps, so a FileProvider content
        // URI with read permission is used. Its authority must match a provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri = FileProvider.getUriForFile(
                popAPPUpgrade.context,
                "com.example.app.FileProvider",
                apkFile
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        popAPPUpgrade.context.startActivity(intent)
    }

    override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
        // Only a permanent denial resets the download; on an ordinary denial the state is left
        // unchanged.
        if (doNotAskAgain) {
            popAPPUpgrade.resetDownload()
        }
        // The toast says the install permission was refused and asks the user to enable it
        // manually or to retry, depending on doNotAskAgain.
        ToastUtil.show(
            ("安装权限授权失败, " + if (doNotAskAgain) "请手动开启" else "请重试") + "!!"
        )
    }
}
