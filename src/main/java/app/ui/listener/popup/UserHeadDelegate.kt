/*
 * Binds the user-head row of a SurLy list. UserHeadInflater builds a ShapeImageItemBinding from
 * item_user_head. convertBinding then loads the avatar with Glide, shows the title, and, only when
 * an avatar exists, makes the image open a preview.
 */
package app.ui.listener.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.ViewBindingHolder
import app.page.model.UserInfoPage
import app.ui.DebouncedClickListener
import app.ui.binding.ShapeImageItemBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.user.AcImgPreview
import kotlin.jvm.internal.Ref

// 头像
class UserHeadDelegate(surLy: SurLy) : SurLy.SurProvider<ShapeImageItemBinding>(surLy, SurLy.ItemType.user_head.value, UserHeadInflater) {

    override fun convertBinding(helper: ViewBindingHolder<ShapeImageItemBinding>, item: SurLy.SurItem) {
        // The bean is used as it is when it is already a UserHeadInfo; otherwise one is built from
        // its json.
        val headInfo = item.bean as? UserInfoPage.UserHeadInfo ?: UserInfoPage.UserHeadInfo(item.bean.json)
        with(helper.binding) {
            Glide.with(context).load(headInfo.avatar)
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_me)
                .into(imageView)

            // Clearing first stops a recycled row from keeping the last item's preview click when
            // this item has no avatar.
            imageView.setOnClickListener(null)
            headInfo.avatar?.also {
                val clickView: View? = imageView
                val block: (View) -> Unit = { clickedView ->
                    AcImgPreview.startWithTransition(
                        context,
                        it,
                        " 正面照片 ",
                        clickedView as ShapeableImageView
                    )
                }
                if (clickView != null) {
                    // Each bind creates a new Ref.LongRef, so this listener shares no state with
                    // listeners from earlier binds.
                    clickView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, clickView))
                }
            }
            // The string template turns a null title into the text "null".
            titleView.text = "${headInfo.title}"
        }
    }

    object UserHeadInflater : (LayoutInflater, ViewGroup) -> ShapeImageItemBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ShapeImageItemBinding {
            // The row is inflated without attaching it to the parent, since the list adds it.
            val view = inflater.inflate(R.layout.item_user_head, parent, false)
            // 记录当前查找的控件 id，缺失时用于报错
            var missingId = R.id.iv_avatar
            val imageView = view.findViewById<ShapeableImageView>(R.id.iv_avatar)
            if (imageView != null) {
                missingId = R.id.tv_subtitle
                val titleView = view.findViewById<AppCompatTextView>(R.id.tv_subtitle)
                if (titleView != null) {
                    // The cast requires the layout root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    return ShapeImageItemBinding(view as ConstraintLayout, imageView, titleView)
                }
            }
            // This line is reached only when one of the lookups returns null. The message gives
            // the full resource name of the id that failed.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
