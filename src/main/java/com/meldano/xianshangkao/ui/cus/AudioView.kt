/*
 * A compact audio player widget that pairs a Jzvd player with a play/pause icon, a seek bar and a
 * remaining-time label. The constructor wires the player's state callback, the icon's click
 * handling and the seek bar's look and listener. setUpAudio then loads a URL and, when a
 * LifecycleOwner is given, polls the player every 300 ms to move the bar and update the time text.
 * The public isTracking flag is read by that poll: while it is true, the bar and label are left
 * alone.
 */
package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.home.AudioDurationProvider
import app.ui.home.AudioPlayToggleClick
import app.ui.home.AudioPlayerCallback
import app.ui.home.AudioProgressSeekListener
import app.ui.home.AudioViewBindingFactory
import app.network.DisplayDensity
import app.ui.DebouncedClickListener
import cn.jzvd.JZUtils
import com.meldano.xianshangkao.R
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.meldano.xianshangkao.util.JzvdStdMp3
import com.evvelio.alibx.ITimer
import kotlin.jvm.internal.Ref

class AudioView : FrameLayout {
    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        vb.time.visibility = View.GONE
        vb.player.setStateListener(AudioPlayerCallback(this))
        val icon: View? = vb.icon
        val toggle = AudioPlayToggleClick(this)
        if (icon != null) {
            // The icon may be missing from the layout, hence the null check; clicks pass through a
            // debouncing wrapper given 500 ms and its own long holder.
            icon.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, toggle, icon))
        }
        val seekBar = vb.seekBar
        val thumb = StateListDrawable()
        val normal = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        normal.setColor(ContextCompat.getColor(context, R.color.main_blue))
        // 8 dp in pixels, rounded to nearest: at density 2.75 this is 22 + 0.5 = 22.5, giving 22.
        val normalSize = (DisplayDensity.getDensity() * 8.0f + 0.5f).toInt()
        normal.setSize(normalSize, normalSize)
        val states = HashMap<Int, Any>()
        val pressed = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        pressed.setColor(ContextCompat.getColor(context, R.color.audio_thumb_pressed))
        val pressedSize = (DisplayDensity.getDensity() * 8.0f + 0.5f).toInt()
        pressed.setSize(pressedSize, pressedSize)
        states[android.R.attr.state_pressed] = pressed
        // state values are either drawables or drawable resource ids
        states.entries.forEach {
            val value = it.value
            val stateDrawable = if (value is Drawable) value else ContextCompat.getDrawable(context, value as Int)
            thumb.addState(intArrayOf(it.key), stateDrawable)
        }
        // The empty state set matches every state and StateListDrawable uses the first match, so
        // it must be added after the pressed entry.
        thumb.addState(intArrayOf(), normal)
        seekBar.thumb = thumb
        vb.seekBar.setOnSeekBarChangeListener(AudioProgressSeekListener(this))
    }

    internal val total by lazy(AudioDurationProvider(this))
    internal val vb by lazy(AudioViewBindingFactory(context, this))
    var isTracking = false
    var isPaused = false

    fun setUpAudio(audioUrl: String?, timer: LifecycleOwner?) {
        vb.player.setUp(audioUrl, "", 0, JZMediaSystem::class.java)
        timer?.run {
            ITimer({
                // Inside run the receiver is the LifecycleOwner, but findViewById resolves to this
                // view, so the search covers only its own subtree.
                val jzvd = findViewById<JzvdStdMp3>(R.id.jzmp3)
                if (jzvd?.state == Jzvd.STATE_PLAYING || jzvd?.state == Jzvd.STATE_PAUSE || jzvd?.state == Jzvd.STATE_PREPARING_PLAYING) {
                    val currentPlayTime = findViewById<JzvdStdMp3>(R.id.jzmp3).currentPositionWhenPlaying
                    val duration = findViewById<JzvdStdMp3>(R.id.jzmp3).duration
                    // With position 45000 and duration 180000 the percent is 25; a zero duration
                    // is divided as 1, so the bar reads 0 instead of throwing.
                    val percent = 100 * currentPlayTime / (if (duration == 0L) 1L else duration)
                    if (!isTracking) {
                        vb.seekBar.progress = percent.toInt()
                        vb.time.text = JZUtils.stringForTime(duration - currentPlayTime)
                    }
                }
            }, 0L, 300L).start(this)
        }
    }
}
