package app.exam.listener;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.StateLayout;
import com.meldano.xianshangkao.ui.exam.AcExamDe;

public final class ExamPageObserver implements Observer<String> {
    public final AcExamDe $tmp0;

    @Override
    public final void onChanged(String obj) {
        AcExamDe acExamDe = this.$tmp0;
        // The state layout may be absent; the detail still loads without showing the loading
        // state.
        StateLayout stateLayout = (StateLayout) acExamDe.findViewById(R.id.sl);
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
        acExamDe.loadDetail();
    }

    public ExamPageObserver(AcExamDe acExamDe) {
        this.$tmp0 = acExamDe;
    }
}
