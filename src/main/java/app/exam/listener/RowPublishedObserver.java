package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Same as ModifyTextObserver, except that updatePublishState receives true as its second flag.
 */
public final class ModifyTextAppendObserver implements Observer<String> {
    public final ExamStatFragment $tmp0;

    @Override
    public final void onChanged(String obj) {
        ExamStatFragment examModifyHost = this.$tmp0;
        String str = (String) obj;
        examModifyHost.updatePublishState(str, true);
    }

    public ModifyTextAppendObserver(ExamStatFragment examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
