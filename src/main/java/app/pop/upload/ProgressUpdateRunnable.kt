/*
 * Applies one download progress step on the main thread. On the finished step, it also switches
 * the upgrade popup to its install state. It marks the popup ready, animates the slide views,
 * hides the progress layout, points the action button at installing and schedules enableInstall.
 */
package app.pop.upload

import android.view.View
import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade
import kotlin.jvm.internal.Ref
import app.ui.DebouncedClickListener

class ProgressUpdateRunnable(
    private val popAPPUpgrade: PopAPPUpgrade,
    private val curLength: Long,
    private val targetFileLength: Long,
    private val finished: Boolean
) : Runnable {
    override fun run() {
        // This is an integer percentage: 1536 of 2048 bytes gives 153600 / 2048 = 75.
        val curProgress = curLength * 100 / targetFileLength
        popAPPUpgrade.binding.progressBar.progress = curProgress.toInt()
        if (!finished) return
        // Everything below runs once, for the step whose finished flag is true.
        popAPPUpgrade.setInstallReady(true)
        val distance: Float = popAPPUpgrade.slideDistance
        popAPPUpgrade.binding.slideView.animate()
            .translationYBy(-distance)
            .translationY(0f)
            .start()
        popAPPUpgrade.binding.slideContainer.animate()
            .translationYBy(-distance)
            .translationY(0f)
            .start()
        popAPPUpgrade.binding.progressLayout.visibility = View.GONE
        // The button now reads "install now", and its click listener is replaced so that taps go
        // to InstallClickAction.
        popAPPUpgrade.binding.actionButton.text = "立即安装"
        // Clicks are debounced by 500 ms
        popAPPUpgrade.binding.actionButton.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), 500L, InstallClickAction(popAPPUpgrade), popAPPUpgrade.binding.actionButton)
        )
        // enableInstall also runs by itself 300 ms later, without a tap.
        PopAPPUpgrade.mainHandler(popAPPUpgrade).postDelayed(
            EnableInstallRunnable(popAPPUpgrade),
            300L
        )
    }
}
