/*
 * Loads a school's home page from "index/home" with the activity's query map, then builds the
 * screen from the returned content entries according to their style. "home_head" entries fill the
 * name, avatar and a vertical tag list. "home_tab" entries build a ViewPager of ResultListFragment
 * pages, each fed from the page's description, recruit or special field by tab title, with a
 * MagicIndicator strip bound to it. On failure the state layout shows an error with a toast, and
 * its retry calls loadData again.
 */
package com.meldano.xianshangkao.ui.enroll

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.shell.TabIndicatorAdapter
import app.base.ui.BaseActivity
import app.enroll.pay.FragmentTabAdapter
import app.enroll.pay.ResultListFragment
import app.enroll.pay.ItemBindingFactory
import app.enroll.pay.TextItemAdapter
import app.content.DetailPage
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.ui.ToastUtil
import app.network.DisplayDensity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/school/home")
class AcSchoolDe : BaseActivity(R.layout.ac_school_de) {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val mitl by lazy { findViewById<MagicIndicator>(R.id.mitl) }
    private val vp by lazy { findViewById<ViewPager>(R.id.vp) }
    private val sl by lazy { findViewById<StateLayout>(R.id.sl) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val iv_icon by lazy { findViewById<ImageView>(R.id.iv_icon) }
    private val rv_tag by lazy { findViewById<RecyclerView>(R.id.rv_tag) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.statusBarColor(R.color.colorPrimary).init()
        toolbar.setupToolbar(this, "", R.color.colorPrimary)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.pic_back)
        // indicator background with rounded top corners only
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.setColor(ContextCompat.getColor(this, R.color.white))
        // Converts 20 dp to whole pixels with rounding: density 3.0 gives 60.5, truncated to 60,
        // then 60f.
        val radius = (DisplayDensity.getDensity() * 20.0f + 0.5f).toInt().toFloat()
        // Values are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // first two corners get the radius.
        background.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
        mitl.background = background
        sl.setOnRetryListener { loadData() }
        loadData()
    }

    fun loadData() {
        ApiClient.request(this, "index/home", {
            queryMap?.let { putAll(it) }
        }, {
            val page = DetailPage(it.data)
            // Each head entry overwrites the name, icon and tag list, so when several match, the
            // last one is what stays on screen.
            page.content?.filter { it.style == "home_head" }?.forEach {
                tv_name?.text = it.title
                // The default icon shows while loading and when the avatar fails to load.
                Glide.with(this).load(it.avatar)
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .into(iv_icon)
                val tagAdapter = TextItemAdapter(ItemBindingFactory)
                rv_tag?.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = tagAdapter
                    val tags = ArrayList<String>()
                    // Tag items without a title are skipped, so the list can be shorter than
                    // items.
                    it.items?.forEach { item -> item.title?.let { title -> tags.add(title) } }
                    tagAdapter.setList(tags)
                }
            }
            // Each tab entry replaces the pager adapter and navigator, so only the last entry's
            // tabs remain.
            page.content?.filter { it.style == "home_tab" }?.forEach {
                val titles = mutableListOf<String>()
                val fragments = mutableListOf<ResultListFragment>()
                // index of the tab marked as active
                var activeIndex = 0
                // The index counts every item, titled or not, and a later active item overrides an
                // earlier one; items A, B(active), C give 1.
                it.items?.forEachIndexed { index, detailItem ->
                    detailItem.title?.apply {
                        titles.add(this)
                    }
                    if (detailItem.active == true) {
                        activeIndex = index
                    }
                    // Only these three titles create a page; any other non-null title still adds a
                    // tab title.
                    when (detailItem.title) {
                        "学校介绍" -> {
                            fragments.add(ResultListFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("d", page.description)
                                    // Only this page gets the "b" argument; the other two carry
                                    // just "d".
                                    putInt("b", 1)
                                }
                            })
                        }
                        "招生信息" -> {
                            fragments.add(ResultListFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("d", page.recruit)
                                }
                            })
                        }
                        "报考专业" -> {
                            fragments.add(ResultListFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("d", page.special)
                                }
                            })
                        }
                    }
                }
                // The adapter has to be set before setCurrentItem below, which needs the pages to
                // exist.
                vp.adapter = FragmentTabAdapter(fragments, supportFragmentManager)
                val mainColor = ContextCompat.getColor(mitl.context, R.color.mdcolor_main)
                val greyColor = ContextCompat.getColor(mitl.context, R.color.mdcolor_main_grey_4)
                val navigator = CommonNavigator(mitl.context)
                navigator.setAdapter(TabIndicatorAdapter(titles, mainColor, greyColor, vp))
                // Adjust mode spreads the tabs across the indicator width instead of letting them
                // scroll.
                navigator.setAdjustMode(true)
                mitl.setNavigator(navigator)
                // Keeps the indicator's selection and scroll in step with pager swipes.
                ViewPagerHelper.bind(mitl, vp)
                // Index 0 is skipped because a new adapter already starts there; other pages are
                // selected without animation.
                if (activeIndex != 0) {
                    vp.setCurrentItem(activeIndex, false)
                }
            }
            // Shown even when no head or tab entry was found.
            sl?.showContent()
        }, {
            sl?.showError()
            ToastUtil.show(it)
        })
    }
}
