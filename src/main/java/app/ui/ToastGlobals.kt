package app.ui

import android.os.Handler
import android.os.Looper

object ToastGlobals {
    /**
     * Both are lazy, so creating stateWrapper creates stateHolder first.
     */
    val stateWrapper = lazy { q0.e0(stateHolder.value) }
    val stateHolder = lazy { q0.e0.a() }
    /**
     * Handler on the main looper, for posting work to the UI thread.
     */
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }
}
