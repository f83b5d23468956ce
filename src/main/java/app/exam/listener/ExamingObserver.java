/*
 * On every change of the observed string, switches the exam screen's state layout to loading, if
 * that view is present, and then calls loadExamData; the emitted value is ignored.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.StateLayout;
import com.meldano.xianshangkao.ui.exam.AcExaming;

public final class ExamingObserver implements Observer<String> {
    public final AcExaming acExaming;

    @Override
    public final void onChanged(String obj) {
        StateLayout stateLayout = acExaming.findViewById(R.id.sl);
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
        acExaming.loadExamData();
    }

    public ExamingObserver(AcExaming acExaming) {
        this.acExaming = acExaming;
    }
}
