/*
 * Supplies a View on each call by running StateLayoutChildAction(0, layout) and casting its result
 * to View.
 */
package app.ui

import android.view.View
import com.meldano.xianshangkao.ui.cus.StateLayout
import unnamed.StateLayoutChildAction

class ContentViewFactory(private val layout: StateLayout) : () -> View {
    /**
     * The layout's first child, its content.
     */
    override fun invoke() = StateLayoutChildAction(0, layout).invoke() as View
}
