/*
 * Per-tick timer callback for the video recording screen. It writes elapsed and maximum time as
 * "mm:ss / mm:ss". Once the limit is reached, it stops recording and asks the user what to do
 * next.
 */
package app.base.ui

import com.meldano.xianshangkao.ui.AcRecordVideo
import com.meldano.xianshangkao.ui.pop.CommPop
import com.evvelio.alibx.ITimer
import unnamed.RecordVideoSaveAction

class RecordTimerUpdater(private val recordVideo: AcRecordVideo) : (ITimer) -> Unit {
    override fun invoke(timer: ITimer) {
        // runCount is taken as elapsed seconds. Example: runCount 75 with maxDuration 300 gives
        // 01:15 / 05:00.
        val currentSecond = timer.runCount
        val minutes = currentSecond / 60
        val seconds = currentSecond % 60
        recordVideo.binding.tvTime.text = String.format("%02d", minutes) + ":" +
                String.format("%02d", seconds) + " / " +
                String.format("%02d", recordVideo.maxDuration / 60) + ":" +
                String.format("%02d", recordVideo.maxDuration % 60)

        // The timer is cancelled first so no further ticks show the popup again. Outside taps and
        // back presses are disabled, so the user must pick one of the two buttons, which build
        // RecordVideoSaveAction with 0 and 1.
        if (currentSecond >= recordVideo.maxDuration) {
            timer.cancel()
            recordVideo.binding.recordView.stopVideo()
            val popup = CommPop(recordVideo, "你的视频录制已经达到了最长限制" + recordVideo.maxDuration / 60 + "分钟")
            popup.setNegativeButton(RecordVideoSaveAction(0, recordVideo), "录制好了")
            popup.setPositiveButton("重新录制", RecordVideoSaveAction(1, recordVideo))
            popup.setOutSideDismiss(false)
            popup.setBackPressEnable(false)
            popup.showPopupWindow()
        }
    }
}
