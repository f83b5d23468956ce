/*
 * Opens the export popup for the school data screen and passes it the "id" entry of the screen's
 * query map.
 */
package app.enroll.pay;

import android.view.View;

import com.meldano.xianshangkao.ui.enroll.AcSchoolData;

import java.util.HashMap;

public final class SchoolExportClickListener implements View.OnClickListener {
    public final AcSchoolData acSchoolData;

    @Override
    public final void onClick(View view) {
        HashMap<String, String> queryMap = acSchoolData.getQueryMap();
        // The id is null both when the query map is null and when it has no "id" key.
        new AcSchoolData.PopExport(acSchoolData, queryMap == null ? null : queryMap.get("id"), acSchoolData).showPopupWindow();
    }

    public SchoolExportClickListener(AcSchoolData acSchoolData) {
        this.acSchoolData = acSchoolData;
    }
}
