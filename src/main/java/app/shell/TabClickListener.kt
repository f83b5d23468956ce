/*
 * Switches a ViewPager to a fixed page index whenever the view it is attached to is clicked.
 */
package app.shell

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 点击标题时切换 ViewPager 的页面.
 */
class TabClickListener(
    @JvmField val pager: ViewPager,
    @JvmField val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        pager.currentItem = index
    }
}
