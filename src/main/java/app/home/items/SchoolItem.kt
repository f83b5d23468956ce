/*
 * Binds a MessagePage.MessageItem into a school card. The inflate lambda assembles a
 * CardImageTextsBinding from item_school by hand. convertBinding loads the avatar with
 * default_icon as placeholder and error image, and sets the title and subtitle. It also shows the
 * enroll text as a tag with a shaped background and sends taps on the content area to the item's
 * url. A bean of another type is first rebuilt from its json.
 */
package app.home.items

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.content.MessagePage
import app.network.ViewBindingHolder
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import app.ui.binding.CardImageTextsBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

class SchoolItem(surLy: SurLy) : SurLy.SurProvider<CardImageTextsBinding>(
    surLy,
    300,
    inflate@{ inflater, parent ->
        val view = inflater.inflate(R.layout.item_school, parent, false)
        /**
         * Views are looked up in the order cover, content, subtitle, tag, title. id tracks the
         * current lookup, so the exception names the first missing view. The root must be a
         * CardView, or the cast throws.
         */
        var id = R.id.cover
        val image = view.findViewById<ShapeableImageView>(id)
        if (image != null) {
            id = R.id.content
            val content = view.findViewById<ConstraintLayout>(id)
            if (content != null) {
                id = R.id.subtitle
                val firstText = view.findViewById<AppCompatTextView>(id)
                if (firstText != null) {
                    id = R.id.tag
                    val secondText = view.findViewById<AppCompatTextView>(id)
                    if (secondText != null) {
                        id = R.id.title
                        val thirdText = view.findViewById<AppCompatTextView>(id)
                        if (thirdText != null) {
                            return@inflate CardImageTextsBinding(
                                view as CardView,
                                image,
                                content,
                                firstText,
                                secondText,
                                thirdText
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<CardImageTextsBinding>, item: SurLy.SurItem) {
        var school = item.bean
        if (school !is MessagePage.MessageItem) {
            school = MessagePage.MessageItem(school.json)
        }

        val binding = helper.binding
        Glide.with(context).load(school.avatar)
            .placeholder(R.drawable.default_icon)
            .error(R.drawable.default_icon).into(binding.image)
        binding.thirdText.text = school.title
        binding.firstText.text = school.subtitle
        // The tag is hidden only when enroll is an empty string. A null enroll leaves it visible
        // with no text.
        binding.secondText.visibility = if (school.enroll?.isEmpty() == true)
            View.GONE
        else
            View.VISIBLE
        binding.secondText.background = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            // Both sizes convert dp to whole pixels using the system density. At density 3, 0.75
            // gives 2.75, which becomes 2 px, and 10 gives 30.5, which becomes 30 px.
            val radius = (0.75f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            val radiusBottom = (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            setColor(ContextCompat.getColor(context, R.color.theme_color_light))
            // The pairs run top-left, top-right, bottom-right, bottom-left. The tag therefore gets
            // the small radius at top-left and bottom-right, a square top-right corner, and the
            // 10dp radius at bottom-left.
            cornerRadii = floatArrayOf(
                radius, radius,
                0f, 0f,
                radius, radius,
                radiusBottom, radiusBottom
            )
        }
        binding.secondText.text = school.enroll
        val content = binding.content
        val block: (View) -> Unit = {
            SessionHelper.openUrl(school.url)
        }
        // Only the content area takes the click, not the whole card.
        if (content != null) {
            val lastClickTime = Ref.LongRef()
            content.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, content))
        }
    }

}
