/*
 * Inflates the warning-card layout and builds a TextCardBinding from its CardView root, icon and
 * text view. Each lookup throws a NullPointerException naming the missing resource ID, so a layout
 * without either view fails as soon as it is inflated.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ui.binding.TextCardBinding
import com.meldano.xianshangkao.R

class TestWarningItemFactory(@param:LayoutRes private val layoutRes: Int) : (LayoutInflater, ViewGroup) -> TextCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextCardBinding {
        val rootView = inflater.inflate(layoutRes, parent, false)
        val icon = rootView.findViewById<AppCompatImageView>(
                R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.icon)
                )
        // The view with ID text, not title, fills the binding's title slot.
        val title = rootView.findViewById<AppCompatTextView>(
                R.id.text)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.text)
                )
        // The cast fails unless the layout root is a CardView.
        return TextCardBinding(rootView as CardView, icon, title)
    }
}
