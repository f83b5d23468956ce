/*
 * Surface provider whose bind shows the field's title, hint and current names. A click opens a
 * PopBottomWheel2 seeded with the field's options and current ids.
 */
package app.ui.listener.popup

import androidx.constraintlayout.widget.ConstraintLayout
import app.network.ViewBindingHolder
import app.page.model.FormField
import app.ui.DebouncedClickListener
import app.ui.binding.ItemTextBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.pop.PopBottomWheel2
import kotlin.jvm.internal.Ref

/**
 * 城市选择项 (Item 210): a province and city picked on a two-level wheel. The value keeps the ids
 * ("3,7") and the row shows the names.
 */
class ProfileCityItem(surLy: SurLy) : SurLy.SurProvider<ItemTextBinding>(
    surLy, SurLy.ItemType.user_profile_city.value, { inflater, parent ->
        ItemTextBinding.inflate(inflater, parent, false)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<ItemTextBinding>, item: SurLy.SurItem) {
        val formField = item.bean as? FormField ?: FormField(item.bean.json)
        val binding = helper.binding
        binding.content.setMax(0f)
        binding.content.text = formField.title
        binding.text.hint = formField.placeholder
        binding.text.text = formField.valueTitle
        val body = binding.body
        // Every bind installs a new listener with its own Ref.LongRef, so nothing carries over
        // from an earlier bind of a recycled row.
        body.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: ConstraintLayout ->
            PopBottomWheel2(view.context, formField.options, formField.value) { ids, names ->
                if (ids != formField.value) {
                    // Only a changed selection gets here. For example, with value "3,7", choosing
                    // the same pair again skips both the text update and the ready notice.
                    formField.value = ids
                    binding.text.text = names
                    // Runs after value is set, so notifySurReady sees the new ids.
                    surLy.adapter.notifySurReady()
                }
            }.showPopupWindow()
        }, body))
    }
}
