package app.exam.listener;

/**
 * Calls refresh(false), unlike the refresh listener and toggle observer, which pass true.
 */
public final class ModifyLoadMoreListener implements b.p.a.b.d.d.e {
    public final ExamModifyHost $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        ExamModifyHost examModifyHost = this.$tmp0;
        examModifyHost.refresh(false);
    }

    public ModifyLoadMoreListener(ExamModifyHost examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
