/*
 * Runs an action through a java.util.Timer, once after a delay or repeatedly at a fixed period,
 * and stops it on a chosen lifecycle event. start registers with the owner's lifecycle, drops any
 * earlier schedule and schedules a fresh task. onStateChanged cancels the timer when the event
 * selected by stopOn arrives.
 */
package com.evvelio.alibx

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.TickTask
import java.util.Timer
import java.util.TimerTask

/**
 * timer adapter
 */
class ITimer constructor(internal val action: (ITimer)-> Unit, private val delayMillis: Long, private val periodMillis: Long = 0) : LifecycleEventObserver {

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Created on first use and bound to the main looper, so anything posted through it runs on the
     * UI thread.
     */
    internal val mainHandler by lazy(MainHandlerProvider)
    private var stopOn: Int = 0 // 0 destroy时停止 1 stop时停止 2 pause时停止 3 resume时停止

    internal var runCount = 0

    fun start(lifecycleOwner: LifecycleOwner?, stopOn: Int = 0): ITimer {
        this.stopOn = stopOn
        // Removing before adding keeps a single registration when start is called repeatedly.
        lifecycleOwner?.lifecycle?.run {
            removeObserver(this@ITimer)
            addObserver(this@ITimer)
        }
        // cancel nulls both fields, so a new Timer and TickTask are created on every start; a
        // cancelled Timer cannot schedule again.
        cancel(); runCount = 0
        val scheduledTimer = timer ?: Timer().also { timer = it }
        val scheduledTask = timerTask ?: TickTask(this).also { timerTask = it }
        // Negative times clamp to 0, e.g. delayMillis -50 with periodMillis 0 runs the task once,
        // immediately.
        val delay = if (delayMillis >= 0) delayMillis else 0L
        val period = if (periodMillis >= 0) periodMillis else 0L
        if (period == 0L) scheduledTimer.schedule(scheduledTask, delay)
        else scheduledTimer.schedule(scheduledTask, delay, period)
        return this
    }

    /**
     * Calling this again when nothing is scheduled does nothing.
     */
    fun cancel() {
        timer?.run { cancel(); purge() }
        timerTask?.cancel()
        timer=null;timerTask=null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (3 == stopOn) { cancel() }
            Lifecycle.Event.ON_PAUSE -> if (2 == stopOn) { cancel() }
            Lifecycle.Event.ON_STOP -> if (1 == stopOn) { cancel() }
            Lifecycle.Event.ON_DESTROY -> if (0 == stopOn) { cancel() }
            else -> {  }
        }
    }

    object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
