package app.ui.user.listeners

import androidx.appcompat.widget.AppCompatTextView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.PopUncheckAgreement
import com.meldano.xianshangkao.ui.user.AcLogin
import com.evvelio.alibx.ITimer
import razerdp.basepopup.BasePopupWindow
import java.util.Objects

/**
 * Timer callback that shows the unchecked-agreement popup anchored to the agreement text.
 */
internal class AgreementPopupShower(private val loginActivity: AcLogin) : (ITimer) -> Unit {
    override fun invoke(p1: ITimer) {
        val window: BasePopupWindow = PopUncheckAgreement(loginActivity)
        val agreementView = loginActivity.findViewById<AppCompatTextView>(R.id.tv_agreement)
        Objects.requireNonNull(window.d_3)
        // The flag is set only when the anchor view exists; the popup is shown either way.
        if (agreementView != null) window.d_3.s(512, true)
        window.H(agreementView, false)
    }
}
