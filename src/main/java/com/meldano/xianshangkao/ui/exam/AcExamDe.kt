/*
 * Exam detail screen that loads "test/detail" with the route's query parameters and fills the
 * SurLy list from the response content. A single bottom button is configured from the optional
 * button block: its text, its enabled state, its visibility and an OpenLinkAction click. When that
 * button exists, an 86dp footer spacer is appended to the list. The screen also listens on the
 * "examBeforeTask" event channel for String events through ExamPageObserver.
 */
package com.meldano.xianshangkao.ui.exam

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.ui.BaseActivity
import app.content.ContentBlock
import app.exam.listener.OpenLinkAction
import app.exam.listener.ExamPageObserver
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.network.StateColorListBuilder
import app.ui.home.DpSpacerView
import app.ui.debouncedClick
import app.ui.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * 考试详情页
 */
@Route(path = "/testResult/detail")
class AcExamDe : BaseActivity(R.layout.activity_exam_detail) {
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val btn_exam get() = findViewById<MaterialButton>(R.id.btn_exam)
    private val sl get() = findViewById<StateLayout>(R.id.sl)
    private val surly get() = findViewById<SurLy>(R.id.surly)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        // The toolbar shows the school_name query parameter, falling back to the default title.
        toolbar.setupToolbar(
            this,
            queryMap?.get("school_name") ?: "考试详情",
            R.color.white
        )
        btn_exam.backgroundTintList = StateColorListBuilder(ContextCompat.getColor(this, R.color.theme)){
            setDisabled(ContextCompat.getColor(this@AcExamDe, R.color.theme40p))
        }.toColorStateList()

        sl.setOnRetryListener {
            loadDetail()
        }

        // Observing with this activity as owner ties the subscription to its lifecycle, so no
        // manual unregister is needed.
        LiveEventBus.get("examBeforeTask", String::class.java).observe(this, ExamPageObserver(this))

        loadDetail()
    }

    fun loadDetail() {
        ApiClient.request(this, "test/detail", {
            queryMap?.let { putAll(it) }
        }, onSuccess = {
            val data = ContentBlock(it.data)
            btn_exam?.isEnabled = data.button?.disabled != true

            btn_exam?.text = data.button?.title
            btn_exam?.debouncedClick(block = OpenLinkAction(data))
            val hasButton = data.button != null
            btn_exam?.isVisible = hasButton

            surly?.setData(data.content)
            surly?.adapter?.removeAllFooterView()
            // 86dp spacer so the list clears the bottom button
            if (hasButton) surly?.adapter?.addFooterView(DpSpacerView(this@AcExamDe).apply {
                val params = layoutParams
                // Converts 86dp to pixels with rounding using the system density; for example, at
                // density 3.0 this gives 86 × 3 + 0.5 = 258.5, which truncates to 258px.
                params.height = (86f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                layoutParams = params
            })
            sl?.showContent()
        }, onError = {
            it.toast()
            sl?.showError()
        })
    }

    companion object{
        const val defaultIndex = 0
    }
}
