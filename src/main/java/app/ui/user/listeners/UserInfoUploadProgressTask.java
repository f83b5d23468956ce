/*
 * Runnable that shows upload progress on the user-info screen as a whole percentage in the loading
 * indicator.
 */
package app.ui.user.listeners;

import app.base.ui.BaseActivity;
import com.meldano.xianshangkao.ui.user.AcUserInfo;

public final class UserInfoUploadProgressTask implements Runnable {

    public final AcUserInfo activity;
    public final long uploaded;
    public final long total;

    public UserInfoUploadProgressTask(AcUserInfo activity, long uploaded, long total) {
        this.activity = activity;
        this.uploaded = uploaded;
        this.total = total;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        long uploaded = this.uploaded;
        long total = this.total;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Scaling by 100 first keeps small ratios visible. For example, 750 of 1000 gives 75000 /
        // 1000 = 75, while 750 / 1000 would be 0. Total must not be zero.
        baseActivity.showLoading("正在长传...(" + ((uploaded * 100) / total) + "%)");
    }
}
