/*
 * Creates a fresh SurAdapter for the given SurLy on each call.
 */
package app.ui.home.surly

import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SurLyBuilderFactory(private val surLy: SurLy) : () -> SurLy.SurAdapter {

    override fun invoke(): SurLy.SurAdapter = SurLy.SurAdapter(surLy)
}
