/*
 * Applies a chosen FormOption to a row: it stores the option's id on the ContentItem, shows the
 * option's name in the first text, then calls notifySurReady on the SurLy adapter.
 */
package app.home.items

import app.content.ContentBlock.ContentItem
import app.model.form.FormOption
import app.ui.binding.FrameImageTextsBinding

class ProvinceItemUpdater(private val itemData: ContentItem, private val binding: FrameImageTextsBinding, private val binder: ProvinceItemBinder) : Function1<FormOption, Unit>{

    override fun invoke(option: FormOption) {
        itemData.id = option.id
        binding.firstText.text = option.name
        binder.surLy.adapter.notifySurReady()
    }
}
