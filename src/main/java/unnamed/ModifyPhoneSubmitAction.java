/*
 * Loading callbacks for a phone change request made from an AcModifyPhone. Kind 0 shows a
 * modifying message, kind 1 hides it, and any other kind throws NullPointerException.
 */
package unnamed;

import com.meldano.xianshangkao.ui.system.AcModifyPhone;

public final class ModifyPhoneSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public ModifyPhoneSubmitAction(int kind, Object owner) {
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
            ((AcModifyPhone) this.owner).hideLoading();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        ((AcModifyPhone) this.owner).showLoading("正在修改...");
        return kotlin.Unit.INSTANCE;
    }
}
