/*
 * Reloads the enrollment detail screen each time the observed string changes; the emitted value is
 * never read, and loadData always receives null.
 */
package app.enroll.pay;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.enroll.AcEnrollDe;

public final class EnrollDetailObserver implements Observer<String> {
    public final AcEnrollDe acEnrollDe;

    @Override
    public final void onChanged(String obj) {
        acEnrollDe.loadData(null);
    }

    public EnrollDetailObserver(AcEnrollDe acEnrollDe) {
        this.acEnrollDe = acEnrollDe;
    }
}
