/*
 * Supplies PictureSelector with one stateless ImageEngine that turns each load request into a
 * Glide request on the given context, so createEngine always returns that same object.
 */
package app.net.api

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** The Glide image engine that PictureSelector draws its pages with. */
object ImageEngineFactory {
    @JvmStatic
    fun createEngine(): ImageEngine = GlideEngine

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * Draws into imageView through the plain three-argument load, so long images show like any
         * other.
         */
        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) {
            loadImage(context, url, imageView)
        }

        override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) {
            loadImage(context, url, imageView)
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            // Folder covers are decoded as a bitmap, resized to 180 by 180 px and center-cropped,
            // so an animated GIF shows as its first frame.
            Glide.with(context).asBitmap().load(url).override(180, 180).transform(CenterCrop()).into(imageView)
        }

        override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).asGif().load(url).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            // Grid cells load at 200 by 200 px, center-cropped, a smaller decode than the
            // full-size loads above.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }
    }
}
