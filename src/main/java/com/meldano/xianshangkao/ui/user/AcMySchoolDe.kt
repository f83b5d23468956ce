/*
 * Shows a school's detail page. onCreate titles the toolbar and sets a retry action, then
 * loadDetail sends the activity's queryMap to "member/schoolDetail". On success the response
 * becomes a CategoryPage. The code makes two passes over items whose format is "block_item_field":
 * the first finds the widest title at 13dp text, and the second stores that width in each item's
 * weight. The groups then go to the SurLy list. On failure the StateLayout shows its error view
 * and retry sends the same request again.
 */
package com.meldano.xianshangkao.ui.user

import android.graphics.Paint
import android.os.Bundle

import app.page.model.CategoryPage
import app.base.ui.BaseActivity
import app.ui.home.DpSpacerView
import app.net.api.ApiClient
import app.ui.ToastUtil
import app.util.ResourceUtils
import app.util.dp

import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

import kotlin.math.max

@Route(path = "/school/detail")
class AcMySchoolDe : BaseActivity(R.layout.ac_mys_order_detail) {
    fun loadDetail(){
        ApiClient.request(this, "member/schoolDetail",{
            // When queryMap is null, this adds no parameters to the request.
            queryMap?.let {query->
                putAll(query)
            }
        },{
            val category = CategoryPage(it.data)
            var maxWidth = 0f
            // This pass only measures. For example, titles measuring 52px and 78px leave maxWidth
            // at 78. If there are no groups or no matching items, it stays 0.
            Paint().apply { textSize = 13.dp.toFloat() }.also { paint ->
                category.groups?.let {
                    for (group in
                    it){
                        // A group with null items is skipped and the loop moves on to the next
                        // group.
                        var items = group.items ?: continue
                        items = items.filter { it.format =="block_item_field" }
                        for (field
                        in items){
                            maxWidth = max(maxWidth,paint.measureText(field.title))
                        }
                    }

                }
            }
            // give every field label the width of the widest one so the values line up
            category.groups?.let {
                for (group in
                it){
                    var items = group.items ?: continue
                    items = items.filter { it.format =="block_item_field" }
                    for (field
                    in items){
                        field.weight = maxWidth
                    }
                }
            }
            findViewById<SurLy>(R.id.surly)?.setData(category.groups)
            // The 15f spacer header is attached after setData. If the list has no adapter, nothing
            // is added.
            findViewById<SurLy>(R.id.surly)?.adapter?.setHeaderView(DpSpacerView(this,15f))
            findViewById<StateLayout>(R.id.sl)?.showContent()
        },{
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        // The title comes from queryMap's "school_name" and falls back to the fixed text when that
        // key is missing.
        ResourceUtils.setupToolbar(findViewById(R.id.toolbar),this,queryMap?.get("school_name")?:"院校详情",R.color.bg_primary)
        findViewById<StateLayout>(R.id.sl).setOnRetryListener{
            loadDetail()
        }
        loadDetail()
    }
}
