/*
 * Text watcher tied to one user-info row; only the after-change hook acts.
 */
package app.ui.bind

import android.text.Editable
import android.text.TextWatcher
import app.ui.MessageBus
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items

/**
 * Keeps the row's value in step with its field and asks the screen to re-check its form.
 */
class InputWatcher(private val item: Items) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Stores the whole text after every edit; a null Editable becomes the string "null".
        item.value = s.toString()
        // Posted after the store, so the check reads the new text.
        MessageBus.postEvent("UserInfoDoCheck")
    }
}
