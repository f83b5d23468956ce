/*
 * Reloads the enrollment list on the record activity each time the observed string changes. The
 * emitted value is never read, so any emission, even a repeated one, triggers a reload.
 */
package app.ui.user.listeners;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.user.AcSEnrollRecord;

public final class EnrollRecordChangeObserver implements Observer<String> {

    public final AcSEnrollRecord activity;

    public EnrollRecordChangeObserver(AcSEnrollRecord activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.loadEnrollList();
    }
}
