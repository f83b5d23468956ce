package app.ui

import android.view.View
import com.evvelio.alibx.StateLayout

class StateViewCreator(private val layout: StateLayout) : () -> View {
    /**
     * Every call builds a new state view using the layout's context.
     */
    override fun invoke() = layout.StateView(layout.context)
}
