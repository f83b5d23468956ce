/*
 * Paged exam result list backed by "result/index", fetched 20 items per request. Pull-to-refresh,
 * load-more and the state layout's retry all go through loadResult. Retry and the first load pass
 * true, which restarts paging. The adapter's pager is the state shared between calls and supplies
 * the next page index. On failure the refresh layout and the adapter's load-more module are wound
 * down differently depending on the kind of load.
 */
package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import app.base.ui.BaseActivity
import app.content.FeedPage
import app.exam.listener.ExamResultLoadMoreListener
import app.exam.listener.ExamResultRefreshListener
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.ui.home.DpSpacerView
import app.ui.home.EmptyStateView
import app.ui.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import androidx.appcompat.widget.Toolbar
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 考试结果页
 */
@Route(path = "/testResult/list")
class AcExamResult : BaseActivity(R.layout.activity_exam_result) {
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val surly get() = findViewById<SurLy>(R.id.surly)
    private val sl get() = findViewById<StateLayout>(R.id.sl)
    private val srl get() = findViewById<SmartRefreshLayout>(R.id.srl)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar.init()
        toolbar.setupToolbar(this, "考试结果", R.color.white)
        surly.adapter.apply {
            // The empty view is set once here; later loads only change data.
            setEmptyView(EmptyStateView(this@AcExamResult))
        }

        sl.setOnRetryListener {
            loadResult(true)
        }


        //跟新
        srl.setOnRefreshListener(ExamResultRefreshListener(this))
        //加载更多
        srl.setOnLoadMoreListener(ExamResultLoadMoreListener(this))
        // The initial load is treated as a refresh, so paging starts from the pager's first index.
        loadResult(true)
    }

    fun loadResult(isRefresh: Boolean) {
        // The pager lives on the adapter, so the page index carries over between refresh and
        // load-more calls.
        val pager = surly.adapter.pager
        ApiClient.request(this, "result/index", {
            // nextCount decides the index from isRefresh: a refresh restarts, and a load-more
            // advances.
            this["page_index"] = pager.nextCount(isRefresh)
            this["page_size"] = 20
        }, onSuccess = {
            val data = FeedPage(it.data)
            surly?.updateData(
                isRefresh,
                data.content,
                srl,
                data.page?.total
            )

            surly?.adapter?.setHeaderView(DpSpacerView(this, 15f))

            sl?.showContent()
        }, onError = {
            surly?.adapter?.let { adapter ->
                val layout = srl
                // Refresh failures and load-more failures make different srl and adapter calls.
                // adapter.loadMoreModule.loadMoreFail() runs in both branches.
                if (isRefresh) {
                    layout?.finishRefresh(false)
                    // Load-more is switched off on the layout after a failed refresh, so no
                    // further page can be pulled from a list that failed to load.
                    layout?.setEnableLoadMore(false)
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    layout?.finishLoadMore(false)
                    adapter.loadMoreModule.loadMoreFail()
                }
                adapter.loadMoreModule.loadMoreFail()
            }
            sl?.showError()
            it.toast()
        })
    }

    companion object{
        const val defaultIndex = 0
    }
}
