/*
 * A shared no-op value for any (WebView, Int) progress callback, reachable from Java as a static
 * field.
 */
package app.common.ext

import android.webkit.WebView

/**
 * Ignores the loading progress.
 */
class WebProgressListener : (WebView, Int) -> Unit {
    override fun invoke(view: WebView, progress: Int) {}

    companion object {
        @JvmField
        val instance = WebProgressListener()
    }
}
