/*
 * Adapts a SmartRefreshLayout to the RefreshController interface, forwarding each enable flag for
 * pull-to-refresh, load-more and auto load-more straight to the matching layout setter.
 */
package app.shell

import app.ui.RefreshController
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * RefreshLayout 的刷新功能.
 */
class RefreshLayoutController(
    @JvmField val layout: SmartRefreshLayout
) : RefreshController {

    override fun enableRefresh(isEnableRefresh: Boolean) {
        layout?.setEnableRefresh(isEnableRefresh)
    }

    override fun enableLoadMore(isEnableLoadMore: Boolean) {
        layout?.setEnableLoadMore(isEnableLoadMore)
    }

    override fun enableAutoLoadMore(isEnableAutoLoadMore: Boolean) {
        layout?.setEnableAutoLoadMore(isEnableAutoLoadMore)
    }
}
