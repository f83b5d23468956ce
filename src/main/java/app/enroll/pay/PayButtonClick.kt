/*
 * Handles the pay button on the order-detail screen. A button URL is checked first, then a tips
 * message, and only then the screen's SurLy list is searched for the selected pay option. The
 * selected option is sent as a special/pay request through ApiClient, with PayTypeDeParams
 * building the parameters and PayResultHandler2, PayNotifyLogger and two
 * EnrollOrderDetailPayAction instances (0 and 1) as the remaining arguments.
 */
package app.enroll.pay

import android.view.View
import app.content.ContentBlock
import app.net.api.ApiClient
import app.shell.SessionHelper
import app.ui.ToastUtil
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe
import unnamed.EnrollOrderDetailPayAction

/** 支付按钮点击：优先跳链接，其次提示，最后支付 */
internal class PayButtonClick(
    private val detail: ContentBlock,
    private val orderDe: AcEnrollOrderDe
) : (View) -> Unit {
    override fun invoke(view: View) {
        val button = view as MaterialButton
        val url = detail.button?.url
        // isNullOrEmpty treats an empty URL as absent, so "" falls through to the tips check.
        if (!url.isNullOrEmpty()) {
            SessionHelper.openUrl(url)
            return
        }
        val tips = detail.button?.tips
        if (!tips.isNullOrEmpty()) {
            ToastUtil.showTips(tips)
            return
        }
        // Blocks are scanned in list order, and the first test_item_pay block with an active item
        // sends the request; if no block matches, the click does nothing.
        val surLy = orderDe.findViewById<SurLy>(R.id.surly)
        for (item in surLy.adapter.data) {
            val block = item.bean as? ContentBlock.ContentItem ?: continue
            if (block.style != "test_item_pay") continue
            val itemList = block.items ?: continue
            // A pay block where no item is active is skipped, and the loop moves on to later
            // blocks.
            val selected = itemList.firstOrNull { it.active } ?: continue
            // The selected item's id becomes pay_type and is written after the screen's queryMap
            // has been copied in.
            ApiClient.request(
                orderDe,
                "special/pay",
                PayTypeDeParams(orderDe, selected.id),
                PayResultHandler2(orderDe),
                PayNotifyLogger,
                EnrollOrderDetailPayAction(0, orderDe),
                EnrollOrderDetailPayAction(1, orderDe)
            )
            // Returning here means one click sends at most one payment request.
            return
        }
    }
}
