package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Any emission triggers refresh(true), the same call ModifyRefreshListener makes.
 */
public final class ModifyToggleObserver implements Observer<String> {
    public final ExamStatFragment $tmp0;

    @Override
    public final void onChanged(String obj) {
        ExamStatFragment examModifyHost = this.$tmp0;
        examModifyHost.refresh(true);
    }

    public ModifyToggleObserver(ExamStatFragment examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
