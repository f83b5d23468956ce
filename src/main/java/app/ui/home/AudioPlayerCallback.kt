/*
 * Mirrors player state changes onto the AudioView. Each callback sets the shared isPaused flag,
 * the spinner's visibility and the play or pause icon. Only onPlaying sets isPaused to true, so
 * AudioPlayToggleClick pauses while playing and starts playback in every other state.
 */
package app.ui.home

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.util.JzvdStdMp3

internal class AudioPlayerCallback(private val audioView: AudioView) : JzvdStdMp3.StateListener {
    override fun onNormal() {
        audioView.isPaused = false
        audioView.findViewById<ProgressBar>(R.id.pb)?.isVisible = false
        audioView.vb.icon.setImageResource(R.drawable.play)
    }

    override fun onPause() {
        audioView.isPaused = false
        audioView.findViewById<ProgressBar>(R.id.pb)?.isVisible = false
        audioView.vb.icon.setImageResource(R.drawable.play)
    }

    override fun onPreparing() {
        audioView.isPaused = false
        // The spinner stays visible while the source prepares, and every other callback here hides
        // it again.
        audioView.findViewById<ProgressBar>(R.id.pb)?.isVisible = true
        audioView.vb.icon.setImageResource(R.drawable.play)
    }

    override fun onPlaying() {
        // Also restores full icon opacity, undoing the 0.5 alpha set by onError, and reveals the
        // time label.
        audioView.isPaused = true
        audioView.findViewById<ProgressBar>(R.id.pb)?.isVisible = false
        audioView.vb.icon.alpha = 1f
        audioView.findViewById<AppCompatTextView>(R.id.tv_time)?.isVisible = true
        audioView.vb.icon.setImageResource(R.drawable.pause)
    }

    override fun onError() {
        audioView.isPaused = false
        audioView.findViewById<ProgressBar>(R.id.pb)?.isVisible = false
        audioView.findViewById<AppCompatTextView>(R.id.tv_time)?.apply {
            isVisible = true
            text = "-1"
        }
        // AudioViewBindingFactory binds iv_player as icon, so this dims the same image whose
        // resource is reset on the next line.
        audioView.findViewById<AppCompatImageView>(R.id.iv_player)?.apply { alpha = 0.5f }
        audioView.vb.icon.setImageResource(R.drawable.play)
    }

    override fun onAutoComplete() {
        audioView.isPaused = false
        audioView.findViewById<ProgressBar>(R.id.pb)?.isVisible = false
        audioView.vb.icon.setImageResource(R.drawable.play)
        audioView.vb.time.text = "00:00"
    }
}
