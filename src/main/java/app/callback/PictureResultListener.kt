/*
 * Adapts the picture selector result to a path lambda: only the first item's realPath is passed
 * on; null, empty or cancelled results call nothing.
 */
package app.callback

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureResultListener(private val callback: (path: String) -> Unit) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result != null && result.size != 0) {
            callback.invoke(result[0].realPath)
        }
    }

    override fun onCancel() {
        //取消
    }

}
