/*
 * Passes the pull-to-refresh gesture of the exam stat fragment's refresh layout to its refresh
 * method. ModifyLoadMoreListener covers load-more with false.
 */
package app.exam.listener;

/**
 * Calls refresh(true), matching BatchPublishedObserver; the layout argument is unused.
 */
public final class ModifyRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ExamStatFragment fragment;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.refresh(true);
    }

    public ModifyRefreshListener(ExamStatFragment fragment) {
        this.fragment = fragment;
    }
}
