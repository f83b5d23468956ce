/*
 * Shows an exam result page: loadResultData requests "result/detail" with the activity's queryMap,
 * wraps the reply in ActionPage and hands its content to SurLy. StateLayout switches between
 * content and error, and its retry button runs the same load again. Jzvd video playback is tied to
 * the screen: back presses go to Jzvd first, and all videos are released on pause.
 */
package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.feed.model.ActionPage
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.ui.home.EmptyStateView
import app.ext.setupToolbar
import app.ui.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import cn.jzvd.Jzvd

@Route(path = "/result/detail")
class AcExamResultDe : BaseActivity(R.layout.ac_exam_result_de) {

    /**
     * Returns true only when Jzvd.backPress() reports it took the press. Otherwise false is
     * returned and the press is not consumed here.
     */
    override fun handleBack(): Boolean {
        return Jzvd.backPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "考试结果", R.color.toolbar_bg)
        findViewById<SurLy>(R.id.surly).owner = this
        findViewById<SurLy>(R.id.surly).adapter.setEmptyView(EmptyStateView(this))
        // Retry and the first load share one method, so each attempt sends the same request and
        // refills the list from scratch.
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadResultData()
        }
        loadResultData()
    }

    override fun onPause() {
        super.onPause()
        // Releasing every video here stops playback as soon as the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    private fun loadResultData() {
        ApiClient.request(this, "result/detail", {
            // A null queryMap sends the request with no extra keys.
            queryMap?.let { this.putAll(it) }
        }, onSuccess = {
            val page = ActionPage(it.data)
            findViewById<SurLy>(R.id.surly)?.setData(page.content)
            findViewById<StateLayout>(R.id.sl)?.showContent()
        }, onError = {
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)
        })
    }
}
