/*
 * Requests "index/recruitDetail" with the activity's query parameters and fills three text views
 * instead of a list. Each object in the response's "content" array is parsed into an item bean,
 * and its style picks the target view: title, date or content text, each taking the item's "title"
 * field.
 */
package com.meldano.xianshangkao.ui.enroll

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.enroll.pay.SurItemParser
import app.ext.setupToolbar
import app.net.api.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

@Route(path = "/school/recruit-detail")
class AcEnrollInfoDe : BaseActivity(R.layout.ac_enroll_info_de) {
    companion object {
        const val DEFAULT_ID = 0
    }



    fun loadData() {
        ApiClient.request(this, "index/recruitDetail", {
            queryMap?.let { putAll(it) }
        }, {
            val data = it.data
            // parse each object of the "content" array into a bean
            val array = data?.optJSONArray("content")
            val block = if (array != null) {
                val list = ArrayList<SurLy.ItemBean>()
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i)
                    // Entries that are not JSON objects are skipped.
                    if (item != null) {
                        list.add(SurItemParser(item))
                    }
                }
                list
            } else {
                null
            }
            block?.forEach {
                // Later items of the same style overwrite earlier ones, and unknown styles are
                // ignored; two "recruit_detail_time" items leave the second one's title in the
                // date view.
                when (it.style) {
                    "recruit_detail_title" -> {
                        findViewById<AppCompatTextView>(R.id.tv_title)?.text = it.json?.optString("title")

                    }
                    "recruit_detail_time" -> {
                        findViewById<AppCompatTextView>(R.id.tv_date)?.text = it.json?.optString("title")

                    }
                    "recruit_detail_content" -> {
                        findViewById<AppCompatTextView>(R.id.tv_content)?.text = it.json?.optString("title")

                    }
                    else -> {

                    }

                }
            }

            findViewById<StateLayout>(R.id.sl)?.showContent()


        }, {
            // Unlike the other screens, a failed request shows the error state without a toast;
            // the retry listener set in onCreate repeats the request.
            findViewById<StateLayout>(R.id.sl)?.showError()

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this,
            queryMap?.get("title") ?: "招生信息详情"
        )

        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadData()
        }
        loadData()

    }

}
