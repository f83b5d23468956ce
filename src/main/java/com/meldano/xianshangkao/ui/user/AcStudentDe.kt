/*
 * Shows a student's profile. loadDetail sends the activity's queryMap to "result/memberDetail" and
 * wraps the response in a ContentBlock. Among content blocks styled "test_item", it measures every
 * item title at 13dp, finds the widest, and writes that width into each item's weight. Then all
 * content goes to the SurLy list. On failure it toasts the message, then shows the StateLayout
 * error view, whose retry calls loadDetail again.
 */
package com.meldano.xianshangkao.ui.user

import android.graphics.Paint
import android.os.Bundle

import app.content.ContentBlock
import app.base.ui.BaseActivity
import app.net.api.ApiClient
import app.ui.ToastUtil
import app.util.ResourceUtils
import app.util.dp

import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

import kotlin.math.max

@Route(path = "/user/detail")
class AcStudentDe : BaseActivity(R.layout.ac_student_detail) {
    fun loadDetail(){
        ApiClient.request(this, "result/memberDetail",{
            queryMap?.let {query->
                putAll(query)
            }
        },{
            val contentBlock = ContentBlock(it.data)
            var maxWidth = 0f
            // This pass only measures. maxWidth ends as the widest title across all items in
            // "test_item" blocks, or 0 if there are none.
            Paint().apply { textSize = 13.dp.toFloat() }.also { paint ->
                contentBlock.content?.let { blocks ->
                    var items = blocks.filter { it.style == "test_item"}
                    items?.let {
                        for (block in
                        it){
                            // A block with null items is skipped without stopping the scan.
                            var items = block.items ?: continue
                            for (item
                            in items){
                                maxWidth = max(maxWidth,paint.measureText(item.title))
                            }
                        }

                    }
                }

            }
            // give every item label the width of the widest one so the values line up
            contentBlock.content?.let { blocks ->
                var items = blocks.filter { it.style == "test_item"}
                for (block in
                items){
                    var items = block.items ?: continue
                    for (item
                    in items){
                        item.weight = maxWidth
                    }
                }
            }
            // Every block is handed to the list, not only "test_item" ones, but only items in
            // those blocks had their weight set.
            findViewById<SurLy>(R.id.surly)?.setData(contentBlock.content)
            findViewById<StateLayout>(R.id.sl)?.showContent()
        },{
            ToastUtil.show(it)
            findViewById<StateLayout>(R.id.sl)?.showError()
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        // Unlike the school page, this title is fixed and does not read queryMap.
        ResourceUtils.setupToolbar(findViewById(R.id.toolbar),this,"考生资料",R.color.bg_primary)
        findViewById<StateLayout>(R.id.sl).setOnRetryListener{
            loadDetail()
        }
        loadDetail()
    }

}
