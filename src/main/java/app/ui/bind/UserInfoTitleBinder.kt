/*
 * Binds a title entity into a two-text row, with the subtitle in the first text and the title in
 * the second, over a white card with top-rounded corners.
 */
package app.ui.bind

import app.ui.BindingHolder
import app.ui.binding.DualTextItemBinding
import app.util.createGradientDrawable
import com.meldano.xianshangkao.adp.AdpUserInfo

internal object UserInfoTitleBinder : (BindingHolder, DualTextItemBinding, AdpUserInfo.Entity.Title) -> Unit {
    override fun invoke(holder: BindingHolder, binding: DualTextItemBinding, title: AdpUserInfo.Entity.Title) {
        binding.secondText.text = title.title
        binding.firstText.text = title.subtitle

        binding.body.background = createGradientDrawable(block = TopRoundedBackground)
    }
}
