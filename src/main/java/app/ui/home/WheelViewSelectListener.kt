/*
 * Adapter from the picker's confirm callback to the same three-index listener that the scroll
 * callback uses.
 */
package app.ui.home

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.meldano.xianshangkao.ui.cus.WheelViewWidget

/**
 * A confirmed choice hands the three wheel indexes to the widget's listener.
 */
class WheelViewSelectListener(private val widget: WheelViewWidget) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // The View argument is dropped; a null listener means nothing happens.
        widget.onOptionsSelected?.invoke(options1, options2, options3)
    }
}
