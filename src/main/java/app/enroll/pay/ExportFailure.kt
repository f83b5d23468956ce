/*
 * Shows a centered toast that puts the export-failed text before the given message.
 */
package app.enroll.pay

import app.ui.ToastUtil

internal object ExportFailure : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show("导出失败-$message", styleConfig = ToastStyleFailure)
    }
}
