/*
 * Does the same as ExamingObserver for the same screen. On each emitted string it shows the
 * loading state, skipping a missing state layout, and then reloads the exam data.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.StateLayout;
import com.meldano.xianshangkao.ui.exam.AcExaming;

public final class ExamingPageObserver implements Observer<String> {
    public final AcExaming acExaming;

    @Override
    public final void onChanged(String obj) {
        StateLayout stateLayout = acExaming.findViewById(R.id.sl);
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
        acExaming.loadExamData();
    }

    public ExamingPageObserver(AcExaming acExaming) {
        this.acExaming = acExaming;
    }
}
