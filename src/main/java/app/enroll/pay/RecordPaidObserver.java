/*
 * Updates the enrollment record list in place when an order number is emitted. The matching
 * entry's pay status is set to "1" with the "已支付" label, and only that row is redrawn.
 */
package app.enroll.pay;

import androidx.lifecycle.Observer;

import app.kit.core.data.model.enroll.EnrollRecordItem;

import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecordPaidObserver implements Observer<String> {
    public final AcEnrollRecord acEnrollRecord;

    @Override
    public final void onChanged(String orderNo) {
        // mark the record whose order matches the emitted value as paid
        int index = 0;
        // The index is counted alongside the loop so the changed row's adapter position can be
        // passed to notifyItemChanged.
        for (Object next : acEnrollRecord.getRecordAdapter().getData()) {
            int nextIndex = index + 1;
            // The index goes negative only if the counter wraps past Integer.MAX_VALUE; the loop
            // then throws instead of notifying an invalid position.
            if (index >= 0) {
                EnrollRecordItem item = (EnrollRecordItem) next;
                // Every match is updated, so duplicate order numbers are all marked. A null order
                // number matches only items whose orderNo is also null.
                if (Intrinsics.areEqual(item.orderNo, orderNo)) {
                    item.payStatus = "1";
                    item.payStatusText = "已支付";
                    acEnrollRecord.getRecordAdapter().notifyItemChanged(index);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    public RecordPaidObserver(AcEnrollRecord acEnrollRecord) {
        this.acEnrollRecord = acEnrollRecord;
    }
}
