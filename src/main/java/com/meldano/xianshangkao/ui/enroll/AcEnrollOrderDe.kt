/*
 * Shows enrollment details from "enroll/detail" and, when the response has a button, an enroll
 * button whose clicks go to PayButtonClick. loadDetailData runs on create and on StateLayout
 * retry. It lines up "test_item" title widths, fills the SurLy list, shows or hides the button
 * along with its bottom spacer, then switches to content or error. The activity also observes
 * "examResultSaveSuc" through EnrollOrderObserver, with itself as lifecycle owner, so the
 * subscription lasts only while the activity's lifecycle allows.
 */
package com.meldano.xianshangkao.ui.enroll

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.content.ContentBlock
import app.enroll.pay.EnrollOrderObserver
import app.enroll.pay.PayButtonClick
import app.net.api.ApiClient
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

@Route(path = "/enroll/detail")
class AcEnrollOrderDe : BaseActivity(R.layout.ac_enroll_order_de) {
    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun postPaySucAndFinish(activity: AcEnrollOrderDe, orderId: String?) {
            LiveEventBus.get<String>("enrollPaySuc").post(orderId ?: "1")
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "报名详情", R.color.toolbar_bg)
        findViewById<StateLayout>(R.id.sl).setOnRetryListener { loadDetailData() }
        loadDetailData()

        // 订阅考试结果保存成功
        LiveEventBus.get("examResultSaveSuc", String::class.java)
            .observe(this, EnrollOrderObserver(this))
    }

    fun loadDetailData() {
        ApiClient.request(this,
            "enroll/detail",
            {
                // Copies queryMap into the request parameters only when it is non-null.
                queryMap?.let { this.putAll(it) }
            },
            { response ->
                // 解析服务器返回的内容块
                val block = ContentBlock(response.data)
                // Finds the widest "test_item" title at 13dp, cut to whole pixels, and copies that
                // width into every such item's weight. For example, widths of 52px and 70px give
                // 70 to both, so their values start in one column.
                var maxTitleWidth = 0f
                val paint = Paint().apply {
                    textSize = 13.dp.toInt().toFloat()
                }
                block.content?.filter { item -> (item as? ContentBlock.ContentItem)?.style == "test_item" }?.forEach { item ->
                        ((item as? ContentBlock.ContentItem)?.items ?: return@forEach).forEach {
                            maxTitleWidth = max(maxTitleWidth, paint.measureText(it.title))
                        }
                    }
                block.content?.filter { (it as? ContentBlock.ContentItem)?.style == "test_item" }?.forEach { item ->
                        ((item as? ContentBlock.ContentItem)?.items ?: return@forEach).forEach {
                            it.weight = maxTitleWidth
                        }
                    }

                // 按钮 + 文案：有按钮就渲染，无按钮就隐藏
                findViewById<MaterialButton?>(R.id.btn_enroll)?.text = block.button?.title

                // Each load passes the newest block to PayButtonClick, so the handler always
                // matches the latest response. The 500ms interval drops quick repeated taps.
                findViewById<MaterialButton?>(R.id.btn_enroll)
                    ?.debouncedClick(interval = 500L, block = PayButtonClick(block, this))

                // With a null button, the title line above has already set null text. This flag
                // then hides the view and skips the spacer.
                val hasButton = block.button != null
                findViewById<MaterialButton?>(R.id.btn_enroll)
                    ?.apply { visibility = if (hasButton) View.VISIBLE else View.GONE }

                // 渲染内容卡片
                findViewById<SurLy?>(R.id.surly)?.setData(block.content)
                // Footers are cleared on every load, so a response without a button also removes a
                // spacer left by an earlier response that had one.
                findViewById<SurLy?>(R.id.surly)?.adapter?.removeAllFooterView()

                // 底部占位（仅有按钮时添加）
                if (hasButton) {
                    findViewById<SurLy?>(R.id.surly)
                        ?.adapter
                        ?.setFooterView(DpSpacerView(this).apply {
                            layoutParams = layoutParams.apply { height = 86.dp.toInt() }
                        })
                }

                findViewById<StateLayout?>(R.id.sl)?.showContent()
            },
            {
                // On failure, the error state offers the retry set in onCreate, and the message is
                // shown as a toast.
                findViewById<StateLayout?>(R.id.sl)?.showError()
                ToastUtil.show(it)
            })
    }
}
