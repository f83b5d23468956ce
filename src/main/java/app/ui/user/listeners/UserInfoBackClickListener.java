/*
 * Handles the back tap on the user-info screen, letting the activity check for unsaved changes
 * before closing.
 */
package app.ui.user.listeners;

import android.view.View;

import com.meldano.xianshangkao.ui.user.AcUserInfo;

public final class UserInfoBackClickListener implements View.OnClickListener {

    public final AcUserInfo activity;

    public UserInfoBackClickListener(AcUserInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A true result from promptUnsavedChanges keeps the screen open. Only false finishes it
        // here.
        if (!this.activity.promptUnsavedChanges()) {
            this.activity.finish();
        }
    }
}
