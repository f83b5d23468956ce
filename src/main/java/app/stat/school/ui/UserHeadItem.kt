/*
 * Binds a list row of provider type 604 that shows a user's avatar. convertBinding takes the row's
 * bean and loads its url into the image with Glide, falling back to placeholder and error
 * drawables. A debounced click on the image opens a preview of that same url with a shared-element
 * transition. The companion's inflater lambda is what the provider constructor uses to create each
 * row's binding.
 */
package app.stat.school.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.content.ContentBlock
import app.ui.binding.FrameImageBinding
import app.network.ViewBindingHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.user.AcImgPreview
import kotlin.jvm.internal.Ref
import app.ui.DebouncedClickListener

class UserHeadItem(surLy: SurLy) : SurLy.SurProvider<FrameImageBinding>(
    surLy,
    604,
    UserHeadBinder
) {
    override fun convertBinding(helper: ViewBindingHolder<FrameImageBinding>, item: SurLy.SurItem) {
        // Items not already parsed as ContentItem are rebuilt from their raw json.
        val bean = item.bean as? ContentBlock.ContentItem ?: ContentBlock.ContentItem(item.bean.json)
        val binding = helper.binding
        Glide.with(context).load(bean.url)
            .placeholder(R.drawable.default_icon)
            .error(R.drawable.default_me)
            .into(binding.image)
        val image = binding.image
        // The tapped view is passed on as the transition source, so the preview animates from the
        // avatar itself.
        val block: (ShapeableImageView) -> Unit = {
            AcImgPreview.startWithTransition(
                context,
                bean.url,
                "考生头像", it
            )
        }
        if (image != null) {
            // Each bind creates a new DebouncedClickListener with a fresh LongRef and a 500 ms
            // window, and replaces any listener left from an earlier bind of this recycled view.
            image.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, image))
        }
    }

    companion object {
        val UserHeadBinder: (LayoutInflater, ViewGroup) -> FrameImageBinding
            get() = { inflater, parent -> FrameImageBinding.inflate(inflater, parent, false) }
    }
}
