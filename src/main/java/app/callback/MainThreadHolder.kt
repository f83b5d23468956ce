/*
 * Shares one main-looper Handler that all callbacks post UI work through.
 */
package app.callback

import android.os.Handler
import android.os.Looper

object MainThreadHolder {
    // 延迟初始化主线程 Handler，仅在首次访问时创建
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
