/*
 * Inflates one video card per row and returns a holder with a bind block that fills the card from
 * a cached video entry. The player is set up with the entry's path, and the poster image loads
 * from the same path with fit-center scaling. The text shows capture time, size and duration, and
 * the icon reflects whether the video is compressed.
 */
package app.exam.listener

import android.view.View
import android.view.ViewGroup
import app.callback.VideoCacheRepository.VideoCacheEntry
import app.util.layoutInflaterOf
import app.ext.loadImage
import app.ui.BindingHolder
import app.ui.binding.VideoCardBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.exam.AcExamingDe

/**
 * BindingAdapter 的视图创建器函数类。
 */
class ExamingViewCreator(
    private val exam: AcExamingDe
) : (ViewGroup) -> BindingHolder {
    override fun invoke(parent: ViewGroup): BindingHolder {
        return BindingHolder(
            VideoCardBinding.inflate(layoutInflaterOf(parent), parent, false),
            { binding: VideoCardBinding, item: VideoCacheEntry ->
                binding.player.setUp(item.path, "")
                binding.player.posterImageView?.loadImage(item.path, GlideFitCenterConfig)
                binding.subtitleText.text = "拍摄时间: ${item.ctime}"
                binding.titleText.text = StringBuilder("大小: ").append(item.originalSize).append("  时长: ").append(item.duration).toString()
                binding.image.setImageResource(if (item.isCompressed) R.mipmap.ic_video_compressed else R.mipmap.ic_video_uncompressed)
                // The click listener is replaced on every bind, so it always refers to the entry
                // now shown in this holder.
                itemView.setOnClickListener(ExamItemClickListener(item, exam, this))
                binding.image.visibility = if (item.isDeleted) View.GONE else View.VISIBLE
            }
        )
    }
}
