/*
 * Loading callbacks for a publish request, shared through the ZERO and ONE singletons, which hold
 * no activity of their own. Kind 0 shows a publishing message on the top BaseActivity in
 * ActivityStack, kind 1 hides it there, and any other kind throws NullPointerException.
 */
package unnamed;

import app.callback.ActivityStack;
import app.base.ui.BaseActivity;

public final class PublishDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public static final PublishDialogAction ZERO = new PublishDialogAction(0);
    public static final PublishDialogAction ONE = new PublishDialogAction(1);
    public final int kind;

    public PublishDialogAction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
            // The top activity is looked up again on each call, so the hide goes to whichever
            // activity is on top at that moment.
            BaseActivity topBaseActivity = ActivityStack.INSTANCE.getTopBaseActivity();
            if (topBaseActivity != null) {
                // With no BaseActivity on top, the call does nothing and still returns Unit.
                topBaseActivity.hideLoading();
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        BaseActivity topBaseActivity = ActivityStack.INSTANCE.getTopBaseActivity();
        if (topBaseActivity != null) {
            topBaseActivity.showLoading("正在公布....");
        }
        return kotlin.Unit.INSTANCE;
    }
}
