/*
 * A function object giving a FormOption's name, with a null name read as an empty string.
 */
package app.home.items

import app.model.form.FormOption

/**
 * Maps an option to its name, with no fallback when the name is empty.
 */
object OptionNameGetter : Function1<FormOption, String> {

    override fun invoke(option: FormOption): String = option.name.orEmpty()
}
