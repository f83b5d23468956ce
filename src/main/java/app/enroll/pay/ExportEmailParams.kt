/*
 * Fills request parameters for an export, with the export popup's schoolName stored under "id" and
 * the email under "email".
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcSchoolData

internal class ExportEmailParams(
    private val export: AcSchoolData.PopExport,
    private val email: String
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        map["id"] = export.schoolName
        map["email"] = email
    }
}
