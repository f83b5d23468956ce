package app.enroll.pay;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.enroll.AcEnrollDe;

/**
 * Every emission reloads the enroll detail with a null argument; the emitted value itself is
 * ignored.
 */
public final class EnrollDetailObserver implements Observer<String> {
    public final AcEnrollDe $tmp0;

    @Override
    public final void onChanged(String obj) {
        AcEnrollDe acEnrollDe = this.$tmp0;
        acEnrollDe.loadData(null);
    }

    public EnrollDetailObserver(AcEnrollDe acEnrollDe) {
        this.$tmp0 = acEnrollDe;
    }
}
