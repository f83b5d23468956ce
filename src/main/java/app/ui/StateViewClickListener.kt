/*
 * Only the direct parent of the held view is checked; any other parent makes the click do nothing.
 */
package app.ui

import android.view.View
import com.meldano.xianshangkao.ui.cus.StateLayout

/**
 * Click on a state view: asks the StateLayout holding it to retry.
 */
class StateViewClickListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        (view.parent as? StateLayout)?.retry()
    }
}
