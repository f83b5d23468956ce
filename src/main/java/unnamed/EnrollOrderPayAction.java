/*
 * Loading callbacks for a payment request made from an AcEnrollOrder. Kind 0 shows a paying
 * message and kind 1 hides it; any other kind throws NullPointerException.
 */
package unnamed;

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder;

public final class EnrollOrderPayAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public EnrollOrderPayAction(int kind, Object owner) {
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
            // The owner must be an AcEnrollOrder and the argument a non-null retrofit2.Call, or
            // the cast or the check throws.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
            ((AcEnrollOrder) this.owner).hideLoading();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        ((AcEnrollOrder) this.owner).showLoading("正在付款...");
        return kotlin.Unit.INSTANCE;
    }
}
