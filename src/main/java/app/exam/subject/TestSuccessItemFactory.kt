/*
 * Inflates the success-card layout and wraps its root, icon and title in an ImageTextCardBinding.
 * A missing icon or title view throws a NullPointerException that names the resource ID, so a
 * layout mismatch surfaces as soon as the row is created.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ui.binding.ImageTextCardBinding
import com.meldano.xianshangkao.R

class TestSuccessItemFactory(@param:LayoutRes private val layoutRes: Int) : (LayoutInflater, ViewGroup) -> ImageTextCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ImageTextCardBinding {
        // The view is not attached here; the parent only supplies layout parameters.
        val rootView = inflater.inflate(layoutRes, parent, false)
        val icon = rootView.findViewById<AppCompatImageView>(
                R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.icon)
                )
        val title = rootView.findViewById<AppCompatTextView>(
                R.id.title)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.title)
                )
        // A layout root that is not a CardView fails this cast.
        return ImageTextCardBinding(rootView as CardView, icon, title)
    }
}
