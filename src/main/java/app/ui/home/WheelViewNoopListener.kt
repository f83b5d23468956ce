/*
 * Stateless singleton; customLayout ignores its view, whether null or not.
 */
package app.ui.home

import android.view.View
import com.bigkoo.pickerview.listener.CustomListener

/**
 * Leaves the picker layout as inflated.
 */
object WheelViewNoopListener : CustomListener {
    override fun customLayout(v: View?) {}
}
