/*
 * runCount goes up on the timer's thread before the post, so when the action runs it already sees
 * this tick counted.
 */
package app.ui

import com.evvelio.alibx.ITimer
import java.util.TimerTask

/** One tick of [timer]: counts the run, then calls the timer's action on the main thread. */
class TickTask(private val timer: ITimer) : TimerTask() {
    override fun run() {
        timer.runCount++
        timer.mainHandler.post { timer.action(timer) }
    }
}
