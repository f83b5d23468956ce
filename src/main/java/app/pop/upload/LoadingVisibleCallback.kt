/*
 * Timer callback that makes the LoadingPop icon visible; the ITimer it receives is not used.
 */
package app.pop.upload

import android.view.View
import com.meldano.xianshangkao.ui.pop.LoadingPop
import com.evvelio.alibx.ITimer

class LoadingVisibleCallback(
    private val loadingPop: LoadingPop
) : Function1<ITimer, Unit> {
    override fun invoke(timer: ITimer) {
        loadingPop.vb.icon.visibility = View.VISIBLE
    }
}
