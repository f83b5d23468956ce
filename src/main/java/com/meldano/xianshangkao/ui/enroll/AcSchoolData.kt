/*
 * Shows a school's enrollment statistics and offers an export popup. On create it titles the
 * toolbar, wires the export, refresh and retry listeners, then calls loadData. loadData sends the
 * activity's query map to "data/stat": success fills the SurLy list, and failure stops refresh and
 * load-more, shows the error state and toasts the message. PopExport is a centred popup that
 * enables its submit button only while the e-mail field matches a pattern.
 */
package com.meldano.xianshangkao.ui.enroll

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.base.ui.BaseActivity
import app.enroll.pay.SchoolExportClickListener
import app.enroll.pay.SchoolRefreshListener
import app.enroll.pay.ExportClickListener
import app.content.OrderPage
import app.util.createGradientDrawable
import app.util.dp
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.network.StateColorListBuilder
import app.ui.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.basepopup.BasePopupWindow

@Route(path = "/school/stat")
class AcSchoolData : BaseActivity(R.layout.ac_school_data) {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val tv_export by lazy { findViewById<TextView>(R.id.tv_export) }
    private val srl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val sl by lazy { findViewById<StateLayout>(R.id.sl) }
    private val surly by lazy { findViewById<SurLy>(R.id.surly) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        toolbar.setupToolbar(
            this,
            queryMap?.get("school_name") ?: "学校报名数据",
            R.color.white
        )

        tv_export.setOnClickListener(SchoolExportClickListener(this))
        srl.setOnRefreshListener(SchoolRefreshListener(this))
        sl.setOnRetryListener { loadData() }
        loadData()
    }

    fun loadData() {
        ApiClient.request(this, "data/stat", {
            // Copies every query parameter the activity was opened with into the request, so each
            // reload sends the same filters.
            queryMap?.let { putAll(it) }
        }, {
            val detailPage = OrderPage(it.data)
            // When content is null, the count passed falls back to 0.
            surly?.updateData(true, detailPage.content, srl, detailPage.content?.size ?: 0)
            sl?.showContent()
        }, {
            // These refresh and load-more calls run only when the list has an adapter; with no
            // adapter, only the error state and toast below follow.
            surly?.adapter?.apply {
                srl?.finishRefresh(false)
                srl?.setEnableLoadMore(false)
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.loadMoreFail()
            }
            sl?.showError()
            ToastUtil.show(it)
        })
    }

    /**
     * schoolName and lifecycleOwner are public, and ExportClickListener is given the popup itself.
     */
    class PopExport(
        context: Context, val schoolName: String?, val lifecycleOwner: LifecycleOwner
    ) :
        BasePopupWindow(context, 0, 0) {
        val submitButton: MaterialButton by lazy {
            findViewById(R.id.bt_submit)
        }
        val emailInput: EditText by lazy { findViewById(R.id.et_md_email) }
        private val tipView: View by lazy {
            findViewById(R.id.tv_tip)
        }

        init {
            // Must run before any lazy view above is first read, since each is looked up inside
            // this content view on first access.
            setContentView(onCreateContentView())
            setPopupGravity(Gravity.CENTER)
            submitButton.backgroundTintList = StateColorListBuilder(0xFF0A84FF.toInt()) {
                disabled(0xFF9DCEFF.toInt())
            }.build()
            // Starts disabled so an empty field cannot be submitted; only the text watcher below
            // turns it on.
            submitButton.isEnabled = false
            tipView.background = createGradientDrawable {
                setColor(-0x1)
                cornerRadius = 10f.dp
            }
            emailInput.background = createGradientDrawable {
                setColor(0xFFF8F8F8.toInt())
                cornerRadius = 10f.dp
            }
            // the submit button is only enabled for a valid e-mail address
            val emailPattern =
                "^[A-Za-z0-9._%+\\-\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$".toRegex()
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    submitButton.isEnabled = emailPattern.matches(s.toString())
                }
            }
            )
            submitButton.setOnClickListener(ExportClickListener(this))
        }

        private fun onCreateContentView(): View {
            // Inflates the export layout through the popup library; called once from init.
            return createPopupById(R.layout.pop_school_data_export)
        }
    }
}
