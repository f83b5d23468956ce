/*
 * Shows an exam enrollment order and starts its payment. loadOrderData requests "special/order",
 * gives every "test_item" row the same title width, fills the SurLy list, the pay button label and
 * a bottom spacer, then switches the StateLayout to content or error; retry calls it again. A pay
 * tap scans the loaded list for the chosen pay option and requests "special/pay".
 * postPaySucAndFinish broadcasts on the "enrollPaySuc" channel and closes the screen.
 */
package com.meldano.xianshangkao.ui.enroll

import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.content.ContentBlock
import app.net.api.ApiClient
import app.enroll.pay.ErrorToastCallback
import app.enroll.pay.PayResultHandler
import app.enroll.pay.PayTypeParams
import app.ui.debouncedClick
import app.ui.ToastUtil
import app.ui.home.DpSpacerView
import app.ext.setupToolbar
import app.util.dp
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.math.max
import unnamed.EnrollOrderPayAction

@Route(path = "/school/special-order")
class AcEnrollOrder : BaseActivity(R.layout.ac_enroll_order) {
    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun postPaySucAndFinish(order: AcEnrollOrder, orderId: String?) {
            LiveEventBus.get<String>("enrollPaySuc").post(orderId ?: "1")
            order.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "考试报名", R.color.toolbar_bg)
        findViewById<StateLayout>(R.id.sl).setOnRetryListener { loadOrderData() }
        // Only the first "test_item_pay" entry that has an active item sends a request. Entries
        // without an active item are skipped by continue. If no entry qualifies, the tap does
        // nothing.
        findViewById<MaterialButton>(R.id.btn_pay).debouncedClick {
            // 找到第一个选中的支付项后发起支付
            for (entry in findViewById<SurLy>(R.id.surly).adapter.data) {
                val contentItem = entry.bean as? ContentBlock.ContentItem
                if (contentItem?.style == "test_item_pay") {
                    val item = contentItem.items?.find { it.active == true } ?: continue
                    // onStart and onEnd get the same EnrollOrderPayAction type, told apart only by
                    // the 0 or 1 argument.
                    ApiClient.Requester.request(
                        this,
                        "special/pay",
                        PayTypeParams(this, item.id),
                        onSuccess = PayResultHandler(this),
                        onError = ErrorToastCallback,
                        onStart = EnrollOrderPayAction(0, this),
                        onEnd = EnrollOrderPayAction(1, this)
                    )
                    break
                }
            }
        }
        loadOrderData()
    }

    fun loadOrderData() {
        // Copies queryMap into the request parameters when it is non-null; otherwise this lambda
        // adds nothing.
        ApiClient.request(this,"special/order", {
            queryMap?.let { this.putAll(it) }
        }, { response ->
            // 解析服务器返回的内容块
            val block = ContentBlock(response.data)
            // Two passes line up the label column. The first finds the widest title among all
            // "test_item" rows, and the second writes that width into every such item's weight.
            // For example, titles measuring 40px and 65px both get 65.
            var maxTitleWidth = 0f
            val paint = Paint().apply {
                // The text size is cut to whole pixels, so 13dp at density 2.75 (35.75px) is
                // measured at 35px.
                textSize = 13.dp.toInt().toFloat()
            }
            block.content?.filter { item -> (item as? ContentBlock.ContentItem)?.style == "test_item" }
                ?.forEach { item ->
                    ((item as? ContentBlock.ContentItem)?.items ?: return@forEach).forEach {
                        maxTitleWidth = max(maxTitleWidth, paint.measureText(it.title))
                    }
                }
            block.content?.filter {
                (it as? ContentBlock.ContentItem)?.style == "test_item"
            }?.forEach { item ->
                ((item as? ContentBlock.ContentItem)?.items ?: return@forEach).forEach {
                    it.weight = maxTitleWidth
                }
            }
            findViewById<SurLy>(R.id.surly)?.setData(block.content)
            findViewById<MaterialButton>(R.id.btn_pay).text = block.buttonTitle
            // Clearing footers first means a retry replaces the 86dp spacer instead of adding a
            // second one.
            findViewById<SurLy>(R.id.surly)?.adapter?.removeAllFooterView()
            findViewById<SurLy>(R.id.surly)?.adapter?.setFooterView(
                DpSpacerView(this).apply {
                    layoutParams = this.layoutParams.apply { height = 86.dp.toInt() }
                }
            )
            findViewById<StateLayout>(R.id.sl)?.showContent()
        }, {
            // On failure, the error state offers the retry set in onCreate, and the message is
            // also shown as a toast.
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)
        })
    }

}
