/*
 * Loads the settings rows from the "member/setting" request into a SurLy list, while the
 * StateLayout switches between that list and an error view whose retry sends the request again.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.ext.setupToolbar
import app.feed.model.FeedPage
import app.net.api.ApiClient
import app.ui.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * 设置: the setting rows the server sends (push settings, version update, links) and the log-out row.
 */
@Route(path = "/main/setting")
class AcSetting : BaseActivity(R.layout.ac_setting) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "设置")
        // Retry runs the same request again, so a failed load can be repeated without leaving the
        // page.
        findViewById<StateLayout>(R.id.sl).setOnRetryListener { load() }
        load()
    }

    private fun load() {
        ApiClient.request(this, "member/setting", {}, { result ->
            findViewById<SurLy>(R.id.surly).setData(FeedPage(result.data).sections)
            findViewById<StateLayout>(R.id.sl).showContent()
        }, { msg ->
            findViewById<StateLayout>(R.id.sl).showError()
            ToastUtil.show(msg)
        })
    }
}
