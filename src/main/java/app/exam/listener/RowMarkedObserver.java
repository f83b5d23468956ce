package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Expects a String value and passes false as the second flag, unlike ModifyTextAppendObserver.
 */
public final class ModifyTextObserver implements Observer<String> {
    public final ExamStatFragment $tmp0;

    @Override
    public final void onChanged(String obj) {
        ExamStatFragment examModifyHost = this.$tmp0;
        String str = (String) obj;
        examModifyHost.updatePublishState(str, false);
    }

    public ModifyTextObserver(ExamStatFragment examModifyHost) {
        this.$tmp0 = examModifyHost;
    }
}
