/*
 * Extends the JzvdStd player with its own layout and keeps the poster image shown in both the
 * playing and the paused UI. Every playback state hook calls the base class first and then
 * forwards the state to an optional StateListener. Clicks on start while playing or paused only
 * toggle the controls, and fullscreen clicks never reach the base handler.
 */
package com.meldano.xianshangkao.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.jzvd.JzvdStd

import com.meldano.xianshangkao.R

class JzvdStdMp3(context: Context, attrs: AttributeSet) : JzvdStd(context, attrs) {
    interface StateListener {
        fun onNormal()
        fun onPause()
        fun onPreparing()
        fun onPlaying()
        fun onError()
        fun onAutoComplete()
    }

    /**
     * Stays null until setStateListener is called; state changes before that reach no listener.
     */
    private var stateListener: StateListener? = null

    fun setStateListener(listener: StateListener) {
        this.stateListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_std_mp3
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
    }

    /**
     * Visibility is set after super, so whatever the base UI change did to the poster is
     * overridden; the other playing and paused variants below do the same.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToError() {
        super.changeUiToError()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
    }

    override fun changeUiToComplete() {
        super.changeUiToComplete()
    }

    override fun onClick(v: View) {
        // In any state other than playing or paused, a start click falls through to super.onClick.
        if (v.id == R.id.start) {
            // while playing or paused the start button only toggles the controls
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                onClickUiToggle()
                return
            }
        }
        if (v.id == R.id.fullscreen) {
            // fullscreen clicks are ignored
        } else {
            super.onClick(v)
        }
    }

    /**
     * super runs before the listener call, so the listener is notified only after the base class
     * has finished handling the state.
     */
    override fun onStateError() {
        super.onStateError()
        stateListener?.onError()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        stateListener?.onPlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
        stateListener?.onPause()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        stateListener?.onPreparing()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        stateListener?.onNormal()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        stateListener?.onAutoComplete()
    }
}
