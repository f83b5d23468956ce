/*
 * Turns a pull-to-refresh on the record list into loadRecords(true), the counterpart of the
 * load-more listener's false; the RefreshLayout argument is not used.
 */
package app.enroll.pay;

import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord;

public final class RecordRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AcEnrollRecord acEnrollRecord;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        acEnrollRecord.loadRecords(true);
    }

    public RecordRefreshListener(AcEnrollRecord acEnrollRecord) {
        this.acEnrollRecord = acEnrollRecord;
    }
}
