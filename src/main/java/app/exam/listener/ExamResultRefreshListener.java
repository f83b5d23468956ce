package app.exam.listener;

import com.meldano.xianshangkao.ui.exam.AcExamResult;

/**
 * Passes true to loadResult; ExamResultLoadMoreListener passes false. The layout argument is
 * unused.
 */
public final class ExamResultRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AcExamResult $tmp0;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        AcExamResult acExamResult = this.$tmp0;
        acExamResult.loadResult(true);
    }

    public ExamResultRefreshListener(AcExamResult acExamResult) {
        this.$tmp0 = acExamResult;
    }
}
