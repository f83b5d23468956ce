/*
 * Click handler that opens the privacy-policy page in AcWebView, titled 隐私政策, from the context
 * given to the constructor.
 */
package app.pop.upload;

import android.content.Context;
import android.view.View;

import com.meldano.xianshangkao.ui.pop.PopSplashAgreement;
import com.meldano.xianshangkao.ui.system.AcWebView;

public final class PrivacyLinkClick implements View.OnClickListener {
    public final Context context;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        int index = PopSplashAgreement.DEFAULT_INDEX;
        // Every click starts the page again; the clicked view itself plays no part.
        AcWebView.launcher.start(context, "https://app.example/privacy", "隐私政策");
    }

    public PrivacyLinkClick(Context context) {
        this.context = context;
    }
}
