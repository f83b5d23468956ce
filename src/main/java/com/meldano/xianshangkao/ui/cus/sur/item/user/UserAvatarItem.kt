/*
 * Form row provider for the user_profile3 item type. It binds a title, an optional help icon and
 * the current avatar, and AvatarClick handles the debounced avatar click. PopHelp is the popup
 * that displays a help image.
 */
package com.meldano.xianshangkao.ui.cus.sur.item.user

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.ext.loadImage as loadUrl
import app.network.ViewBindingHolder
import app.page.model.FormField
import app.ui.DebouncedClickListener
import app.ui.binding.DoubleImageItemBinding
import app.ui.listener.popup.AvatarClick
import app.ui.listener.popup.AvatarGlideConfig
import app.ui.listener.popup.PopHelpDismissListener
import app.ui.listener.popup.PopHelpShowListener
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

/**
 * The lambda inflates the row binding without attaching it to the parent.
 */
class UserAvatarItem(surLy: SurLy) :
    SurLy.SurProvider<DoubleImageItemBinding>(
        surLy,
        SurLy.ItemType.user_profile3.value,
        { inflater, parent -> DoubleImageItemBinding.inflate(inflater, parent, false) }
    ) {


    override fun convertBinding(helper: ViewBindingHolder<DoubleImageItemBinding>, item: SurLy.SurItem) {
        // Any bean that is not already a FormField is rebuilt from its json, so the rest of bind
        // reads only formField.
        val formField = item.bean as? FormField ?: FormField(item.bean.json)
        helper.binding.apply {
            text.setMax(0f)
            text.text = formField.title
            // The help icon is loaded and given a popup listener only when help is present.
            imageRight.setImageDrawable(null)
            imageRight.setOnClickListener(null)
            formField.help?.let {
                imageRight.loadUrl(it)
                imageRight.setOnClickListener(PopHelpShowListener(formField))
            }
            // formField.value is used as the avatar URL and loaded with the AvatarGlideConfig
            // options.
            imageLeft.loadUrl(formField.value, AvatarGlideConfig)
            // Each bind creates a fresh LongRef, so the debounce timer restarts whenever the row
            // is rebound.
            // clicks are debounced with a 500 ms interval
            imageLeft.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, AvatarClick(formField, this@UserAvatarItem), imageLeft))
        }
    }


    // Popup that shows the image at src and closes when bt_data_error is tapped.
    class PopHelp(context: Context, src: String?) :
        BasePopupWindow(context, 0, 0) {

        companion object {
            const val DEFAULT_FLAG = 0
        }

        init {

            // The content view is set before the findViewById calls below, which need it in place.
            setContentView(onCreateContentView())
            setPopupGravity(Gravity.CENTER)

            // Taps outside do not close the popup; the button is its only way out.
            setOutSideDismiss(false)
            findViewById<ImageView>(R.id.iv).loadUrl(src)
            findViewById<View>(R.id.bt_data_error).setOnClickListener(PopHelpDismissListener(this))
        }

        private fun onCreateContentView(): View {
            // Inflates the help layout through BasePopupWindow's own helper.
            return createPopupById(R.layout.pop_yicun_avatar_help)
        }
    }

}
