/*
 * Connects pull-to-refresh on the school data screen to its loadData call; the refresh layout
 * passed in is ignored.
 */
package app.enroll.pay;

import com.meldano.xianshangkao.ui.enroll.AcSchoolData;

public final class SchoolRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AcSchoolData acSchoolData;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        acSchoolData.loadData();
    }

    public SchoolRefreshListener(AcSchoolData acSchoolData) {
        this.acSchoolData = acSchoolData;
    }
}
