package app.pop.upload;

import android.view.View;

import com.meldano.xianshangkao.ui.pop.CommPop;

import kotlin.jvm.functions.Function0;
import razerdp.basepopup.BasePopupWindow;

public final class PopDismissClick implements View.OnClickListener {
    public final CommPop pop;
    public final Function0 onClickAction;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasePopupWindow commPop = this.pop;
        Function0 action = this.onClickAction;
        int flag = CommPop.DEFAULT_FLAG;
        n0.t.c.j.e(commPop, "this$0");
        n0.t.c.j.e(action, "$this_apply");
        // b() runs on the popup before the action, so the action always runs after it, and never
        // runs if b() throws.
        commPop.b();
        action.invoke();
    }

    public PopDismissClick(CommPop commPop, Function0 action) {
        this.pop = commPop;
        this.onClickAction = action;
    }
}
