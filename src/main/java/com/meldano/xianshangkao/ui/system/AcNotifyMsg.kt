/*
 * Shows the paged list of system notices. Pull-to-refresh, load-more, the StateLayout retry and
 * the "readNotifyMsg" event all call loadNotice, with refresh set to true except for load-more. A
 * successful response passes through loadComplete into SurLy.updateData along with the server's
 * total, and a failure passes through loadError. Tapping an item's ly_notice_item area may first
 * fire a mark-read request, then always opens the item's url.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.ToastUtil
import app.shell.SessionHelper
import app.model.feed.MessagePage
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.home.DpSpacerView
import app.ui.home.EmptyStateView
import app.ui.listener.surselect.SurItemClickListener
import app.ext.setupToolbar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.listener.callback.ReadNotifyPoster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

@Route(path = "/main/notice")
class AcNotifyMsg : BaseActivity(R.layout.ac_notify_msg) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()

        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this, "系统消息", bgColor = R.color.white
        )

        // The adapter shows an EmptyStateView when it has no items.
        findViewById<SurLy>(R.id.surly).adapter.setEmptyView(EmptyStateView(this))
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadNotice(true)
        }
        findViewById<SmartRefreshLayout>(R.id.srl)
            .setOnRefreshListener { refreshLayout ->
            loadNotice(true)
        }
//加载更多监听
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener { refreshLayout ->
            loadNotice(false)
        }

        val surLy = findViewById<SurLy>(R.id.surly)
        // The mark-read request runs only for items whose circle flag is set. It is not awaited,
        // so openUrl fires immediately whether or not the read call succeeds.
        val openItem: (MessagePage.MessageItem) -> Unit = { item ->
            if (item.circle) {
                read(item.messageId)

            }
            SessionHelper.openUrl( item.url)

        }
        // Clicks are registered on the ly_notice_item child view, so they reach the item-child
        // click listener rather than a whole-row item listener.
        surLy?.adapter?.addChildClickViewIds(R.id.ly_notice_item)
        if (surLy != null) {
            surLy.adapter?.setOnItemChildClickListener(SurItemClickListener(surLy, openItem))
        }
        // The observer is tied to this activity's lifecycle, and every event reloads the list from
        // the first page.
        LiveEventBus.get("readNotifyMsg", String::class.java).observe(this
        ) {
            loadNotice(true)
        }
        loadNotice(true)

    }

    fun loadNotice(refresh: Boolean) {
        // The page index comes from the adapter's pager with the refresh flag passed in. Each
        // request asks for 20 items.
        val pager = findViewById<SurLy>(R.id.surly).adapter.pager
        ApiClient.request(this, "member/notice", {
            put("page_index", pager.nextCount(refresh))
            put("page_size", 20)
        }, { result ->
            loadComplete(refresh, MessagePage(result.data))
        }, {
            loadError(refresh, it)
        })
    }

    /**
     * 请求成功整理数据
     */
    private fun loadComplete(refresh: Boolean, page: MessagePage) {
        // page.page?.total may be null when the response carries no paging block. That value is
        // handed on to updateData as it is.
        findViewById<SurLy>(R.id.surly)?.updateData(
            refresh,
            page.content,
            findViewById(R.id.srl),
            page.page?.total
        )
        // The 15dp spacer header is set again after every successful page, not only on the first
        // one.
        findViewById<SurLy>(R.id.surly)?.adapter?.setHeaderView(DpSpacerView(this, 15f))

        findViewById<StateLayout>(R.id.sl)?.showContent()
    }

    /**
     * 获取数据失败
     */
    private fun loadError(refresh: Boolean, errorMsg: String) {
        findViewById<SurLy>(R.id.surly)?.adapter?.apply {
            // A failed refresh also turns off load-more on the refresh layout. A failed load-more
            // only ends that load-more as unsuccessful.
            if (refresh) {
                findViewById<SmartRefreshLayout>(R.id.srl)?.let {
                    it.finishRefresh(false)
                    it.setEnableLoadMore(false)
                }
                loadMoreModule.loadMoreEnd(true)
            } else {
                findViewById<SmartRefreshLayout>(R.id.srl)?.let {
                    it.finishLoadMore(false)
                }
                loadMoreModule.loadMoreFail()
            }
            loadMoreModule.loadMoreFail()
        }

        // Refresh and load-more failures alike switch the StateLayout to its error view and show
        // the message as a toast.
        findViewById<StateLayout>(R.id.sl)?.showError()
        ToastUtil.show(errorMsg)
    }

    /**
     * Marks the notice read; on success "readNotifyMsg" tells the list and the badge. A failed
     * mark-as-read goes unnoticed.
     */
    private fun read(id: String?) {
        ApiClient.request(
            this, "member/noticeRead", {
                put("id", id)
            }, ReadNotifyPoster(id.orEmpty()), {
            })


    }

}
