/*
 * Adapter from the picker library's scroll callback to the widget's own three-index listener.
 */
package app.ui.home

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.meldano.xianshangkao.ui.cus.WheelViewWidget

/**
 * Every scroll of a wheel hands the three wheel indexes to the widget's listener.
 */
class WheelViewChangeListener(private val widget: WheelViewWidget) : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
        // If onOptionsSelected is null, the change is ignored.
        widget.onOptionsSelected?.invoke(options1, options2, options3)
    }
}
