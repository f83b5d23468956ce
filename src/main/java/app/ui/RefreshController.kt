/*
 * Toggles, per list, pull-to-refresh, pull-up loading and automatic load-more.
 */
package app.ui

/**
 * Switches the pull-to-refresh gestures of a list.
 */
interface RefreshController {
    fun enableRefresh(isEnableRefresh: Boolean)

    fun enableLoadMore(isEnableLoadMore: Boolean)

    fun enableAutoLoadMore(isEnableAutoLoadMore: Boolean)
}
