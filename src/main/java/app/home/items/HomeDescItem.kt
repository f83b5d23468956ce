/*
 * Binds a container row by handing a DetailSection's items, reused from the bean or parsed from
 * its json, to the surView inside a FrameSurBinding through its setData.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.content.DetailPage.DetailSection
import app.network.ViewBindingHolder
import app.ui.binding.FrameSurBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class HomeDescItem(surLy: SurLy) : SurLy.SurProvider<FrameSurBinding>(surLy, 309 /* home_desc_container */, HomeDescInflater) {
    companion object {
        private val HomeDescInflater: (LayoutInflater, ViewGroup) -> FrameSurBinding = { inflater, parent ->
            FrameSurBinding.inflate(inflater, parent, false)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<FrameSurBinding>, item: SurLy.SurItem) {
        val section = item.bean as? DetailSection ?: DetailSection(item.bean.json)
        val binding = helper.binding
        binding.surView.setData(section.items)
    }
}
