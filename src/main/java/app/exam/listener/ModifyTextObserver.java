package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Expects a String value and passes false as the second flag, unlike ModifyTextAppendObserver.
 */
public final class ModifyTextObserver implements Observer {
    public final ExamModifyHost $tmp0;

    @Override
    public final void onChanged(Object obj) {
        ExamModifyHost examModifyHost = this.$tmp0;
        String str = (String) obj;
        examModifyHost.modifyText(str, false);
    }

    public ModifyTextObserver(ExamModifyHost examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
