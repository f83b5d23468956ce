/*
 * Lifecycle observer that acts on ON_DESTROY alone; every other lifecycle event reaches the empty
 * else branch and is ignored.
 */
package com.evvelio.alibx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardChangeObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                throw NullPointerException()
            }
            else -> {
            }
        }
    }
}
