package app.enroll.pay;

import com.meldano.xianshangkao.ui.enroll.AcSchoolData;

/**
 * Reloads the school data in full; the refresh layout argument is not used.
 */
public final class SchoolRefreshListener implements b.p.a.b.d.d.f {
    public final AcSchoolData $tmp0;

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        AcSchoolData acSchoolData = this.$tmp0;
        acSchoolData.loadData();
    }

    public SchoolRefreshListener(AcSchoolData acSchoolData) {
        this.$tmp0 = acSchoolData;
    }
}
