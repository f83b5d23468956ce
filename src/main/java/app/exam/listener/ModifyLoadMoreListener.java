package app.exam.listener;

/**
 * Calls refresh(false), unlike the refresh listener and toggle observer, which pass true.
 */
public final class ModifyLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final ExamStatFragment $tmp0;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ExamStatFragment examModifyHost = this.$tmp0;
        examModifyHost.refresh(false);
    }

    public ModifyLoadMoreListener(ExamStatFragment examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
