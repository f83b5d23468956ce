/*
 * Click handler that opens the user-agreement page in AcWebView, titled 用户协议, from the context
 * captured at construction.
 */
package app.pop.upload;

import android.content.Context;
import android.view.View;

import com.meldano.xianshangkao.ui.pop.PopSplashAgreement;
import com.meldano.xianshangkao.ui.system.AcWebView;

public final class AgreementLinkClick implements View.OnClickListener {
    public final Context context;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        int index = PopSplashAgreement.DEFAULT_INDEX;
        // The view passed to onClick is not used, so any view can share one instance.
        AcWebView.launcher.start(context, "https://app.example/agreeament", "用户协议");
    }

    public AgreementLinkClick(Context context) {
        this.context = context;
    }
}
