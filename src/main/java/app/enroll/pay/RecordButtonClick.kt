/*
 * Opens the alert's button_url for an AcEnrollRecord, passing null when the record has no alert.
 */
package app.enroll.pay

import app.shell.SessionHelper
import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord

internal class RecordButtonClick(private val record: AcEnrollRecord) : () -> Unit {
    override fun invoke() {
        SessionHelper.openUrl(record.alert?.button_url)
    }
}
