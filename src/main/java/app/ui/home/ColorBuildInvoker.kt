/*
 * Produces a ColorStateList through StateColorListBuilder from color10, plus the selected-state
 * colour that ColorBuilderConfig adds, with both resolved against the held Context.
 */
package app.ui.home

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.network.StateColorListBuilder
import com.meldano.xianshangkao.R

internal class ColorBuildInvoker(private val context: Context) : () -> ColorStateList {
    override fun invoke(): ColorStateList {
        return StateColorListBuilder(ContextCompat.getColor(context, R.color.color10), ColorBuilderConfig(context)).build()
    }
}
