/*
 * After a successful export request, shows a centered success toast and dismisses the export
 * popup; the ApiResult itself is not read.
 */
package app.enroll.pay

import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.enroll.AcSchoolData
import app.net.api.ApiClient.ApiResult

internal class ExportSuccess(
    private val export: AcSchoolData.PopExport
) : (ApiResult) -> Unit {
    override fun invoke(result: ApiResult) {
        ToastUtil.show("导出成功", styleConfig = ToastStyleSuccess)
        export.dismiss()
    }
}
