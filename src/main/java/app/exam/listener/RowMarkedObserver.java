/*
 * The observed value is the exam id. It reaches updatePublishState unchanged, null included, for
 * the row update with the flag off.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Expects a String value and passes false as the second flag, unlike RowPublishedObserver.
 */
public final class RowMarkedObserver implements Observer<String> {
    public final ExamStatFragment fragment;

    @Override
    public final void onChanged(String examId) {
        fragment.updatePublishState(examId, false);
    }

    public RowMarkedObserver(ExamStatFragment fragment) {
        this.fragment = fragment;
    }
}
