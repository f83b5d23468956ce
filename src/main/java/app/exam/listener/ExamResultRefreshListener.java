package app.exam.listener;

import com.meldano.xianshangkao.ui.exam.AcExamResult;

/**
 * Passes true to loadResult; ExamResultLoadMoreListener passes false. The layout argument is
 * unused.
 */
public final class ExamResultRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AcExamResult acExamResult;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        acExamResult.loadResult(true);
    }

    public ExamResultRefreshListener(AcExamResult acExamResult) {
        this.acExamResult = acExamResult;
    }
}
