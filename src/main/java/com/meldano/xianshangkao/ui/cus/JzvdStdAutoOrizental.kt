/*
 * A JzvdStd player that picks its full-screen orientation from the video's shape, so portrait
 * videos go full screen in portrait. The orientation values are static on Jzvd and so shared by
 * every player; reset puts them back to sensor landscape for full screen and portrait otherwise.
 * The top container is hidden once playback completes.
 */
package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import app.network.DisplayDensity
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

//　自动识别横竖屏视频，当视频是竖屏时，全屏就会是竖屏
//　竖屏全屏只修改了两个地方：
//　１、Jzvd.FULLSCREEN_ORIENTATION 全屏方向
//　２、横竖屏视频宽高变化时，修改全屏方向
class JzvdStdAutoOrizental : JzvdStd {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)

    private val dp10 = (DisplayDensity.getDensity() * 10.0f + 0.5f).toInt().toFloat()
    override fun onCompletion() {
        super.onCompletion()
        topContainer?.visibility = View.GONE
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        super.onVideoSizeChanged(width, height)
        // Zero sizes are ignored; 720x1280 gives portrait, while a square 1080x1080 gives
        // landscape because height is not greater.
        if (width > 0 && height > 0)
            if (height > width) {
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
    }

    override fun reset() {
        super.reset()
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
