/*
 * Click debouncing timed by SystemClock.elapsedRealtime, which keeps counting steadily when the
 * wall clock changes.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Runs [block] on [view] unless the previous accepted click, kept in [last], was less than
 * [interval] ms ago. Listeners that share one [last] share one debounce window.
 */
class DebouncedClickListener<T : View>(
    private val last: Ref.LongRef,
    private val interval: Long,
    private val block: (T) -> Unit,
    private val view: T
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // 0 marks no accepted click yet, so the first click always runs. Dropped clicks leave last
        // alone: with 500 ms and a click accepted at 1000, one at 1300 is dropped and one at 1500
        // runs.
        if (last.element != 0L && now - last.element < interval) return
        last.element = now
        block(view)
    }
}

/** Sets a [DebouncedClickListener] with its own debounce window. */
fun <T : View> T.debouncedClick(interval: Long = 500L, block: (T) -> Unit) {
    setOnClickListener(DebouncedClickListener(Ref.LongRef(), interval, block, this))
}
