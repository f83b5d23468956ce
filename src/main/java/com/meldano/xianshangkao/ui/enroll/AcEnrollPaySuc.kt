/*
 * Shows a payment-success screen with the school and direction names from a PaymentPage.SchoolInfo
 * passed in the intent. Its join button opens that info's url through SessionHelper. launch puts
 * the info in the "info" extra, and onCreate reads it back under the same key.
 */
package com.meldano.xianshangkao.ui.enroll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.content.PaymentPage
import app.shell.SessionHelper
import app.ui.debouncedClick
import app.ext.setupToolbar
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R

class AcEnrollPaySuc : BaseActivity(R.layout.ac_enroll_pay_suc) {
    companion object {
        @JvmStatic
        fun launch(context: Context?, info: PaymentPage.SchoolInfo?) {
            if (info != null) {
                context?.startActivity(Intent(context, AcEnrollPaySuc::class.java).apply {
                    putExtra("info", info)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "考试报名")
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close)

        intent?.let {
            // The extra is read as Serializable and type-checked. If it is missing or of another
            // type, the text views keep their layout values and the join button gets no click
            // handler.
            val info = it.getSerializableExtra("info")
            if (info != null && info is PaymentPage.SchoolInfo) {
                findViewById<AppCompatTextView>(R.id.tv_school).text = info.schoolName
                findViewById<AppCompatTextView>(R.id.tv_major).text = info.directionName
                findViewById<MaterialButton>(R.id.btn_join).debouncedClick {
                    SessionHelper.openUrl(info.url)
                }
            }
        }
    }
}
