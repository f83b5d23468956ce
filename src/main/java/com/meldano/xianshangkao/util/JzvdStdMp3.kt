package com.meldano.xianshangkao.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.jzvd.JzvdStd

import com.meldano.xianshangkao.R

/**
 * Keeps the poster image visible in the playing and paused UI states, and forwards each state
 * change to an optional listener.
 */
class JzvdStdMp3(context: Context, attrs: AttributeSet) : JzvdStd(context, attrs) {
    interface StateListener {
        fun onNormal()
        fun onPause()
        fun onPreparing()
        fun onPlaying()
        fun onError()
        fun onAutoComplete()
    }

    private var lis: StateListener? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setLis(lis: StateListener) {
        this.lis = lis
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_std_mp3
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
    }

    /**
     * Set after the base call so the poster stays visible whatever the base method set.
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
        if (v.id == R.id.start) {
            // in states 5 and 6 the start button only toggles the controls
            if (state == 5 || state == 6) {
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
     * Each listener callback fires after the base handling, and only when a listener has been set.
     */
    override fun onStateError() {
        super.onStateError()
        lis?.onError()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        lis?.onPlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
        lis?.onPause()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        lis?.onPreparing()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        lis?.onNormal()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        lis?.onAutoComplete()
    }
}
