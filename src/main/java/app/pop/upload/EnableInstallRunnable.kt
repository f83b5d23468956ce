/*
 * When posted, it calls PopAPPUpgrade.enableInstall on the popup; ProgressUpdateRunnable schedules
 * it 300 ms after a finished download.
 */
package app.pop.upload

import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade

class EnableInstallRunnable(
    private val popAPPUpgrade: PopAPPUpgrade
) : Runnable {
    override fun run() {
        PopAPPUpgrade.enableInstall(popAPPUpgrade)
    }
}
