package app.ui.user.listeners

import androidx.appcompat.widget.AppCompatTextView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.PopUncheckAgreement
import com.meldano.xianshangkao.ui.user.AcLogin
import com.evvelio.alibx.ITimer
import razerdp.basepopup.BasePopupWindow

/**
 * Timer callback that shows the unchecked-agreement popup anchored to the agreement text.
 */
internal class AgreementPopupShower(private val loginActivity: AcLogin) : (ITimer) -> Unit {
    override fun invoke(timer: ITimer) {
        val window: BasePopupWindow = PopUncheckAgreement(loginActivity)
        val agreementView = loginActivity.findViewById<AppCompatTextView>(R.id.tv_agreement)
        // The popup is tied to the anchor only when the anchor view exists; it is shown either way.
        window.showPopupWindow(agreementView)
    }
}
