/*
 * Loading callbacks for an account logoff request made from an AcLogoff. Kind 0 shows a progress
 * message, kind 1 hides it, and any other kind throws NullPointerException.
 */
package unnamed;

import com.meldano.xianshangkao.ui.system.AcLogoff;

public final class LogoffSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public LogoffSubmitAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The argument must be a non-null retrofit2.Call; it is only checked and never used
            // further.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
            ((AcLogoff) this.owner).hideLoading();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        ((AcLogoff) this.owner).showLoading("正在注销...");
        return kotlin.Unit.INSTANCE;
    }
}
