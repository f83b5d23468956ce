package app.exam.listener;

/**
 * Calls refresh(true), matching ModifyToggleObserver; the layout argument is unused.
 */
public final class ModifyRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ExamStatFragment $tmp0;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ExamStatFragment examModifyHost = this.$tmp0;
        examModifyHost.refresh(true);
    }

    public ModifyRefreshListener(ExamStatFragment examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
