/*
 * Shows the member's school list inside a state layout. `loadSchool` runs on create and again on
 * every retry from `StateLayout`. On success the `ArticlePage` items go into `SurLy` and content
 * is shown. On failure the error state and a toast appear.
 */
package com.meldano.xianshangkao.ui.user

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.page.model.ArticlePage
import app.ui.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

@Route(path = "/user/school")
class AcMySchool : BaseActivity(R.layout.ac_my_school) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar?>(R.id.toolbar).setupToolbar(this, "我的院校", R.color.toolbar_bg)
        // Retry simply repeats the same request.
        findViewById<StateLayout>(R.id.sl).setOnRetryListener { loadSchool() }
        loadSchool()
    }

    fun loadSchool() {
        // The request sends no parameters, so the result depends only on the session.
        ApiClient.request(this, "member/school", {}, { result ->
            findViewById<SurLy?>(R.id.surly)?.setData(ArticlePage(result.data).items)
            findViewById<StateLayout?>(R.id.sl)?.showContent()
        }, { msg ->
            findViewById<StateLayout?>(R.id.sl)?.showError()
            ToastUtil.show(msg)
        })
    }
}
