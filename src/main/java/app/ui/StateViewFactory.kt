package app.ui

import android.view.View
import com.evvelio.alibx.StateLayout

class StateViewFactory(private val layout: StateLayout) : () -> View {
    /**
     * Passes the Error state and StateViewCreator, then attaches a click listener to the returned
     * view on every call.
     */
    override fun invoke(): View = layout.obtainView(StateLayout.StateDefAnno.Error, StateViewCreator(layout))
        .apply { setOnClickListener(StateViewClickListener(this)) }
}
