/*
 * Shows a paged list of exam results fetched from "result/bat", filtered by the "id" and optional
 * "queryMap" arguments. onViewCreated sets up the empty view, retry, pull-to-refresh and load-more
 * hooks, and subscribes to three bus events tied to the fragment's lifecycle. It then runs a first
 * full load. refresh(reset) sends the paged request. On success it updates the list, and on a full
 * reload it also updates the publish button and footer. On failure it shows the error state and
 * closes the refresh or load-more. updatePublishState edits a matching row's button in place
 * without a new request.
 */
package app.exam.listener

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import app.content.OrderPage
import app.net.api.ApiClient
import app.ui.DebouncedClickListener
import app.ui.ToastUtil
import app.ui.home.DpSpacerView
import app.ui.home.EmptyStateView
import kotlin.jvm.internal.Ref

class ExamStatFragment : Fragment(R.layout.stat_sur) {

    /**
     * Read from the arguments on first access; null when no "id" argument was supplied.
     */
    val examId by lazy { arguments?.getString("id") }
    /**
     * Null when the "queryMap" argument is missing or is not a HashMap; when present, its entries
     * are merged into every list request.
     */
    val queryMap by lazy { arguments?.getSerializable("queryMap") as? HashMap<String, Any> }
    companion object { const val DEFAULT_PAGE = 0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SurLy>(R.id.surly).adapter.setEmptyView(EmptyStateView(requireContext()))
        // 状态页重试时重新加载
        requireView().findViewById<StateLayout>(R.id.sl).setOnRetryListener { refresh(true) }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(ModifyRefreshListener(this))

        // 绑定加载更多事件
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(ModifyLoadMoreListener(this))
        // 监听批改状态修改事件
        LiveEventBus.get("examModifySuc", String::class.java).observe(this, RowMarkedObserver(this))
        // 监听发布状态修改事件
        LiveEventBus.get("examPublicSuc", String::class.java).observe(this, RowPublishedObserver(this))
        // 监听一键公布事件
        LiveEventBus.get("examOneKeyPublic", String::class.java).observe(this, BatchPublishedObserver(this))
        // 刷新列表
        refresh(true)
    }

    /**
     * Must be called while the view exists, because the pager is read through requireView. The
     * callbacks use the nullable view, so a response that arrives after the view is gone updates
     * nothing.
     */
    fun refresh(reset: Boolean) {
        val pager = requireView().findViewById<SurLy>(R.id.surly).adapter.pager
        ApiClient.request(this, "result/bat", {
            put("page_index", pager.nextCount(reset))
            put("page_size", 20)
            // Filter entries are added after the paging keys, so a "page_index" or "page_size" in
            // queryMap replaces them.
            queryMap?.let { putAll(it) }
            // Put last, so the exam id overrides any "state" entry from queryMap.
            put("state", examId)
        }, { response ->
            val page = OrderPage(response.data)
            view?.findViewById<SurLy>(R.id.surly)?.updateData(
                reset,
                page.content,
                view?.findViewById<SmartRefreshLayout>(R.id.srl),
                page.page?.total
            )
            // Only a full reload (reset true) rebuilds the publish button and the footer spacer.
            // Load-more pages leave them untouched.
            if (reset) {
                val hasButton = page.button != null
                view?.findViewById<MaterialButton>(R.id.btn_public)?.visibility =
                    if (hasButton) View.VISIBLE else View.GONE
                view?.findViewById<MaterialButton>(R.id.btn_public)?.text = page.button?.title
                // Enabled unless the server marks the button disabled as exactly true; a null
                // button counts as enabled but is hidden anyway.
                view?.findViewById<MaterialButton>(R.id.btn_public)?.isEnabled = page.button?.disabled != true
                view?.findViewById<MaterialButton>(R.id.btn_public)?.let { btn ->
                    // 500ms 内的重复点击会被忽略
                    btn.setOnClickListener(
                        DebouncedClickListener(Ref.LongRef(), 500L, ConfirmPopClick(this, page), btn)
                    )
                }
                // Cleared first, so repeated full reloads never stack more than one spacer.
                view?.findViewById<SurLy>(R.id.surly)?.adapter?.removeAllFooterView()
                if (hasButton) {
                    // Skipped when the fragment has no context, for example after it is detached.
                    context?.let { ctx ->
                        view?.findViewById<SurLy>(R.id.surly)?.adapter?.setFooterView(DpSpacerView(ctx, 86f))
                    }
                }
            }
            view?.findViewById<StateLayout>(R.id.sl)?.showContent()
        }, { msg ->
            view?.findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(msg)
            view?.findViewById<SurLy>(R.id.surly)?.adapter?.let { adapter ->
                val srl = view?.findViewById<SmartRefreshLayout>(R.id.srl)
                // A failed full reload closes the refresh as failed, turns load-more off and ends
                // paging; a failed later page only marks that load-more as failed.
                if (reset) {
                    srl?.finishRefresh(false)
                    srl?.setEnableLoadMore(false)
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    srl?.finishLoadMore(false)
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    /**
     * 更新列表Item中按钮的状态和文字
     */
    fun updatePublishState(id: String, published: Boolean) {
        // Scans every row instead of stopping at the first match, so all rows with this id are
        // updated; rows of other styles or types are skipped.
        view?.findViewById<SurLy>(R.id.surly)?.adapter?.data?.forEachIndexed { index, item ->
            if (item.bean.style == "stat_school_subject") {
                val orderItem = item.bean as? OrderPage.OrderItem ?: return@forEachIndexed
                if (orderItem.id == id) {
                    val list =
                        orderItem.items?.filter { it.style == "stat_school_subject_button" } ?: return@forEachIndexed
                    // Only the first button-style child is changed, and only that row is rebound
                    // through notifyItemChanged.
                    list.getOrNull(0)?.let {
                        if (published) {
                            it.state = "3"
                            it.button = "已公布"
                        } else {
                            it.state = "2"
                            it.button = "已批改"
                        }
                        view?.findViewById<SurLy>(R.id.surly)?.adapter?.notifyItemChanged(
                            index
                        )
                    }

                }
            }
        }
    }
}
