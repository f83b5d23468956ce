package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Same as ModifyTextObserver, except that modifyText receives true as its second flag.
 */
public final class ModifyTextAppendObserver implements Observer {
    public final ExamModifyHost $tmp0;

    @Override
    public final void onChanged(Object obj) {
        ExamModifyHost examModifyHost = this.$tmp0;
        String str = (String) obj;
        examModifyHost.modifyText(str, true);
    }

    public ModifyTextAppendObserver(ExamModifyHost examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
