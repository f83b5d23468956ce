/*
 * Each change of the observed string makes the order detail screen reload its detail data through
 * loadDetailData; the emitted value itself is ignored.
 */
package app.enroll.pay;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe;

public final class EnrollOrderObserver implements Observer<String> {
    public final AcEnrollOrderDe acEnrollOrderDe;

    @Override
    public final void onChanged(String obj) {
        acEnrollOrderDe.loadDetailData();
    }

    public EnrollOrderObserver(AcEnrollOrderDe acEnrollOrderDe) {
        this.acEnrollOrderDe = acEnrollOrderDe;
    }
}
