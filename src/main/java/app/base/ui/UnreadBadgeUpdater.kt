/*
 * Shows the badge card on the main activity's last tab when the result's data holds a positive
 * "number", and hides it otherwise. Missing data or a missing key counts as 0.
 */
package app.base.ui

import android.view.View
import app.net.api.ApiClient
import app.ui.binding.ItemTabBottomTinyBinding
import com.meldano.xianshangkao.ui.AcMain

class UnreadBadgeUpdater(private val activity: AcMain) :
    (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        val number = result.data?.optInt("number") ?: 0
        (activity.tabItems[activity.tabItems.size - 1] as ItemTabBottomTinyBinding).card.visibility =
            if (number > 0) View.VISIBLE else View.GONE
    }
}
