package app.ui

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient

object ToastGlobals {
    /**
     * Both are lazy, so creating httpClient creates httpClientBuilder first.
     */
    val httpClient = lazy { httpClientBuilder.value.build() }
    val httpClientBuilder = lazy { OkHttpClient.Builder() }
    /**
     * Handler on the main looper, for posting work to the UI thread.
     */
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }
}
