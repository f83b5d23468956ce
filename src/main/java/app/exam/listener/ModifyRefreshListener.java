package app.exam.listener;

/**
 * Calls refresh(true), matching ModifyToggleObserver; the layout argument is unused.
 */
public final class ModifyRefreshListener implements b.p.a.b.d.d.f {
    public final ExamModifyHost $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        ExamModifyHost examModifyHost = this.$tmp0;
        examModifyHost.refresh(true);
    }

    public ModifyRefreshListener(ExamModifyHost examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
