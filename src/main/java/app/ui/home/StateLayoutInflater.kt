/*
 * Supplies a LayoutInflater for the StateLayout's context, fetched anew on each call.
 */
package app.ui.home

import android.view.LayoutInflater
import com.meldano.xianshangkao.ui.cus.StateLayout

class StateLayoutInflater(private val stateLayout: StateLayout) : Function0<LayoutInflater>{

    override fun invoke(): LayoutInflater = LayoutInflater.from(stateLayout.context)
}
