package app.ui.bind

import android.view.View
import android.widget.ImageView
import app.ui.BindingHolder
import app.ui.DebouncedClickListener
import app.ui.EventLogger
import app.ui.binding.DoubleImageItemBinding
import app.util.ResourceUtils
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items
import com.meldano.xianshangkao.ui.user.AcImgPreview
import kotlin.jvm.internal.Ref

/**
 * Binds one profile image row. A new debounce state is created on every bind, so rebinding resets
 * the click interval.
 */
object ProfileImageBinder : (BindingHolder, DoubleImageItemBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: DoubleImageItemBinding, item: Items) {
        binding.text.setMax(item.max)
        binding.text.text = item.title
        item.help?.let {
            ResourceUtils.bindHelp(binding.imageRight, it)
            binding.imageRight.setOnClickListener(
                HelpClickListener(item))
        }

        ResourceUtils.loadImage(binding.imageLeft, item.value, GlideImageOptions)
        val imageView: View? = binding.imageLeft
        // A default image (is_default true) only logs an event. A null or false flag opens the
        // preview, using an empty path when value is null.
        val onImageClick: (View) -> Unit = {
            val image = it as ImageView
            if (item.is_default == true) {
                EventLogger.logEvent("selectAvatar")
            } else {
                AcImgPreview.startWithTransition(
                    image.context,
                    item.value ?: "",
                    "正面照片",
                    image
                )
            }
        }
        // clicks are debounced with a 500 ms interval
        if (imageView != null) {
            val lastClick = Ref.LongRef()
            imageView.setOnClickListener(DebouncedClickListener(lastClick, 500L, onImageClick, imageView))
        }
    }
}
