/*
 * Connects the refresh layout's load-more gesture to the enroll list fragment's list loading.
 */
package app.ui.user.listeners;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final EnrollListFragment fragment;

    public LoadMoreListener(EnrollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // The true flag marks this call as a load-more, unlike the false that PullRefreshListener
        // sends for a pull to refresh.
        this.fragment.loadList(true);
    }
}
