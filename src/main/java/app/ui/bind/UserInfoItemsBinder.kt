/*
 * Fills a card container with one inflated field row per item of an info entity. The container is
 * cleared and rebuilt on every bind. For each item, a row is inflated and given its title, value
 * and hint. The item's style then picks an editable or read-only look, and its key can switch the
 * row to a name filter or to the ID-card editor. Both editors get a text watcher built on the same
 * item.
 */
package app.ui.bind

import android.text.InputFilter
import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.BindingHolder
import app.ui.binding.LinearContentBinding
import app.util.colorOf
import app.util.createGradientDrawable
import app.util.layoutInflaterOf
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.ui.cus.CustomKeyboardEditText
import com.meldano.xianshangkao.ui.cus.JustTextView

internal object UserInfoItemsBinder : (BindingHolder, LinearContentBinding, AdpUserInfo.Entity.Info) -> Unit {
    override fun invoke(holder: BindingHolder, binding: LinearContentBinding, entity: AdpUserInfo.Entity.Info) {
        binding.lyContainer.background = createGradientDrawable(block = BottomRoundedBackground)
        // Clearing first stops a rebound holder from showing rows of the previous entity next to
        // the new ones.
        binding.lyContainer.removeAllViews()

        // Null items leave the container empty; otherwise rows are added in list order.
        entity.items?.forEach {
            // attachToRoot is false, so the row takes layout params from the container but is only
            // added by the addView call at the end.
            val view = layoutInflaterOf(binding.lyContainer).inflate(R.layout.item_user_info_field, binding.lyContainer, false)
            val etContent = view.findViewById<AppCompatEditText>(R.id.editProfileMiddle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.editProfileMiddle)}")
            val etIdcard = view.findViewById<CustomKeyboardEditText>(R.id.styleIdCard)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.styleIdCard)}")
            val profileFieldContent = view.findViewById<AppCompatTextView>(R.id.profileFieldContent)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileFieldContent)}")
            val profileFieldHint = view.findViewById<AppCompatTextView>(R.id.profileFieldHint)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileFieldHint)}")
            val profileFieldTitle = view.findViewById<JustTextView>(R.id.profileFieldTitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileFieldTitle)}")
            // The row layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            profileFieldTitle.setMax(it.max)
            profileFieldTitle.text = it.title
            // Only the "user_info_input" style shows the editor and uses the primary colour. Any
            // other style, null included, shows read-only text in the content colour.
            if (it.style == "user_info_input") {
                etContent.isVisible = true
                profileFieldContent.isVisible = false
                binding.lyContainer.context?.let { context ->
                    val color = colorOf(context, R.color.colorPrimary)
                    profileFieldTitle.setTextColor(color)
                    profileFieldHint.setTextColor(color)
                }
            } else {
                etContent.isVisible = false
                profileFieldContent.isVisible = true
                binding.lyContainer.context?.let { context ->
                    val color = colorOf(context, R.color.font_content)
                    profileFieldTitle.setTextColor(color)
                    profileFieldHint.setTextColor(color)
                }
            }
            // The value goes to both views, so the text shows whichever one the style made
            // visible.
            profileFieldContent.text = it.value
            etContent.setText(it.value)
            etContent.hint = it.placeholder
            // Assigning filters replaces any existing filters, so a name is limited to 10
            // characters.
            if (it.key == "name") {
                etContent.filters = arrayOf<InputFilter>(NameLengthFilter())
                etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PHONETIC
            } else if (it.key == "idCard") {
                etIdcard.setText(it.value)
                etIdcard.hint = it.placeholder
                etIdcard.isVisible = true
                etContent.isVisible = false
            }
            // Each editor gets its own InputWatcher on this item, including whichever editor is
            // hidden.
            etContent.addTextChangedListener(InputWatcher(it))
            etIdcard.addTextChangedListener(InputWatcher(it))
            binding.lyContainer.addView(root)
        }
    }
}
