/*
 * Inflates the finish-card layout and builds an ImageCardBinding from its root, icon, subtitle and
 * title. Each view is looked up by ID, and a missing one throws a NullPointerException naming the
 * resource. A layout lacking any of these views therefore fails when the row is created, not later
 * when it is bound.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ui.binding.ImageCardBinding
import com.meldano.xianshangkao.R

class TestFinishItemFactory(@param:LayoutRes private val layoutRes: Int) : (LayoutInflater, ViewGroup) -> ImageCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ImageCardBinding {
        // Passing false keeps the view detached here, so the parent only supplies layout
        // parameters.
        val rootView = inflater.inflate(layoutRes, parent, false)
        val icon = rootView.findViewById<AppCompatImageView>(
                R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.icon)
                )
        val subtitle = rootView.findViewById<AppCompatTextView>(
                R.id.subtitle)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.subtitle)
                )
        val title = rootView.findViewById<AppCompatTextView>(
                R.id.title)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.title)
                )
        // The cast needs the layout root to be a CardView; any other root throws
        // ClassCastException.
        return ImageCardBinding(rootView as CardView, icon, subtitle, title)
    }
}
