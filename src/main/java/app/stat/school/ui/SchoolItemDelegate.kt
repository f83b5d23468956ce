/*
 * Binds the school statistics item card: a clickable frame, a state label and a nested list of
 * rows. ItemInflater inflates stat_school_item and collects the frame, recycler and text views.
 * convertBinding wires the frame to HeaderClickBlock, styles the label by the OrderItem's state
 * and shows stateFormat. It then fills the recycler with a SchoolItemAdapter over a copy of the
 * items.
 */
package app.stat.school.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.content.OrderPage.OrderItem
import app.ui.DebouncedClickListener
import app.network.ViewBindingHolder
import app.ui.binding.CardFrameRecyclerTextBinding
import app.util.dpToPx
import app.util.setupRecyclerView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

/**
 * 院校统计：条目卡片
 */
class SchoolItemDelegate(surLy: SurLy) : SurLy.SurProvider<CardFrameRecyclerTextBinding>(
    surLy,
    601,
    ItemInflater
) {
    /**
     * Each of the three lookups throws NullPointerException naming the missing id, and the root
     * must be a CardView for the cast.
     */
    object ItemInflater : (LayoutInflater, ViewGroup) -> CardFrameRecyclerTextBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CardFrameRecyclerTextBinding {
            val root = inflater.inflate(R.layout.stat_school_item, parent, false)
            val frame: FrameLayout = root.findViewById<FrameLayout>(R.id.frame)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.frame)
                )
            val recycler = root.findViewById<RecyclerView>(R.id.recycler)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler)
                )
            val text = root.findViewById<AppCompatTextView>(R.id.text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.text)
                )
            return CardFrameRecyclerTextBinding(root as CardView, frame, recycler, text)
        }
    }


    override fun convertBinding(helper: ViewBindingHolder<CardFrameRecyclerTextBinding>, item: SurLy.SurItem) {
        // An OrderItem bean is used as it is; any other bean is rebuilt from its json.
        val data = (item.bean as? OrderItem) ?: OrderItem(item.bean.json)
        val binding = helper.binding
        val frame = binding.frame
        // The frame is a FrameLayout, which matches the cast HeaderClickBlock makes on click.
        frame.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, HeaderClickBlock(data), frame))
        // toInt drops the fraction before the value goes back to Float, so both sizes are whole
        // pixels; for example 27.5 becomes 27.0.
        val cornerRadius: Float = dpToPx(10f, 0.5f).toInt().toFloat()
        val strokeWidth: Float = dpToPx(0.75f, 0.5f).toInt().toFloat()
        // GradientDrawable reads these as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left. So the top-left and bottom-right corners get the stroke width, the
        // top-right corner stays square, and the bottom-left takes the full corner radius.
        val radii = floatArrayOf(
            strokeWidth,
            strokeWidth,
            0f,
            0f,
            strokeWidth,
            strokeWidth,
            cornerRadius,
            cornerRadius
        )
        val context: Context = this.context
        // lightTextColor is the text colour for states "1" and "2". darkTextColor is for every
        // other state.
        val lightTextColor = ContextCompat.getColor(context, R.color.white)
        val darkTextColor = ContextCompat.getColor(context, R.color.black_80)
        // Every branch sets both a fresh background and the text colour, so a recycled row never
        // keeps the look of the item it showed before. State "1" is red, "2" is orange, and
        // anything else, null included, is gray_300.
        when (data.state) {
            "1" -> {
                val textView = binding.text
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadii = radii
                drawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)))
                textView.background = drawable
                binding.text.setTextColor(lightTextColor)
            }
            "2" -> {
                val textView = binding.text
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadii = radii
                drawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange)))
                textView.background = drawable
                binding.text.setTextColor(lightTextColor)
            }
            else -> {
                val textView = binding.text
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadii = radii
                drawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_300)))
                textView.background = drawable
                binding.text.setTextColor(darkTextColor)
            }
        }
        binding.text.text = data.stateFormat
        val recycler = binding.recycler
        // toMutableList copies the items, so the adapter's list is separate from data.items; null
        // items are passed on as null.
        val adapter = SchoolItemAdapter(data.items?.toMutableList())
        recycler.setupRecyclerView(true, false, RecyclerView.VERTICAL, recycler.context)
        recycler.adapter = adapter
    }



}
