/*
 * Loads the "index/specialList" endpoint with the activity's query parameters and shows the
 * content of the returned group page in the list. The toolbar title comes from the "school_name"
 * query value, with a fixed fallback when it is absent. A failed request shows the error state and
 * a toast, and retry repeats the same request.
 */
package com.meldano.xianshangkao.ui.enroll

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.content.GroupPage
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.ui.ToastUtil
import app.ui.home.EmptyStateView
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy

@Route(path = "/school/special-list")
class AcEnrollEndList : BaseActivity(R.layout.ac_enroll_end_list) {
    companion object {
        const val DEFAULT_ID = 0
    }



    fun loadData() {
        ApiClient.request(this, "index/specialList", {
            queryMap?.let { putAll(it) }
        }, {
            findViewById<SurLy>(R.id.surly)?.setData(GroupPage(it.data).content)


            findViewById<StateLayout>(R.id.sl)?.showContent()


        }, {
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this,
            queryMap?.get("school_name") ?: "已结束报名"
        )
        // Set before the first load so an empty result shows EmptyStateView instead of a blank
        // list.
        findViewById<SurLy>(R.id.surly).adapter.setEmptyView(EmptyStateView(this))

        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadData()
        }
        loadData()

    }

}
