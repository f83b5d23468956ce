package app.exam.listener;

/**
 * Calls refresh(false), unlike the refresh listener and BatchPublishedObserver, which pass true.
 */
public final class ModifyLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final ExamStatFragment fragment;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.refresh(false);
    }

    public ModifyLoadMoreListener(ExamStatFragment fragment) {
        this.fragment = fragment;
    }
}
