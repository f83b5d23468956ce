/*
 * List-change callback for the user-info screen: any update, whatever the differ or new list,
 * makes the save text fully opaque; this code never lowers the opacity again.
 */
package app.ui.user.listeners

import androidx.appcompat.widget.AppCompatTextView
import app.network.ListDiffer
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items
import com.meldano.xianshangkao.ui.user.AcUserInfo

class SaveButtonEnableHandler(private val infoActivity: AcUserInfo): (ListDiffer<Items>, List<Items>?) -> Unit {
    override fun invoke(differ: ListDiffer<Items>, list: List<Items>?) {
        infoActivity.findViewById<AppCompatTextView>(R.id.tv_save)?.alpha = 1.0f
    }
}
