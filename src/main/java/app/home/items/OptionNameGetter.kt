package app.home.items

import app.model.form.FormOption

/**
 * Maps an option to its name, with no fallback when the name is empty.
 */
object ItemBodyGetter : Function1<FormOption, String> {

    override fun invoke(p1: FormOption): String = p1.name.orEmpty()
}
