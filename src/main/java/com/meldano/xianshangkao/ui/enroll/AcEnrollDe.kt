/*
 * Loads the "special/detail" page with the activity's query parameters, optionally overriding the
 * province, and renders the returned content block into the list. Before rendering, it measures
 * every item title in "test_item" and "special_detail_subject" sections and writes the largest
 * width into each of those items' weight, so all rows share one title-column width. The enroll
 * button takes its title, enabled state and visibility from the block's button, and the list
 * footer height follows that visibility. When the list listener fires, the screen reloads with the
 * id of the first "special_detail_province" item.
 */
package com.meldano.xianshangkao.ui.enroll

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.base.ui.BaseActivity
import app.content.ContentBlock
import app.enroll.pay.DetailButtonClick
import app.enroll.pay.EnrollDetailObserver
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.network.StateColorListBuilder
import app.ui.DebouncedClickListener
import app.ui.ToastUtil
import app.ui.home.DpSpacerView
import app.util.spToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

@Route(path = "/school/special-detail")
class AcEnrollDe : BaseActivity(R.layout.ac_enroll_de) {
    companion object {
        const val DEFAULT_ID = 0
    }



    /**
     * put runs after putAll, so a given provinceId replaces any "province" value already in queryMap.
     */
    fun loadData(provinceId: String? = null) {
        ApiClient.request(this, "special/detail", {
            queryMap?.let { putAll(it) }
            if (provinceId != null) {
                put("province", provinceId)
            }
        }, {
            val block = ContentBlock(it.data)
            val paint = Paint()
            // toInt truncates the converted 13sp size to whole pixels, so a converted 39.6 px
            // becomes 39.0 before measuring.
            paint.textSize =
                spToPx(13f, 0.5f).toInt().toFloat()
            // widest title among test items and subjects, shared so the columns line up
            var maxTitleWidth = 0f

            // Test-item sections hold titled items directly, while subject sections nest them one
            // level deeper under item, hence the different loop depth below.
            block.content?.filter {
                it.style == "test_item"
            }?.forEach {
                it.items?.forEach {
                    // With no matching items nothing is measured, and the later passes assign
                    // nothing either.
                    maxTitleWidth = Math.max(maxTitleWidth, paint.measureText(it.title))
                }
            }

            block.content?.filter {
                it.style == "special_detail_subject"
            }?.forEach {
                it.item?.forEach {
                    it.items?.forEach {
                        maxTitleWidth = Math.max(maxTitleWidth, paint.measureText(it.title))
                    }
                }
            }

            // Weights are written only after both measuring passes finish, because each row needs
            // the overall maximum; assigning inside the first loops would give earlier rows a
            // smaller width.
            block.content?.filter {
                it.style == "test_item"
            }?.forEach {
                it.items?.forEach {
                    it.weight = maxTitleWidth
                }
            }

            block.content?.filter {
                it.style == "special_detail_subject"
            }?.forEach {
                it.item?.forEach {
                    it.items?.forEach {
                        it.weight = maxTitleWidth
                    }
                }
            }

            // The button is disabled only when its disabled flag is exactly true; a null flag
            // leaves it enabled.
            findViewById<MaterialButton>(R.id.btn_enroll)?.isEnabled = !(block.button?.disabled == true)
            findViewById<MaterialButton>(R.id.btn_enroll)?.text = block.button?.title

            findViewById<MaterialButton>(R.id.btn_enroll)?.let { view ->
                view.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, DetailButtonClick(block), view))
            }
            val button = block.button
            findViewById<MaterialButton>(R.id.btn_enroll)?.visibility =
                if (button == null) View.GONE else View.VISIBLE
            findViewById<SurLy>(R.id.surly)?.setData(block.content)
            // Footers are cleared first because reloads after a province change or retry would
            // otherwise stack spacers.
            findViewById<SurLy>(R.id.surly)?.adapter?.removeAllFooterView()
            // bottom spacing, taller when the enroll button is shown
            findViewById<SurLy>(R.id.surly)?.adapter?.setFooterView(
                DpSpacerView(this, if (button != null) 86f else 10f)
            )


            findViewById<StateLayout>(R.id.sl)?.showContent()


        }, {
            // The error state's retry calls loadData with no province, so it falls back to the
            // query parameters alone.
            ToastUtil.show(it)
            findViewById<StateLayout>(R.id.sl)?.showError()

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()

        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "报考介绍", R.color.toolbar_bg)
        // Enabled and disabled states get different tints, matching the isEnabled value set in
        // loadData.
        findViewById<MaterialButton>(R.id.btn_enroll).backgroundTintList =
            StateColorListBuilder(ContextCompat.getColor(this, R.color.tt_theme_text_error)) {
                setDisabled(ContextCompat.getColor(this@AcEnrollDe, R.color.color_gray_ch))
            }.toColorStateList()

        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadData()
        }
        findViewById<SurLy>(R.id.surly).setListener {
            // Only the first province item triggers a request because of the break; if none
            // exists, nothing happens and no loading state is shown.
            for (item in findViewById<SurLy>(R.id.surly).adapter.data) {
                val bean = item.bean
                if (bean is ContentBlock.ContentItem && bean.style == "special_detail_province") {
                    // Loading is shown here and replaced by content or error when the request
                    // ends.
                    findViewById<StateLayout>(R.id.sl)?.showLoading()
                    loadData(
                        bean.id
                    )
                    break
                }
            }
        }
        loadData()

        // The subscription to "enrollPaySuc" events is tied to this activity's lifecycle and
        // handled by EnrollDetailObserver.
        LiveEventBus.get("enrollPaySuc", String::class.java)
            .observe(this, EnrollDetailObserver(this))
    }

}
