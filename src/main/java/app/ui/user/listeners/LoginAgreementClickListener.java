/*
 * Opens the user agreement page in the app's web view activity when the agreement link on the
 * login screen is tapped.
 */
package app.ui.user.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldano.xianshangkao.ui.system.AcWebView;
import com.meldano.xianshangkao.ui.user.AcLogin;

public final class LoginAgreementClickListener implements View.OnClickListener {

    public final AcLogin activity;

    public LoginAgreementClickListener(AcLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
        // The explicit intent targets AcWebView, which receives the page address under "url" and
        // the header text under "title". The login activity itself serves as the launching
        // context.
        Intent intent = new Intent(context, AcWebView.class);
        intent.putExtra("url", "https://www.exam-app.example/agreeament");
        intent.putExtra("title", "用户协议");
        context.startActivity(intent);
    }
}
