/*
 * Holds app-wide user actions as static functions. openUrl sends a target string to one of three
 * places: a toast for one fixed value, the web view activity for http links, or an ARouter route
 * built from the URI host and path, with the query passed as a map. logout clears the stored user
 * info, resets the in-memory user and token, opens the login screen from the top activity, then
 * unregisters push with the SDK that matches the detected ROM.
 */
package app.shell

import android.content.pm.ApplicationInfo
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.push.RomChecker
import push.register.HmsUnregisterTask
import push.register.VivoUnregisterListener
import app.net.api.ApiClient
import app.callback.ActivityStack
import app.ui.dataStoreOf
import app.ui.ToastUtil.show
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.PushManager
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.ui.system.AcWebView
import com.meldano.xianshangkao.ui.user.AcLogin
import kotlinx.coroutines.runBlocking

/*
 * 用户操作层,用于统一维护用户的操作
 * 比如跳转页面,登出等操作.
 */

object SessionHelper {
/**
 * 打开链接: http 开头的用 WebView 打开,其余按路由跳转.
 *
 * @param url 目标
 */
@JvmStatic
fun openUrl(url: String?) {
    // Any exception thrown while parsing or navigating is caught below and shown as a toast with
    // the url and the message.
    try {
        if (url == "xxxx") {
            show("功能正在开发中...")
            return
        }
        // startsWith("http") also matches "https" links, so both open in the web view.
        if (url != null && url.startsWith("http")) {
            AcWebView.launcher.open(ActivityStack.topActivity, url, null)
            return
        }

        val uri = Uri.parse(url)
        val params = HashMap<String, String>()
        uri.encodedQuery?.let {
            // Split before decoding, so an encoded "&" or "=" stays in its value. Only pairs with
            // exactly one "=" are kept. For example, "a=1&b&c=x=y" yields {a=1},
            // and a repeated key keeps its last value.
            for (pair in it.split("&")) {
                if (!pair.contains("=")) {
                    continue
                } else if (pair.split("=").size != 2) {
                    continue
                }
                val parts = pair.split("=")
                params[parts[0]] = Uri.decode(parts[1])
            }
        }
        val postcard = ARouter.getInstance().build("/${uri.host}${uri.path}")
        val bundle = Bundle()
        // The whole map travels as a single Serializable extra named "queryMap", not as one extra
        // per parameter.
        bundle.putSerializable("queryMap", params)
        postcard.with(bundle).navigation()
    } catch (e: Exception) {
        show("$url ${e.message}")
    }
}

/**
 * 用户登出的方法:.
 */
@JvmStatic
fun logout() {

    // 清空保存的用户信息.
    val dataStore = dataStoreOf(App.getApp())
    // runBlocking holds the calling thread until the edit is written, so the stored user info is
    // cleared before the in-memory user and token are reset and the login screen starts.
    runBlocking {
        UserInfoWriter(dataStore).invokeSuspend()
    }
    App.userInfo = null
    ApiClient.token = ""

    // 启动 login页面.
    ActivityStack.topActivity?.run { startActivity(Intent(this, AcLogin::class.java)) }

    // 注销推送.
    val context = App.getApp()
    // 通知推送的逻辑.
    when {
        // Each branch compares the detected ROM name with the first entry of a vendor list. At
        // most one branch runs, in this order, and a ROM that matches none unregisters nothing.
        RomChecker.ROM_XIAOMI[0] == RomChecker.getRom().name -> { // 通知推送逻辑.
            // A null applicationInfo gives null, and 0 != null is true, so the log line is also
            // written then.
            if (0 != context.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE)) {
                Log.e("PUSH", "----xiaomi push unregister --")
            }
            MiPushClient.unregisterPush(context)
        }

        RomChecker.ROM_HUAWEI[0] == RomChecker.getRom().name -> {
            // Runs the unregister task on a new thread rather than on the caller's thread.
            Thread(HmsUnregisterTask(context)).start()
        }

        RomChecker.ROM_MEIZU[0] == RomChecker.getRom().name -> {
            if (0 != context.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE)) {
                Log.e("PUSH", "----meizu push unregister --")
            }
            PushManager.unRegister(context, "YOUR_MEIZU_APP_ID",
                "YOUR_MEIZU_APP_KEY")
        }

        RomChecker.ROM_VIVO[0] == RomChecker.getRom().name -> {
            if (0 != context.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE)) {
                Log.e("PUSH", "----vivo push unregister --")
            }
            // turnOffPush reports its outcome to the listener instead of returning it here.
            PushClient.getInstance(context).turnOffPush(VivoUnregisterListener(context))
        }

        RomChecker.ROM_OPPO[0] == RomChecker.getRom().name -> {
            HeytapPushManager.unRegister()
        }
    }
}
}
