/*
 * A LiveData observer bound to one ExamStatFragment. obj is never read, so posting any value, even
 * null, triggers the refresh.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;

/**
 * Any emission triggers refresh(true), the same call ModifyRefreshListener makes.
 */
public final class BatchPublishedObserver implements Observer<String> {
    public final ExamStatFragment fragment;

    @Override
    public final void onChanged(String obj) {
        fragment.refresh(true);
    }

    public BatchPublishedObserver(ExamStatFragment fragment) {
        this.fragment = fragment;
    }
}
