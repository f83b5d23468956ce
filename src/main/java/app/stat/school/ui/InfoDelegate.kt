/*
 * Binds the school statistics info card. InfoInflater builds the view binding, and convertBinding
 * fills it from an OrderItem each time a row is bound. The icon loads through Glide, and the title
 * and subtitle go into the two text views. Only the title view gets a click listener, which runs
 * InfoClickBlock to open the item's url.
 */
package app.stat.school.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatTextView
import app.content.OrderPage.OrderItem
import app.ui.DebouncedClickListener
import app.network.ViewBindingHolder
import app.ui.binding.ConstraintImageTextPairBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

/**
 * 院校统计：信息卡片
 */
class InfoDelegate(surLy: SurLy) : SurLy.SurProvider<ConstraintImageTextPairBinding>(
    surLy,
    602,
    InfoInflater
) {

    /**
     * Inflates stat_school_info without attaching it to the parent and looks up three views; a
     * missing id throws NullPointerException naming the resource.
     */
    object InfoInflater : (LayoutInflater, ViewGroup) -> ConstraintImageTextPairBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ConstraintImageTextPairBinding {
            val root = inflater.inflate(R.layout.stat_school_info, parent, false)
            val image = root.findViewById<ShapeableImageView>(R.id.image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.image)
                )
            val secondText = root.findViewById<AppCompatTextView>(R.id.secondText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.secondText)
                )
            val firstText = root.findViewById<AppCompatTextView>(R.id.firstText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.firstText)
                )
            // The argument order puts secondText before firstText, and the root must be a
            // ConstraintLayout or the cast throws.
            return ConstraintImageTextPairBinding(root as ConstraintLayout, image, secondText, firstText)
        }

    }


    override fun convertBinding(helper: ViewBindingHolder<ConstraintImageTextPairBinding>, item: SurLy.SurItem) {
        // A non-OrderItem bean is rebuilt from its json.
        val bean = (item.bean as? OrderItem) ?: OrderItem(item.bean.json)
        val binding = helper.binding
        // default_icon shows while the image loads, and default_me replaces it if the load fails.
        Glide.with(context).load(bean.icon).placeholder(R.drawable.default_icon)
            .error(R.drawable.default_me).into(binding.image)
        binding.secondText.text = bean.title
        binding.firstText.text = bean.subtitle
        // A new LongRef and the 500L value are created on every bind and handed to
        // DebouncedClickListener together with InfoClickBlock.
        binding.secondText.setOnClickListener(
            DebouncedClickListener(
                Ref.LongRef(),
                500L,
                InfoClickBlock(bean),
                binding.secondText
            )
        )
    }

}
