package app.pop.upload;

import android.view.View;

import com.meldano.xianshangkao.ui.pop.CommPop;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import razerdp.basepopup.BasePopupWindow;

public final class PopDismissClick implements View.OnClickListener {
    public final CommPop pop;
    public final Function0 onClickAction;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasePopupWindow commPop = this.pop;
        Function0 action = this.onClickAction;
        int flag = CommPop.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(commPop, "this$0");
        Intrinsics.checkNotNullParameter(action, "$this_apply");
        // dismiss() runs on the popup before the action, so the action always runs after it, and
        // never runs if dismiss() throws.
        commPop.dismiss();
        action.invoke();
    }

    public PopDismissClick(CommPop commPop, Function0 action) {
        this.pop = commPop;
        this.onClickAction = action;
    }
}
