/*
 * Handles a tap on the play icon by toggling the AudioView's player. It pauses when isPaused is
 * set and otherwise starts playback, so the AudioPlayerCallback state callbacks must keep that
 * flag current.
 */
package app.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.util.JzvdStdMp3

internal class AudioPlayToggleClick(private val audioView: AudioView) : (View) -> Unit {
    override fun invoke(view: View) {
        // Throws ClassCastException when the tapped view is not an AppCompatImageView.
        view as AppCompatImageView
        if (audioView.isPaused) {
            audioView.findViewById<JzvdStdMp3>(R.id.jzmp3)?.apply {
                mediaInterface?.pause()
            }
            audioView.isPaused = false
            audioView.vb.icon.setImageResource(R.drawable.play)
        } else {
            audioView.findViewById<JzvdStdMp3>(R.id.jzmp3)?.apply {
                startVideoAfterPreloading()
            }
        }
    }
}
