package app.enroll.pay;

import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord;

/**
 * Passes false to loadRecords; RecordRefreshListener passes true. The layout argument is unused.
 */
public final class RecordLoadMoreListener implements b.p.a.b.d.d.e {
    public final AcEnrollRecord $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        AcEnrollRecord acEnrollRecord = this.$tmp0;
        acEnrollRecord.loadRecords(false);
    }

    public RecordLoadMoreListener(AcEnrollRecord acEnrollRecord) {
        this.$tmp0 = acEnrollRecord;
    }
}
