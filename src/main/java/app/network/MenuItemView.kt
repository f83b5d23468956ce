/*
 * Supplies a custom action view for a menu item. It is a frame as wide as the default action bar
 * height minus 10dp, showing the item's icon centred and a hidden 14dp circular badge. The view is
 * built lazily on the first onCreateActionView call and then reused.
 */
package app.network

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ActionProvider

/**
 * context must not be null, because the !! throws NullPointerException otherwise.
 */
class MenuItemView(context: Context?, item: MenuItem) : ActionProvider(context!!) {
    private val contentView: FrameLayout by lazy {
        FrameLayout(context!!).apply {
            // 宽度为 ActionBar 默认高度减去 10dp
            val itemWidth = context.resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_default_height_material) - (10 * context.resources.displayMetrics.density).toInt()
            // For example, a default height of 112px at density 2 gives 112 - 20 = 92px.
            layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            val outValue = TypedValue()
            // Passing true resolves references, so resourceId is the drawable behind the theme's
            // item background.
            this.context.theme.resolveAttribute(android.R.attr.actionBarItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)

            val imageView = AppCompatImageView(context).apply {
                // The icon box is half the item width, e.g. itemWidth = 96px gives a 48px square.
                layoutParams = FrameLayout.LayoutParams(itemWidth / 2, itemWidth / 2).apply {
                    gravity = Gravity.CENTER
                }
                scaleType = ImageView.ScaleType.CENTER
                setImageDrawable(item.icon)
            }
            addView(imageView)

            // The badge is square, which CircleBadgeView needs because its radius is width/2. It
            // starts centred, and then leftMargin pushes it right and bottomMargin pushes it up,
            // each by itemWidth / 4 (23px for 92px), toward the icon's top-right corner.
            val tipView = CircleBadgeView(context).apply {
                layoutParams = FrameLayout.LayoutParams((14 * context.resources.displayMetrics.density).toInt(), (14 * context.resources.displayMetrics.density).toInt()).apply {
                    gravity = Gravity.CENTER
                    leftMargin = itemWidth / 4
                    bottomMargin = itemWidth / 4
                }
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                textSize = 9f
                visibility = View.INVISIBLE
            }
            addView(tipView)
        }
    }

    /**
     * It starts as the constructor item, but the icon in contentView comes from the constructor
     * item, not from this field.
     */
    var menuItem: MenuItem = item

    /**
     * Returns the same lazily built view on every call.
     */
    override fun onCreateActionView(): View = contentView
}
