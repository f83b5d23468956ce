/*
 * Passes the observed exam id, unchanged and possibly null, to updatePublishState of the fragment
 * given at construction, with the flag set to true.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Same as RowMarkedObserver, except that updatePublishState receives true as its second flag.
 */
public final class RowPublishedObserver implements Observer<String> {
    public final ExamStatFragment fragment;

    @Override
    public final void onChanged(String examId) {
        fragment.updatePublishState(examId, true);
    }

    public RowPublishedObserver(ExamStatFragment fragment) {
        this.fragment = fragment;
    }
}
