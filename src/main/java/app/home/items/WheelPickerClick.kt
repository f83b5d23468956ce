/*
 * Click handler that opens a bottom wheel picker over a content item's options. It preselects the
 * option matching the item's current id and hands ProvinceItemUpdater the item, binding and host
 * to apply the choice.
 */
package app.home.items

import android.view.View
import app.content.ContentBlock.ContentItem
import app.ui.binding.FrameImageTextsBinding
import com.meldano.xianshangkao.ui.pop.PopBottomWheel

class WheelPickerClick(
    private val wheelData: ContentItem,
    private val host: ProvinceItemBinder,
    private val binding: FrameImageTextsBinding
): (View)->Unit{
    override fun invoke(view: View) {
        // The click does nothing when options is null or empty.
        wheelData.options?.takeIf { it.isNotEmpty() }?.run {
            // preselect the last option whose id matches the current one
            var selectedIndex = 0
            // When no option's id matches, index 0 is preselected.
            forEachIndexed { index, provinceOption ->
                if (provinceOption.id == wheelData.id) {
                    selectedIndex = index
                }
            }
            // The popup gets the option list, OptionNameGetter for the labels, the starting index,
            // and an updater built from the same item, binding and host as this handler.
            PopBottomWheel(
                host.context,
                this,
                OptionNameGetter,
                selectedIndex,
                ProvinceItemUpdater(wheelData, binding, host)
            ).showPopupWindow()
        }
    }
}
