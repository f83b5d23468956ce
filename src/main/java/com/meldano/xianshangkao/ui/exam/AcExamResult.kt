package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import app.base.ui.BaseActivity
import app.content.FeedPage
import app.exam.listener.ExamResultLoadMoreListener
import app.exam.listener.ExamResultRefreshListener
import app.ext.initToolbar
import app.net.api.ApiClient
import app.ui.home.DpSpacerView
import app.ui.home.EmptyStateView
import app.ui.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import kotlinx.android.synthetic.main.activity_exam_result.*

/**
 * 考试结果页
 */
@Route(path = "/testResult/list")
class AcExamResult : BaseActivity(R.layout.activity_exam_result) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar.init()
        toolbar.initToolbar(this, "考试结果", R.color.white)
        surly.adapter.apply {
            u(EmptyStateView(this@AcExamResult))
        }

        // A retry always reloads from scratch as a refresh.
        sl.onRetry {
            loadResult(true)
        }


        //跟新
        srl.k0 = ExamResultRefreshListener(act = this)
        //加载更多
        srl.z(ExamResultLoadMoreListener(act = this))
        loadResult(true)
    }

    // isRefresh decides the page_index through nextCount, tells updateData whether to replace or
    // append, and selects the failure branch below.
    fun loadResult(isRefresh: Boolean) {
        val loadMoreModule = surly.adapter.loadMoreModule
        ApiClient.fetch(this, "result/index", {
            this["page_index"] = loadMoreModule.nextCount(isRefresh)
            // Each request asks for 20 items. data.page?.total is passed on with them.
            this["page_size"] = 20
        }, onSuccess = {
            val data = FeedPage(it.jsonData)
            surly?.updateData(
                isRefresh,
                data.content,
                srl,
                data.page?.total
            )

            surly?.adapter?.addHeaderView(DpSpacerView(this, 15f))

            sl?.showContent()
        }, onFailed = {
            surly?.adapter?.let { adapter ->
                val layout = srl
                // Refresh failures and load-more failures make different srl and adapter calls.
                // adapter.j().h() runs in both branches.
                if (isRefresh) {
                    layout?.q(false)
                    layout?.x(false)
                    adapter.j().g(true)
                } else {
                    layout?.l(false)
                    adapter.j().h()
                }
                adapter.j().h()
            }
            sl?.showError()
            it.toast()
        })
    }

    companion object{
        const val defaultIndex = 0
    }
}
