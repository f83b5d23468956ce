package app.enroll.pay;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe;

/**
 * Any emission, whatever its value, makes the order screen reload its detail data.
 */
public final class EnrollOrderObserver implements Observer<String> {
    public final AcEnrollOrderDe $tmp0;

    @Override
    public final void onChanged(String obj) {
        AcEnrollOrderDe acEnrollOrderDe = this.$tmp0;
        acEnrollOrderDe.loadDetailData();
    }

    public EnrollOrderObserver(AcEnrollOrderDe acEnrollOrderDe) {
        this.$tmp0 = acEnrollOrderDe;
    }
}
