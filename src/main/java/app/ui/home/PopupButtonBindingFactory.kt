/*
 * Builds the ButtonRowBinding for an EmptyStateView by inflating popup_button into it, then
 * resolving a MaterialButton, an icon and a label by id. The first missing id throws a
 * NullPointerException that names it. EmptyStateView wraps this factory in lazy, so it runs on the
 * first read of vb.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ButtonRowBinding
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R

internal class PopupButtonBindingFactory(private val context: Context?, private val parentView: EmptyStateView) : () -> ButtonRowBinding {
    override fun invoke(): ButtonRowBinding {
        // The EmptyStateView is the parent, so the button, icon and label found below are its
        // children.
        LayoutInflater.from(context).inflate(R.layout.popup_button, parentView)
        val root = parentView
        val buttonId = R.id.btn
        val button = root.findViewById<MaterialButton>(buttonId)
        if (button == null) {
            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(buttonId))
        } else {
            val iconId = R.id.iv_icon
            val icon = root.findViewById<AppCompatImageView>(iconId)
            if (icon == null) {
                throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(iconId))
            } else {
                val labelId = R.id.tv_left
                val label = root.findViewById<AppCompatTextView>(labelId)
                if (label == null) {
                    throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(labelId))
                } else {
                    // Argument order is root, button, icon, label, and EmptyStateView reads the
                    // button and label from the result.
                    return ButtonRowBinding(root, button, icon, label)
                }
            }
        }
    }
}
