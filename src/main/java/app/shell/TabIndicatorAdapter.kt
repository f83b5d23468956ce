/*
 * Supplies the tab strip to a MagicIndicator CommonNavigator from a list of titles. The count is
 * the title count, the indicator is a line in the selected colour, and each title view is a
 * TabTitleView that shows its title at 15 sp in the normal or selected colour. Clicking a title
 * moves the shared ViewPager to that index through TabClickListener.
 */
package app.shell

import android.content.Context
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 *  indicator适配器.
 */
class TabIndicatorAdapter(
    @JvmField val titles: List<String>, @JvmField val selectedColor: Int,
    @JvmField val normalColor: Int, @JvmField val pager: ViewPager
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        LinePagerIndicator(context).run {
            // MODE_EXACTLY makes the line width a fixed value instead of following the title
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            setColors(selectedColor)
            return this
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        TabTitleView(context).run {
            // index comes from the navigator in the range 0 until getCount(), so it always lies
            // within titles.
            text = titles[index]
            textSize = 15f
            setNormalColor(this@TabIndicatorAdapter.normalColor)
            setSelectedColor(this@TabIndicatorAdapter.selectedColor)
            // 设置 ViewPager 的选中page
            setOnClickListener(TabClickListener(pager, index))
            return this
        }
    }
}
