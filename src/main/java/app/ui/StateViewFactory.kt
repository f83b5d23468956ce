package app.ui

import android.view.View
import com.meldano.xianshangkao.ui.cus.StateLayout

/**
 * Obtains the layout's ERROR-state view by passing StateViewCreator, and sets a
 * StateViewClickListener on that view.
 */
class StateViewFactory(private val layout: StateLayout) : () -> View {
    override fun invoke(): View = layout.obtainView(StateLayout.State.ERROR, StateViewCreator(layout))
        .apply { setOnClickListener(StateViewClickListener(this)) }
}
