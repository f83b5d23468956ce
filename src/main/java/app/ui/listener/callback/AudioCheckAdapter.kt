/*
 * Binds each LocalMedia row into a TitleItemBinding. The file name becomes the subtitle, and a
 * duration-and-size label becomes the title. A debounced click hands the item to
 * AudioItemClickAction. Rows are inflated by the binder passed in, such as AudioCheckItemBinder.
 */
package app.ui.listener.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callback.OssUploader
import app.network.BindingAdapter
import app.network.ViewBindingHolder
import app.ui.DebouncedClickListener
import app.ui.binding.TitleItemBinding
import com.luck.picture.lib.entity.LocalMedia
import com.meldano.xianshangkao.ui.system.AcAudioCheck
import kotlin.jvm.internal.Ref
import cn.jzvd.JZUtils

internal class AudioCheckAdapter(
    private val activity: AcAudioCheck,
    binder: (LayoutInflater, ViewGroup) -> TitleItemBinding
) : BindingAdapter<LocalMedia, TitleItemBinding>(binder) {
    override fun convert(holder: ViewBindingHolder<TitleItemBinding>, item: LocalMedia) {
        holder.binding.apply {
            subtitle.text = item.fileName
            // A zero duration drops the time part, so the title is only the size. Otherwise the
            // title is the formatted time, then " - ", then the size from
            // OssUploader.formatFileSize with 2 as its second argument.
            title.text = (if (item.duration == 0L) "" else JZUtils.stringForTime(item.duration) + " - ") + OssUploader.formatFileSize(item.size, 2)
            val itemView = holder.itemView
            val block = AudioItemClickAction(item, activity)
            // With a null itemView no listener is set, and tapping the row does nothing.
            if (itemView != null) {
                // 记录上次点击时间，供防重复点击判断
                // Each bind makes a fresh LongRef, so a recycled row starts its 500L debounce
                // window anew.
                itemView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, itemView))
            }
        }
    }
}
