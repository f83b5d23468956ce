package app.enroll.pay;

import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord;

/**
 * Passes true to loadRecords; RecordLoadMoreListener passes false. The layout argument is unused.
 */
public final class RecordRefreshListener implements b.p.a.b.d.d.f {
    public final AcEnrollRecord $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        AcEnrollRecord acEnrollRecord = this.$tmp0;
        acEnrollRecord.loadRecords(true);
    }

    public RecordRefreshListener(AcEnrollRecord acEnrollRecord) {
        this.$tmp0 = acEnrollRecord;
    }
}
