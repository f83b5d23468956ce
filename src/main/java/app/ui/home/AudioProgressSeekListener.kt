/*
 * Connects the AudioView's seek bar to the player, reading progress as a 0 to 100 percentage of
 * total. Starting a drag sets isTracking so progress changes show the remaining time. Releasing
 * the bar seeks to the chosen share of total.
 */
package app.ui.home

import android.widget.SeekBar
import androidx.core.view.isVisible
import cn.jzvd.JZUtils
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.util.JzvdStdMp3

internal class AudioProgressSeekListener(private val audioView: AudioView) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * Only while dragging, shows remaining time: total 200000 at progress 25 gives 200000 -
     * 50000 = 150000.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (audioView.isTracking && audioView.vb.time.isVisible) {
            audioView.vb.time.text =
                JZUtils.stringForTime(audioView.total - progress * audioView.total / 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        audioView.isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // With the time label hidden or no known total, the bar snaps back to 0 instead of
        // seeking. Otherwise, total 200000 at progress 40 seeks to 200000*40/100 = 80000,
        // multiplying first so integer division keeps precision.
        if (!audioView.vb.time.isVisible || audioView.total <= 0) audioView.vb.seekBar.progress =
            0
        else audioView.findViewById<JzvdStdMp3>(R.id.jzmp3)?.mediaInterface
            ?.seekTo(audioView.total * seekBar!!.progress / 100)
        // Cleared after the seek so later progress updates no longer rewrite the time label.
        audioView.isTracking = false
    }
}
