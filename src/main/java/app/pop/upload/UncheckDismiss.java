/*
 * Holds one PopUncheckAgreement and closes it when run, so the close can be handed to anything
 * that accepts a Runnable.
 */
package app.pop.upload;

import com.meldano.xianshangkao.ui.pop.PopUncheckAgreement;

import kotlin.jvm.internal.Intrinsics;
import razerdp.basepopup.BasePopupWindow;

/**
 * Runnable that calls dismiss() on the popup whenever it is run.
 */
public final class UncheckDismiss implements Runnable {
    public final PopUncheckAgreement popup;

    @Override // java.lang.Runnable
    public final void run() {
        BasePopupWindow popUncheckAgreement = this.popup;
        int index = PopUncheckAgreement.DEFAULT_INDEX;
        // A null popup fails this check, so dismiss() is never reached with null.
        Intrinsics.checkNotNullParameter(popUncheckAgreement, "this$0");
        popUncheckAgreement.dismiss();
    }

    public UncheckDismiss(PopUncheckAgreement popUncheckAgreement) {
        this.popup = popUncheckAgreement;
    }
}
