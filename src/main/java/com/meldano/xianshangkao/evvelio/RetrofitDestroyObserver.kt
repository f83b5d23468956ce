/*
 * Cancels a Retrofit call when its lifecycle owner is destroyed, first passing the call to a
 * callback. The AtomicBoolean comes from the caller, so anything else holding it can mark the
 * teardown as done.
 */
package com.meldano.xianshangkao.evvelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.ResponseBody

import retrofit2.Call

class RetrofitDestroyObserver(
    private val destroyFlag: AtomicBoolean,
    private val onDestroyCallback: (call: Call<ResponseBody>) -> Unit,
    private val call: Call<ResponseBody>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A flag that is already true means the teardown has run, so the callback and cancel
            // are skipped.
            if (destroyFlag.get()) return
            destroyFlag.set(true)
            onDestroyCallback(call)
            call.cancel()
        }
    }
}
