package app.ui

import android.view.View
import com.meldano.xianshangkao.ui.cus.StateLayout
import unnamed.StateLayoutInflateAction

class StateViewCreator(private val layout: StateLayout) : () -> View {
    /**
     * Every call inflates a new error view into the layout.
     */
    override fun invoke(): View = StateLayoutInflateAction(2, layout).invoke()
}
