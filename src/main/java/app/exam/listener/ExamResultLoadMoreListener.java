package app.exam.listener;

import com.meldano.xianshangkao.ui.exam.AcExamResult;

/**
 * Passes false to loadResult; ExamResultRefreshListener passes true. The layout argument is
 * unused.
 */
public final class ExamResultLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final AcExamResult acExamResult;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        acExamResult.loadResult(false);
    }

    public ExamResultLoadMoreListener(AcExamResult acExamResult) {
        this.acExamResult = acExamResult;
    }
}
