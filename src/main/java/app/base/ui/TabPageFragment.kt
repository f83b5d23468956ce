/*
 * Loads one server-driven page for the method name stored by of. load sends that name through
 * ApiClient, turns the JSON result into rows and gives them to SurLy. On success the StateLayout
 * shows its content; on failure the refresh ends as failed, the error state shows and the message
 * is toasted. Subclasses override rows or add listeners after super.onViewCreated.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.feed.model.FeedPage
import app.net.api.ApiClient
import app.ui.ToastUtil
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject

/**
 * 首页的一个标签页: the rows the server sends for [method] ("index/index", "test/index", "member/index"),
 * drawn by SurLy, with pull-to-refresh.
 */
open class TabPageFragment : Fragment(R.layout.fragment_tab_page) {
    val method by lazy { arguments?.getString("method") ?: "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<StateLayout>(R.id.sl).setOnRetryListener { load() }
        view.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener { load() }
        load()
    }

    fun load() {
        // Each callback looks up view again through safe calls, because the response may arrive
        // after the view is gone; in that case every step does nothing.
        ApiClient.request(this, method, {}, { result ->
            view?.findViewById<SurLy>(R.id.surly)?.updateData(true, rows(result.data), view?.findViewById(R.id.srl), null)
            view?.findViewById<StateLayout>(R.id.sl)?.showContent()
        }, { msg ->
            view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh(false)
            view?.findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(msg)
        })
    }

    /** The page's rows; each row type's provider reads its own fields. */
    open fun rows(data: JSONObject?): List<SurLy.ItemBean>? = FeedPage(data).sections

    companion object {
        /**
         * Writes method into a new Bundle and returns the same fragment, e.g. of(MemberFragment(),
         * "member/index").
         */
        fun <T : TabPageFragment> of(fragment: T, method: String): T =
            fragment.apply { arguments = Bundle().apply { putString("method", method) } }
    }
}
