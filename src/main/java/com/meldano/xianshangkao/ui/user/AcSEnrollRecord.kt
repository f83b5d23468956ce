/*
 * Shows enrollment records as tabs, one tab per state sent back by "enroll/index". loadEnrollList
 * sends the activity's queryMap to that endpoint and parses the response's "states" array into
 * FormFields. It builds one EnrollListFragment per state and wires them into a ViewPager and a
 * MagicIndicator tab bar. The page opens on the state marked active. onCreate sets the toolbar and
 * a retry action that reloads everything. It also listens for "enrollPaySuc" events through
 * EnrollRecordChangeObserver, tied to this activity's lifecycle.
 */
package com.meldano.xianshangkao.ui.user

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.model.form.FormField
import app.ui.user.listeners.FragmentTabPagerAdapter
import app.ui.user.listeners.EnrollRecordChangeObserver
import app.ui.user.listeners.EnrollListFragment
import app.base.ui.BaseActivity
import app.net.api.ApiClient
import app.ui.ToastUtil
import app.util.ResourceUtils
import app.shell.TabIndicatorAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout

import java.util.ArrayList

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.json.JSONObject

@Route(path = "/teacher_enroll/list")
class AcSEnrollRecord : BaseActivity(R.layout.ac_s_enroll_record) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    fun loadEnrollList(){
        ApiClient.request(this, "enroll/index",{
            queryMap?.let { query->
                putAll(query)
            }
        },{
            val data = it.data
            val parser: (JSONObject) -> FormField = { FormField(it) }
            val array = data?.optJSONArray("states")
            // states is null when the response has no data or no "states" array. In that case no
            // tabs are built, but the content view is still shown below.
            val states = if (data==null || array==null) null else{
                val list = ArrayList<FormField>()
                val len = array.length()
                if (len>0){
                    for (i in 0 until len){
                        // Entries that are not JSON objects are dropped, so a tab's index can
                        // differ from its position in the array.
                        array.optJSONObject(i)?.let {
                            list.add(parser(it))
                        }
                    }
                }
                list
            }
            states?.let {list->
                var currentIndex = 0
                val titles = ArrayList<String>()
                val fragments = ArrayList<EnrollListFragment>()
                for ((index,state) in
                list.withIndex()){
                    // The last active state wins. For states [a, b(active), c] the pager opens on
                    // 1. If no state is active, it opens on 0.
                    currentIndex = if (state.active) index else currentIndex
                    // Every state must have a title. A null title throws here, inside the success
                    // callback.
                    titles.add(state.title!!)
                    val fragment = EnrollListFragment()
                    fragment.arguments = Bundle().apply {
                        putString("id", state.id)
                        // Each fragment gets the state's id plus the same queryMap the activity
                        // sent.
                        putSerializable("queryMap", queryMap)
                    }
                    fragments.add(fragment)
                }
                findViewById<ViewPager>(R.id.vp)?.adapter  = FragmentTabPagerAdapter(fragments,supportFragmentManager)
                // A limit equal to the tab count keeps every tab's fragment alive once it is
                // created, instead of destroying it when the user swipes away.
                findViewById<ViewPager>(R.id.vp)?.offscreenPageLimit  = fragments.size
                findViewById<MagicIndicator>(R.id.mitl)?.apply {
                    val indicator = this
                    // This is declared non-null, so the block expects the layout to contain the vp
                    // pager.
                    val viewPager: ViewPager = this@AcSEnrollRecord.findViewById(R.id.vp)
                    CommonNavigator(context).apply {
                        adapter = TabIndicatorAdapter(titles, ContextCompat.getColor(indicator.context,R.color.text_primary),ContextCompat.getColor(indicator.context,
                            R.color.accent_primary),viewPager)
                        // Adjust mode spreads the tabs across the indicator's width instead of
                        // letting them scroll.
                        isAdjustMode = true
                        indicator.navigator = this
                    }
                    // Binding keeps the indicator's selection and scroll position in step with the
                    // pager.
                    ViewPagerHelper.bind(indicator, viewPager)
                }
                // Setting the current page after the adapter and the binding moves both the pager
                // and the indicator to the active state.
                findViewById<ViewPager>(R.id.vp)?.currentItem = currentIndex
            }
            findViewById<StateLayout>(R.id.sl)?.showContent()
        },{
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.navigationBarColor(R.color.bg_primary).init()
        ResourceUtils.setupToolbar(findViewById(R.id.toolbar),this,queryMap?.get("title")?:"报名记录")
        findViewById<StateLayout>(R.id.sl).setOnRetryListener{
            loadEnrollList()
        }
        loadEnrollList()
        // The observer is tied to this activity's lifecycle, so events stop reaching it once the
        // activity is destroyed.
        LiveEventBus.get("enrollPaySuc",String::class.java).observe(this, EnrollRecordChangeObserver(this))
    }

}
