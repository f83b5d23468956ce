/*
 * Binds an image row to an Items entry. It sets the title, an optional help icon, and the image
 * loaded from the URL in item.value. A debounced tap on the image posts "selectAvatar" when
 * item.is_default is true; otherwise it opens a preview of that URL.
 */
package app.ui.bind

import android.view.View
import app.ui.BindingHolder
import app.ui.DebouncedClickListener
import app.ui.MessageBus
import app.ui.binding.DoubleImageItemBinding
import app.util.ResourceUtils
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items
import com.meldano.xianshangkao.ui.user.AcImgPreview
import kotlin.jvm.internal.Ref

object ProfileImageBinder : (BindingHolder, DoubleImageItemBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: DoubleImageItemBinding, item: Items) {
        binding.text.setMax(item.max)
        binding.text.text = item.title
        // The help icon and its click handler are set up only when item.help is non-null.
        item.help?.let {
            ResourceUtils.bindHelp(binding.imageRight, it)
            binding.imageRight.setOnClickListener(
                HelpClickListener(item))
        }

        ResourceUtils.loadImage(binding.imageLeft, item.value, GlideImageOptions)
        val imageView: View? = binding.imageLeft
        val onImageClick: (View) -> Unit = {
            if (item.is_default == true) {
                MessageBus.postEvent("selectAvatar")
            } else {
                AcImgPreview.startWithTransition(
                    it.context,
                    item.value ?: "",
                    "正面照片",
                    it
                )
            }
        }
        // clicks are debounced with a 500 ms interval
        if (imageView != null) {
            imageView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, onImageClick, imageView))
        }
    }
}
