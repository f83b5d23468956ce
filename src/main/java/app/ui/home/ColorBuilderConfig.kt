/*
 * Configures a state colour map: each call stores the color20 resource colour, resolved against
 * the held Context, as the map's selected-state entry.
 */
package app.ui.home

import android.content.Context
import androidx.core.content.ContextCompat
import app.network.StateDrawableMap
import com.meldano.xianshangkao.R

internal class ColorBuilderConfig(private val context: Context) : (StateDrawableMap<Int>) -> Unit {
    override fun invoke(stateColors: StateDrawableMap<Int>) {
        stateColors.setSelected(ContextCompat.getColor(context, R.color.color20))
    }
}
