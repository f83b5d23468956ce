/*
 * Paged enrolment list. onViewCreated wires the empty view, retry, pull-to-refresh and load-more,
 * then loads the first page. loadList builds the enroll/index query from the fragment arguments
 * and the adapter's pager. Its callbacks either update the list or close the refresh and show the
 * error state.
 */
package app.ui.user.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.content.FeedPage
import app.net.api.ApiClient
import app.ui.ToastUtil
import app.ui.home.EmptyStateView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * One state tab of AcSEnrollRecord: the school's enrolments in that state, paged.
 */
class EnrollListFragment : Fragment(R.layout.fragment_enroll_list) {
    companion object {
        const val START_PAGE = 1
    }

    val stateId by lazy { arguments?.getString("id") }
    /**
     * Read once, on first use. A missing or non-map argument leaves it null, and then no extra
     * query keys are added.
     */
    val queryMap by lazy { arguments?.getSerializable("queryMap") as? HashMap<String, String> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SurLy>(R.id.surly).adapter.setEmptyView(EmptyStateView(requireContext()))
        // Retry always reloads from the first page.
        view.findViewById<StateLayout>(R.id.sl).setOnRetryListener { loadList(false) }
        view.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(PullRefreshListener(this))
        view.findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(LoadMoreListener(this))
        loadList(false)
    }

    /**
     * false reloads from the first page, true appends the next one.
     */
    fun loadList(loadMore: Boolean) {
        val pager = requireView().findViewById<SurLy>(R.id.surly).adapter.pager
        ApiClient.request(this, "enroll/index", {
            // The argument map goes in first, so the state, page_index and page_size written next
            // replace any matching keys from it.
            queryMap?.let { putAll(it) }
            put("state", stateId)
            put("page_index", if (loadMore) pager.nextCount(false) else START_PAGE)
            put("page_size", 20)
        }, { response ->
            val page = FeedPage(response.data)
            // All view access goes through view?., so a response that arrives after the view is
            // gone changes nothing.
            view?.findViewById<SurLy>(R.id.surly)?.updateData(
                !loadMore, page.content, view?.findViewById(R.id.srl), page.page?.total
            )
            view?.findViewById<StateLayout>(R.id.sl)?.showContent()
        }, { msg ->
            ToastUtil.show(msg)
            val srl = view?.findViewById<SmartRefreshLayout>(R.id.srl)
            // A failed load-more only ends the footer; a failed refresh also switches to the error
            // state.
            if (loadMore) srl?.finishLoadMore(false) else {
                srl?.finishRefresh(false)
                view?.findViewById<StateLayout>(R.id.sl)?.showError()
            }
        })
    }
}
