/*
 * Shows one notice's detail. Every entry of queryMap is sent to "member/noticeDetail", and
 * queryMap's "title" names the toolbar, with "系统消息" used when it is absent. Each object in the
 * response's "content" array puts its "title" text into a view chosen by its "style". The
 * StateLayout retry calls the same loadDetail.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ui.ToastUtil
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.ext.setupToolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import org.json.JSONObject

@Route(path = "/user/notice")
class AcNotifyMsgDe : BaseActivity(R.layout.ac_notify_msg_de) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()

        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this,
            queryMap?.get("title") ?: "系统消息",
            bgColor = R.color.white
        )
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadDetail()
        }
        loadDetail()
    }

    fun loadDetail() {
        ApiClient.request(this, "member/noticeDetail", {
            // All query entries are forwarded as request parameters, including "title".
            queryMap?.let { putAll(it) }
        }, { result ->

            val data = result.data?.optJSONArray("content")?.let { array ->
                val list = ArrayList<JSONObject>()
                for (i in 0 until array.length()) {
                    // Each array element is cast straight to JSONObject, so an element of any
                    // other type throws here.
                    list.add(array.get(i) as JSONObject)
                }
                list
            }
            data?.forEach {
                // Styles not listed here are skipped. If two entries share a style, the later
                // one's title overwrites the earlier one's.
                when (it.optString("style")) {
                    "notice_detail_content" ->
                        findViewById<AppCompatTextView>(R.id.tv_content)?.setText(it.optString("title"))
                    "notice_detail_time" ->
                        findViewById<AppCompatTextView>(R.id.tv_time)?.setText(it.optString("title"))
                }
            }
            // Content is shown even when "content" is missing and neither TextView was set.
            findViewById<StateLayout>(R.id.sl)?.showContent()
        }, {
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)
        })

    }
}
