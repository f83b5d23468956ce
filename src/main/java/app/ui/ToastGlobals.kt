package app.ui

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient

object ToastGlobals {
    /**
     * Both are lazy, so creating stateWrapper creates stateHolder first.
     */
    val stateWrapper = lazy { stateHolder.value.build() }
    val stateHolder = lazy { OkHttpClient.Builder() }
    /**
     * Handler on the main looper, for posting work to the UI thread.
     */
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }
}
