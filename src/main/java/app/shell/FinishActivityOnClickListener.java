/*
 * Keeps the AppCompatActivity given at construction and calls finish on it from onClick, whichever
 * view was clicked.
 */
package app.shell;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 点击时结束 Activity 的监听器
 */
public final class FinishActivityOnClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;

    public FinishActivityOnClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Activity activity = this.activity;
        // A null activity turns the click into a no-op instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
