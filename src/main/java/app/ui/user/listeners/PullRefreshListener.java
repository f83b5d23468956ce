/*
 * Connects the refresh layout's pull-to-refresh gesture to the enroll list fragment's list
 * loading.
 */
package app.ui.user.listeners;

public final class PullRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final EnrollListFragment fragment;

    public PullRefreshListener(EnrollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // The false flag marks this as a refresh rather than a load-more; LoadMoreListener passes
        // true for the same method.
        this.fragment.loadList(false);
    }
}
