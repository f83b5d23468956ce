package com.meldano.xianshangkao.ui.exam

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.ui.BaseActivity
import app.content.ContentBlock
import app.exam.listener.ExamButtonClickAction
import app.exam.listener.ExamPageObserver
import app.ext.initToolbar
import app.net.api.ApiClient
import app.network.StateColorListBuilder
import app.ui.home.DpSpacerView
import app.ui.onDebouncedClick
import app.ui.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import kotlinx.android.synthetic.main.activity_exam_detail.*

/**
 * 考试详情页
 */
@Route(path = "/testResult/detail")
class AcExamDe : BaseActivity(R.layout.activity_exam_detail) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        // The title comes from the route's "school_name" query value and falls back to a fixed
        // label when it is missing.
        toolbar.initToolbar(
            this,
            queryMap?.get("school_name") ?: "考试详情",
            R.color.white
        )
        btn_exam.backgroundTintList = StateColorListBuilder(ContextCompat.getColor(this, R.color.theme)){
            setDisabled(ContextCompat.getColor(this@AcExamDe, R.color.theme40p))
        }.toColorStateList()

        sl.onRetry {
            loadDetail()
        }

        // This observer is tied to the activity's lifecycle, so "examBeforeTask" events are
        // handled only while the page is alive.
        LiveEventBus.get("examBeforeTask", String::class.java).observe(this, ExamPageObserver(act = this))

        loadDetail()
    }

    // The button is disabled only when the server sends disabled=true. When there is no button, it
    // stays enabled but hidden, and no spacer is added.
    fun loadDetail() {
        ApiClient.fetch(this, "test/detail", {
            queryMap?.let { putAll(it) }
        }, onSuccess = {
            val data = ContentBlock(it.jsonData)
            btn_exam?.isEnabled = data.button?.disabled != true

            btn_exam?.text = data.button?.title
            btn_exam?.onDebouncedClick(ExamButtonClickAction(data))
            val isBtn = data.button != null
            btn_exam?.isVisible = isBtn

            surly?.setData(data.content)
            surly?.adapter?.r()
            // 86dp spacer so the list clears the bottom button
            if (isBtn) surly?.adapter?.addFooterView(DpSpacerView(this@AcExamDe).apply {
                val params = layoutParams
                // Converts dp to px with rounding. For example, 86 × 2.75 density = 236.5, and
                // adding 0.5 gives 237 px. The system metrics are used, not this activity's
                // resources.
                params.height = (86f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                layoutParams = params
            })
            sl?.showContent()
        }, onFailed = {
            it.toast()
            sl?.showError()
        })
    }

    companion object{
        const val defaultIndex = 0
    }
}
