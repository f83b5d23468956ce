/*
 * Callback that ignores its message and hides the badge card on the last entry of the main
 * activity's tabItems; that entry must be an ItemTabBottomTinyBinding or the cast throws.
 */
package app.base.ui

import android.view.View
import app.ui.binding.ItemTabBottomTinyBinding
import com.meldano.xianshangkao.ui.AcMain

class HideBadgeAction(private val activity: AcMain) : (String) -> Unit {
    override fun invoke(message: String) {
        (activity.tabItems[activity.tabItems.size - 1] as ItemTabBottomTinyBinding).card.visibility =
            View.GONE
    }
}
