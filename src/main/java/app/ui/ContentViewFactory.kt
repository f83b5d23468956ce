package app.ui

import android.view.View
import com.evvelio.alibx.StateLayout

class ContentViewFactory(private val layout: StateLayout) : () -> View {
    /**
     * Every call builds a new content view using the layout's context.
     */
    override fun invoke() = layout.ContentView(layout.context)
}
