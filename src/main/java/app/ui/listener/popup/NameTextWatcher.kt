/*
 * Keeps a FormField in step with the plain input. After each edit it stores the text in the field
 * and calls notifySurReady on the delegate's SurLy adapter.
 */
package app.ui.listener.popup

import android.text.Editable
import android.text.TextWatcher
import app.page.model.FormField

// 定义 TextWatcher
class NameTextWatcher(val item: FormField, val delegate: UserInfoDelegate) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the text "null" through Kotlin's nullable toString.
        item.value = s.toString()
        delegate.surLy.adapter.notifySurReady()
    }
}
