package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Any emission triggers refresh(true), the same call ModifyRefreshListener makes.
 */
public final class ModifyToggleObserver implements Observer {
    public final ExamModifyHost $tmp0;

    @Override
    public final void onChanged(Object obj) {
        ExamModifyHost examModifyHost = this.$tmp0;
        examModifyHost.refresh(true);
    }

    public ModifyToggleObserver(ExamModifyHost examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
