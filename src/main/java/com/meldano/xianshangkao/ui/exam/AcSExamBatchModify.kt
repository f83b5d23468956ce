/*
 * Builds a tabbed view of exam batches from "result/bat": each object in the reply's "states"
 * array becomes a FormField through JsonExtractor, and each field becomes one tab title and one
 * ExamStatFragment. Fragments get the field id and the activity's queryMap as arguments, and a
 * ViewPager with a MagicIndicator CommonNavigator shows them, opening on the active tab.
 * StateLayout shows the content once the reply is handled, or shows an error whose retry runs the
 * same load. An "examOneKeyPublic" event on LiveEventBus is passed to BatchModifyPagerObserver.
 */
package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.shell.TabIndicatorAdapter
import app.model.form.FormField
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.exam.listener.BatchModifyPagerObserver
import app.exam.listener.ExamPagerAdapter
import app.exam.listener.ExamStatFragment
import app.exam.listener.JsonExtractor
import app.ext.setupToolbar
import app.ui.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 状态 -> 考卷
 */
@Route(path = "/testResult/batList")
class AcSExamBatchModify : BaseActivity(R.layout.ac_s_exam_batch_modify) {
    /**
     * When "states" is missing, fields stays null and no pager or tabs are set up, yet the content
     * state is still shown.
     */
    private fun loadBatchData() {
        ApiClient.request(this, "result/bat", {
            queryMap?.let { this.putAll(it) }
        }, onSuccess = {
            val states = it.data?.optJSONArray("states")
            val fields = if (states != null) {
                val list = ArrayList<FormField>()
                for (i in 0 until states.length()) {
                    val state = states.optJSONObject(i)
                    // Null array entries are skipped, so tab indexes count only the objects that
                    // were kept.
                    if (state != null) {
                        list.add(JsonExtractor(state))
                    }
                }
                list
            } else {
                null
            }
            // 填写tab
            var activePos = 0
            if (fields != null) {
                val titles = ArrayList<String>()
                val pages = ArrayList<ExamStatFragment>()
                // activePos is overwritten for each active field, so the last active one wins, and
                // with no active field the pager opens on tab 0. For example, active flags false,
                // true, true give activePos 2.
                fields.forEachIndexed { index, field ->
                    if (field.active) {
                        activePos = index
                    }
                    // Each field is required to carry a name, because !! throws on null.
                    titles.add(field.name!!)
                    val fragment = ExamStatFragment()
                    val bundle = Bundle()
                    bundle.putString("id", field.id)
                    // Every fragment gets its own Bundle holding its field id and the same
                    // queryMap.
                    bundle.putSerializable("queryMap", queryMap)
                    fragment.arguments = bundle
                    pages.add(fragment)
                }
                // 并且tab填写数据
                val pagerAdapter = ExamPagerAdapter(pages, supportFragmentManager)
                findViewById<ViewPager>(R.id.vp)?.adapter = pagerAdapter
                // Setting the offscreen limit to the page count keeps every tab fragment alive
                // once it is built, instead of being torn down when the user moves away.
                findViewById<ViewPager>(R.id.vp)?.offscreenPageLimit = pages.size
                val indicator = findViewById<MagicIndicator>(R.id.mitl)
                if (indicator != null) {
                    val pager = findViewById<ViewPager>(R.id.vp)
                    val selectedColor = ContextCompat.getColor(indicator.context, R.color.tab_text_selected)
                    val normalColor = ContextCompat.getColor(indicator.context, R.color.tab_text_normal)
                    val navigator = CommonNavigator(indicator.context)
                    navigator.adapter = TabIndicatorAdapter(titles, selectedColor, normalColor, pager)
                    // Adjust mode spreads the tabs evenly across the indicator's width instead of
                    // letting them scroll.
                    navigator.isAdjustMode = true
                    indicator.navigator = navigator
                    // Binding passes page scrolls and selections to the indicator, so the
                    // highlighted tab follows swipes.
                    ViewPagerHelper.bind(indicator, pager)
                }
                // Selecting the active page after binding moves the indicator to that tab as well.
                findViewById<ViewPager>(R.id.vp)?.currentItem = activePos
            }
            findViewById<StateLayout>(R.id.sl)?.showContent()
        }, onError = {
            ToastUtil.show(it)
            findViewById<StateLayout>(R.id.sl)?.showError()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.navigationBarColor(R.color.toolbar_bg).init()
        // The "title" entry from queryMap is used when present; otherwise the fixed default title
        // is shown.
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, queryMap?.get("title") ?: "试卷批改")
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadBatchData()
        }
        // The observer is registered before the first load and lives as long as the activity's
        // lifecycle.
        LiveEventBus.get("examOneKeyPublic", String::class.java).observe(this, BatchModifyPagerObserver(this))
        loadBatchData()
    }
}
