package app.exam.listener;

import com.meldano.xianshangkao.ui.exam.AcExamResult;

/**
 * Passes true to loadResults; ExamResultLoadMoreListener passes false. The layout argument is
 * unused.
 */
public final class ExamResultRefreshListener implements b.p.a.b.d.d.f {
    public final AcExamResult $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        AcExamResult acExamResult = this.$tmp0;
        acExamResult.loadResults(true);
    }

    public ExamResultRefreshListener(AcExamResult acExamResult) {
        this.$tmp0 = acExamResult;
    }
}
