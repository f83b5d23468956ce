/*
 * Shows a graded exam result fetched from "result/correct" and renders it into a SurLy list, with
 * a bottom enroll button and a result card. onCreate styles the enroll button, confirm and modify
 * labels and result card once, using color state lists keyed on enabled or selected state. It then
 * wires the list listener and retry before calling loadData. loadData can run again on retry, and
 * each time it rebinds texts, flags, click handlers and the list footer. Jzvd video playback is
 * released on pause and gets first claim on back presses.
 */
package com.meldano.xianshangkao.ui.exam

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import app.feed.model.ActionPage
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.exam.listener.ConfirmPopAction
import app.exam.listener.OpenScorePopAction
import app.exam.listener.ScoreItemClickAction
import app.ui.home.DpSpacerView
import app.network.DisplayDensity
import app.network.StateColorListBuilder
import app.ui.DebouncedClickListener
import app.ui.ToastUtil
import app.ext.setupToolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

import cn.jzvd.Jzvd

import kotlin.jvm.internal.Ref

import kotlin.math.max

// 考试批改结果详情页
@Route(path = "/testResult/correct")
class AcSExamModifyDe : BaseActivity(R.layout.ac_s_exam_modify_de) {

    /**
     * Copies queryMap into the request parameters when it is non-null. On success it binds the
     * whole page; on failure it switches the StateLayout to its error view, whose retry listener
     * calls this method again.
     */
    fun loadData() {
        ApiClient.request(
            this,
            "result/correct",
            { queryMap?.let { putAll(it) } },
            { response ->
                val pageBean = ActionPage(response.data)
                // Title widths are measured at 13 dp, rounded to whole pixels: at density 3, 39.5
                // becomes 39 px. This uses two passes because every item needs the final maximum
                // before any weight is assigned.
                var maxTitleWidth = 0f
                val widthPaint = Paint().apply {
                    textSize = (DisplayDensity.getDensity() * 13.0f + 0.5f).toInt().toFloat()
                }
                // 统一题目标题宽度，取所有标题中最宽的一个
                pageBean.content?.forEach { bean ->
                    bean.items?.apply {
                        val subjectItems = filter { it.type == "subject_item_field" }
                        subjectItems.forEach { maxTitleWidth = max(maxTitleWidth, widthPaint.measureText(it.title)) }
                    }
                }
                pageBean.content?.forEach { bean ->
                    bean.items?.apply {
                        val subjectItems = filter { it.type == "subject_item_field" }
                        // Weights are set before setData at 67, so the list receives the aligned
                        // title width.
                        subjectItems.forEach { it.weight = maxTitleWidth }
                    }
                }
                findViewById<SurLy>(R.id.surly)?.setData(pageBean.content)
                findViewById<MaterialButton>(R.id.btn_enroll)?.text = pageBean.button?.title
                // Enabled only when disabled is explicitly false; a null button or a null flag
                // leaves it disabled.
                findViewById<MaterialButton>(R.id.btn_enroll)?.isEnabled = pageBean.button?.disabled == false
                findViewById<MaterialButton>(R.id.btn_enroll)?.let { view ->
                    view.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, OpenScorePopAction(this, pageBean), view))
                }
                pageBean.result?.let {
                    // State "0" marks the card and the title as selected, which switches them to
                    // the selected colors set up in onCreate.
                    findViewById<CardView>(R.id.ly_result)?.isSelected = it.state == "0"
                    findViewById<AppCompatTextView>(R.id.tv_result_title)?.isSelected = it.state == "0"

                    findViewById<AppCompatTextView>(R.id.tv_result_title)?.text = it.result
                    // Hidden first, so it shows only when a "result_update_button" exists in this
                    // response. If several match, the last one's text and handler win.
                    findViewById<AppCompatTextView>(R.id.tv_modify)?.visibility = View.GONE
                    it.buttons?.forEach {
                        if (it.state == "result_update_button") {
                            findViewById<AppCompatTextView>(R.id.tv_modify)?.visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tv_modify)?.text = it.title
                            findViewById<AppCompatTextView>(R.id.tv_modify)?.let { view ->
                                view.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, ScoreItemClickAction(this, it), view))
                            }
                        }
                        // tv_confirm's visibility is not changed here; only its text, enabled flag
                        // and handler are set when a publish button is present.
                        if (it.state == "result_publish_button") {
                            findViewById<AppCompatTextView>(R.id.tv_confirm)?.text = it.title
                            findViewById<AppCompatTextView>(R.id.tv_confirm)?.isEnabled = !it.disabled
                            findViewById<AppCompatTextView>(R.id.tv_confirm)?.let { view ->
                                view.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, ConfirmPopAction(this, it, pageBean), view))
                            }
                        }
                    }
                }
                // The spacer is needed if either the enroll button or the result card is present.
                val haveBottom = pageBean.button != null || pageBean.result != null
                findViewById<MaterialButton>(R.id.btn_enroll)?.visibility = if (pageBean.button != null) View.VISIBLE else View.GONE
                findViewById<CardView>(R.id.ly_result)?.visibility = if (pageBean.result == null) View.GONE else View.VISIBLE
                // Existing footers are cleared first, so repeated loads or retries do not stack
                // spacers. Then one 86 dp spacer is added.
                findViewById<SurLy>(R.id.surly)?.adapter?.removeAllFooterView()
                // 底部有按钮时留出空白，避免内容被遮挡
                if (haveBottom) {
                    findViewById<SurLy>(R.id.surly)?.adapter?.addFooterView(DpSpacerView(this, 86f))
                }
                findViewById<StateLayout>(R.id.sl)?.showContent()
            },
            { message ->
                findViewById<StateLayout>(R.id.sl)?.showError()
                ToastUtil.show(message)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "考试详情", R.color.toolbar_bg)

        // The tint falls back to btn_primary_disabled whenever loadData or the list listener
        // disables the button.
        findViewById<MaterialButton>(R.id.btn_enroll).setBackgroundTintList(
            StateColorListBuilder(ContextCompat.getColor(this, R.color.main_blue)) {
                disabled(ContextCompat.getColor(this@AcSExamModifyDe, R.color.btn_primary_disabled))
            }.toColorStateList()
        )

        val confirmView = findViewById<AppCompatTextView>(R.id.tv_confirm)
        val confirmBackground = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
        // Uses a 16 dp radius, rounded to whole pixels, for the filled confirm background.
        confirmBackground.cornerRadius = (DisplayDensity.getDensity() * 16.0f + 0.5f).toInt().toFloat()
        confirmBackground.setColor(StateColorListBuilder(ContextCompat.getColor(this, R.color.main_blue)) {
            disabled(ContextCompat.getColor(this@AcSExamModifyDe, R.color.btn_primary_disabled))
        }.toColorStateList())
        confirmView.setBackground(confirmBackground)

        val modifyView = findViewById<AppCompatTextView>(R.id.tv_modify)
        val modifyBackground = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
        modifyBackground.cornerRadius = (DisplayDensity.getDensity() * 16.0f + 0.5f).toInt().toFloat()
        // The stroke is 0.5 dp plus 0.5, truncated: density 2 gives 1.5, so 1 px; density 3 gives
        // 2.0, so 2 px.
        modifyBackground.setStroke((DisplayDensity.getDensity() * 0.5f + 0.5f).toInt(), ContextCompat.getColor(this, R.color.main_blue))
        modifyView.setBackground(modifyBackground)

        findViewById<AppCompatTextView>(R.id.tv_result_title).setTextColor(
            StateColorListBuilder(ContextCompat.getColor(this, R.color.result_title_normal)) {
                setSelected(ContextCompat.getColor(this@AcSExamModifyDe, R.color.result_title_selected))
            }.toColorStateList()
        )
        findViewById<CardView>(R.id.ly_result).setBackgroundTintList(
            StateColorListBuilder(ContextCompat.getColor(this, R.color.result_card_normal)) {
                setSelected(ContextCompat.getColor(this@AcSExamModifyDe, R.color.result_card_selected))
            }.toColorStateList()
        )
        // The owner is set before setData runs in loadData.
        findViewById<SurLy>(R.id.surly).owner = this@AcSExamModifyDe
        // 有题目的选择项为空时禁用提交按钮
        findViewById<SurLy>(R.id.surly).setListener { _ ->
            val resultSections = findViewById<SurLy>(R.id.surly).adapter.data.filter { it.type == SurLy.ItemType.result_detail_subject }
            // Each result_detail_subject section re-enables the button, then a picker whose number
            // is an empty string disables it and stops the loop. A null number does not disable
            // it. With no such sections, the button keeps the state that loadData set.
            for (item in resultSections) {
                val section = item.bean as? ActionPage.ActionSection ?: continue
                findViewById<MaterialButton>(R.id.btn_enroll)?.isEnabled = true
                val pickers = section.items?.filter { it.type == "subject_item_field_picker" } ?: continue
                if (pickers.any { it.number != null && it.number?.length == 0 }) {
                    findViewById<MaterialButton>(R.id.btn_enroll)?.isEnabled = false
                    break
                }
            }
        }
        // Retry reruns the full load, which rebinds every view.
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadData()
        }
        loadData()
    }

    /**
     * Back is consumed only when Jzvd.backPress() returns true. Otherwise the default handling
     * applies.
     */
    override fun handleBack(): Boolean = Jzvd.backPress()

    override fun onPause() {
        super.onPause()
        // Releases all Jzvd players whenever the page pauses, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos()
    }
}
