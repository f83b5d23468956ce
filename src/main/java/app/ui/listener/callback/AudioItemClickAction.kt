/*
 * Click action for one audio row. It passes the media to PickerConfig.onSelected when that is set,
 * and it finishes the activity either way.
 */
package app.ui.listener.callback

import android.view.View
import app.callback.PickerConfig
import com.luck.picture.lib.entity.LocalMedia
import com.meldano.xianshangkao.ui.system.AcAudioCheck

internal class AudioItemClickAction(
    private val media: LocalMedia,
    private val activity: AcAudioCheck
) : (View) -> Unit {
    override fun invoke(view: View) {
        PickerConfig.onSelected?.invoke(media)
        activity.finish()
    }
}
