/*
 * Returns a form option's name; ChoicePickItem passes it to the bottom wheel popup.
 */
package app.ui.listener.popup

import app.page.model.FormOption

object OptionLabelMapper : (FormOption) -> String? {
    override fun invoke(option: FormOption) = option.name
}
