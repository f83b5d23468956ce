/*
 * Builds a new AcEnrollRecord.ItemHolder for the given parent ViewGroup on every call.
 */
package app.enroll.pay

import android.view.ViewGroup
import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord

object RecordViewHolderFactory : (ViewGroup) -> AcEnrollRecord.ItemHolder {
    override fun invoke(group: ViewGroup): AcEnrollRecord.ItemHolder {
        return AcEnrollRecord.ItemHolder(group)
    }
}
