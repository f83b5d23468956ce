package app.exam.listener;

import com.meldano.xianshangkao.ui.exam.AcExamResult;

/**
 * Passes false to loadResults; ExamResultRefreshListener passes true. The layout argument is
 * unused.
 */
public final class ExamResultLoadMoreListener implements b.p.a.b.d.d.e {
    public final AcExamResult $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        AcExamResult acExamResult = this.$tmp0;
        acExamResult.loadResults(false);
    }

    public ExamResultLoadMoreListener(AcExamResult acExamResult) {
        this.$tmp0 = acExamResult;
    }
}
