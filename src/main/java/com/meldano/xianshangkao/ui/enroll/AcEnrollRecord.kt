/*
 * Paged list of enrolment records. loadRecords requests enroll/record, then replaces or extends
 * the adapter's rows and updates the refresh state, the optional alert bar and the state layout.
 * Pull-to-refresh, load-more, the retry view and the paid event all route back into loadRecords
 * through helper listeners. Entity parses one page of the response.
 */
package com.meldano.xianshangkao.ui.enroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.enroll.pay.AlertFromJson
import app.enroll.pay.RecordButtonClick
import app.enroll.pay.RecordLoadMoreListener
import app.enroll.pay.RecordPaidObserver
import app.enroll.pay.RecordRefreshListener
import app.enroll.pay.RecordViewHolderFactory
import app.ext.setupToolbar
import app.kit.core.data.model.enroll.EnrollRecordItem
import app.model.form.Pagination
import app.net.api.ApiClient
import app.network.JsonParser
import app.shell.SessionHelper
import app.ui.ToastUtil
import app.ui.debouncedClick
import app.ui.home.EmptyStateView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject

/**
 * The student's own enrolments, newest first, with an alert bar whose button opens its link. A
 * row opens the enrolment (AcEnrollOrderDe).
 */
@Route(path = "/enroll/list")
class AcEnrollRecord : BaseActivity(R.layout.ac_enroll_record) {

    /**
     * With null json every field stays null, which the caller turns into an empty page with no
     * alert.
     */
    class Entity(json: JSONObject?) : JsonParser(json) {
        var content: List<EnrollRecordItem>? = null
        var page: Pagination? = null
        var alert: Alert? = null

        init {
            if (json != null) {
                content = parseObjectList(json, "content") { EnrollRecordItem(it) }
                page = parseObject(json, "page") { Pagination(it) }
                alert = parseObject(json, "alert", AlertFromJson)
            }
        }

        class Alert(json: JSONObject?) : JsonParser(json) {
            /**
             * optString gives "" for a missing key, so these fields are null only when the whole
             * alert object is null.
             */
            var title: String? = json?.optString("title")
            var button: String? = json?.optString("button")
            var button_url: String? = json?.optString("button_url")
        }
    }

    class ItemHolder(parent: ViewGroup) : BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.lay_card_image_four_texts, parent, false)
    ) {
        /**
         * Every view, including the click handler, is set on each bind, so a reused holder keeps
         * nothing from its last item.
         */
        fun bind(item: EnrollRecordItem) {
            setText(R.id.first_text, item.title)
            setText(R.id.second_text, item.payStatusText)
            // Pay status "1" is drawn in the theme color; any other value is drawn in red.
            setTextColor(R.id.second_text, ContextCompat.getColor(itemView.context,
                if (item.payStatus == "1") R.color.theme_color else R.color.red))
            setText(R.id.third_text, item.subtitle)
            setText(R.id.fourth_text, item.createTime)
            // The default icon shows while loading, and also when the avatar fails to load or is
            // null.
            Glide.with(itemView).load(item.avatar).placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon).into(getView<ImageView>(R.id.image))
            itemView.debouncedClick { SessionHelper.openUrl(item.url) }
        }
    }

    /**
     * Layout id 0 is never inflated, because onCreateDefViewHolder is overridden to build every
     * holder.
     */
    val recordAdapter = object : BaseQuickAdapter<EnrollRecordItem, ItemHolder>(0) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = RecordViewHolderFactory(parent)

        override fun convert(holder: ItemHolder, item: EnrollRecordItem) = holder.bind(item)
    }

    /**
     * Each successful load overwrites this with the alert from that response, possibly null.
     */
    var alert: Entity.Alert? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, queryMap?.get("title") ?: "报名记录")
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
        }
        recordAdapter.setEmptyView(EmptyStateView(this))
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(RecordRefreshListener(this))
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(RecordLoadMoreListener(this))
        findViewById<MaterialButton>(R.id.btn_alert).debouncedClick { RecordButtonClick(this)() }
        findViewById<StateLayout>(R.id.sl).setOnRetryListener { loadRecords(true) }
        loadRecords(true)
        LiveEventBus.get("enrollPaySuc", String::class.java).observe(this, RecordPaidObserver(this))
    }

    /**
     * true reloads the first page, false appends the next one.
     */
    fun loadRecords(refresh: Boolean) {
        // Page math assumes full pages: 40 loaded rows give 40 / 20 + 1 = page 3.
        val pageIndex = if (refresh) 1 else recordAdapter.data.size / PAGE_SIZE + 1
        ApiClient.request(this, "enroll/record", {
            put("page_index", pageIndex)
            put("page_size", PAGE_SIZE)
        }, {
            val entity = Entity(it.data)
            val rows = entity.content.orEmpty()
            if (refresh) recordAdapter.setList(rows) else recordAdapter.addData(rows)
            val srl = findViewById<SmartRefreshLayout>(R.id.srl)
            if (refresh) srl.finishRefresh(true) else srl.finishLoadMore(true)
            // A missing page object counts as a total of 0, which always marks no more data.
            srl.setNoMoreData(recordAdapter.data.size >= (entity.page?.total ?: 0))
            alert = entity.alert
            // The bar is hidden whenever a response has no alert, even if an earlier page showed
            // one.
            findViewById<View>(R.id.ly_alert).visibility = if (alert == null) View.GONE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_alert).text = alert?.title
            findViewById<MaterialButton>(R.id.btn_alert).text = alert?.button
            // Any successful load, first page or later, switches the state layout to content.
            findViewById<StateLayout>(R.id.sl).showContent()
        }, {
            ToastUtil.show(it)
            val srl = findViewById<SmartRefreshLayout>(R.id.srl)
            // A failed refresh shows the error view with its retry; a failed load-more only stops
            // the footer and keeps the loaded rows.
            if (refresh) {
                srl.finishRefresh(false)
                findViewById<StateLayout>(R.id.sl).showError()
            } else srl.finishLoadMore(false)
        })
    }

    companion object {
        /**
         * Used both as the request's page_size and in the page index math, so the two stay in
         * step.
         */
        const val PAGE_SIZE = 20
    }
}
