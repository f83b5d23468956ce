/*
 * Each change of the observed string puts the exam detail screen's state layout into its loading
 * state, when that view exists, and then calls loadDetail; the value is not read.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.StateLayout;
import com.meldano.xianshangkao.ui.exam.AcExamDe;

public final class ExamPageObserver implements Observer<String> {
    public final AcExamDe acExamDe;

    @Override
    public final void onChanged(String obj) {
        StateLayout stateLayout = acExamDe.findViewById(R.id.sl);
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
        acExamDe.loadDetail();
    }

    public ExamPageObserver(AcExamDe acExamDe) {
        this.acExamDe = acExamDe;
    }
}
