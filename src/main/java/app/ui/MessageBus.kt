/*
 * Posts and observes keyed events on LiveEventBus. Every post sends true, so observers always
 * receive true, and postEvent is the same call as post.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Key-only events over the app's one bus, LiveEventBus: a post carries no payload, an observer
 * learns only that the key fired.
 */
object MessageBus {
    @JvmStatic
    fun post(key: String) {
        LiveEventBus.get<Any>(key).post(true)
    }

    @JvmStatic
    fun postEvent(key: String) = post(key)

    /** [block] runs while [owner] is active, until it is destroyed. */
    @JvmStatic
    fun observe(owner: LifecycleOwner, key: String, block: (Any?) -> Unit) {
        LiveEventBus.get<Any>(key).observe(owner) { block(it) }
    }
}
