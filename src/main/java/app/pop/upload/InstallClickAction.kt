/*
 * Click handler for the install button that calls PopAPPUpgrade.enableInstall;
 * ProgressUpdateRunnable wraps it in a 500 ms debounced listener.
 */
package app.pop.upload

import android.view.View
import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade

class InstallClickAction(private val popAPPUpgrade: PopAPPUpgrade) : Function1<View, Unit> {
    override fun invoke(view: View) {
        PopAPPUpgrade.enableInstall(popAPPUpgrade)
    }
}
