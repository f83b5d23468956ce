/*
 * Binds the logout card. The section's title fills the text view, and tapping it opens a
 * confirmation popup. Only the popup's confirm button runs LogoutAction, so a tap on the row alone
 * never logs the user out.
 */
package app.ui.listener.surselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.model.feed.MessageFeed.MessageSection
import app.ui.binding.SingleTextCardBinding
import app.network.ViewBindingHolder
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.pop.CommPop
import kotlin.jvm.internal.Ref
import app.ui.DebouncedClickListener

class SettingLogoutItem(surLy: SurLy) : SurLy.SurProvider<SingleTextCardBinding>(
    surLy,
    SurLy.ItemType.setting_logout.value,
    SettingLogoutBinder
) {
    override fun convertBinding(helper: ViewBindingHolder<SingleTextCardBinding>, item: SurLy.SurItem) {
        // Items not already parsed as MessageSection are rebuilt from their raw json.
        val bean = item.bean as? MessageSection ?: MessageSection(item.bean.json)

        helper.binding.apply {
            text.text = bean.title
            // A popup is created on every accepted tap, after the 500 ms debounce below.
            val block: (AppCompatTextView) -> Unit = {
                //退出登录
                CommPop(context, "确认退出登录吗?").apply {
                    // LogoutAction goes to the popup's negative slot, labelled as the confirm
                    // choice, so confirming is what ends the session.
                    setNegativeButton(LogoutAction, "确认")
                }.showPopupWindow()
            }
            if (text != null) {
                text.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, text))
            }
        }
    }

    companion object {
        val SettingLogoutBinder: (LayoutInflater, ViewGroup) -> SingleTextCardBinding
            get() = { inflater, parent -> SingleTextCardBinding.inflate(inflater, parent, false) }
    }
}
