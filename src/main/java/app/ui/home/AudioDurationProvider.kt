/*
 * Returns on each call the duration of the JzvdStdMp3 player inside the AudioView as a Long, or 0
 * when the player or its duration is null.
 */
package app.ui.home

import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.util.JzvdStdMp3

internal class AudioDurationProvider(private val audioView: AudioView) : () -> Long {
    override fun invoke(): Long {
        return audioView.findViewById<JzvdStdMp3>(R.id.jzmp3)?.duration?.toLong() ?: 0L
    }
}
