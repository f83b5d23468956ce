/*
 * Passes the refresh layout's load-more gesture to the record screen as loadRecords(false).
 * RecordRefreshListener passes true for pull-to-refresh; the layout argument is unused here.
 */
package app.enroll.pay;

import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord;

public final class RecordLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final AcEnrollRecord acEnrollRecord;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        acEnrollRecord.loadRecords(false);
    }

    public RecordLoadMoreListener(AcEnrollRecord acEnrollRecord) {
        this.acEnrollRecord = acEnrollRecord;
    }
}
