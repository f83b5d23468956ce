package unnamed;

import app.callback.ActivityStack;
import app.base.ui.BaseActivity;

public final class PublishDialogAction extends n0.t.c.k implements n0.t.b.l {
    public static final PublishDialogAction ZERO = new PublishDialogAction(0);
    public static final PublishDialogAction ONE = new PublishDialogAction(1);
    public final int kind;

    public PublishDialogAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Acts on whatever BaseActivity is on top of ActivityStack at call time, so show and hide
        // can reach different activities if the top changes; nothing happens when none is on top.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            n0.t.c.j.e((t0.d) obj, "$this$v1");
            ActivityStack activityStack = ActivityStack.INSTANCE;
            BaseActivity topBaseActivity = ActivityStack.getTopBaseActivity();
            if (topBaseActivity != null) {
                topBaseActivity.hideLoading();
            }
            return n0.n.a;
        }
        n0.t.c.j.e((t0.d) obj, "$this$v1");
        ActivityStack activityStack2 = ActivityStack.INSTANCE;
        BaseActivity topBaseActivity2 = ActivityStack.getTopBaseActivity();
        if (topBaseActivity2 != null) {
            topBaseActivity2.showLoading("正在公布....");
        }
        return n0.n.a;
    }
}
