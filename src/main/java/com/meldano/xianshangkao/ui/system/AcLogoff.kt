/*
 * Shows the account-security screen with a logoff button that asks for confirmation before sending
 * a request. Users who are not verified get no button and a centred note in its place. A tap
 * passes a 500 ms repeat filter and opens a confirmation popup. The popup's 确认 button runs
 * LogoffCancelAction, which sends member/cancel.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.base.ui.EmptyQueryMapAction
import app.ui.listener.callback.ResultToastAction
import app.ui.listener.callback.ToastStringAction
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.CommPop
import unnamed.LogoffSubmitAction

class AcLogoff :
    BaseActivity(R.layout.ac_logoff) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        immersionBar.init()

        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "账号安全")

        // The button is only hidden here, so its click listener below is still attached.
        if (!App.isUserVerified()) {
            findViewById<MaterialButton>(R.id.btn_logoff).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_remark1).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_remark2).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                text = "如要注销老师 / 学校账号\n请联系对接的运营人员进行操作"
            }
        }

        /**
         * 注销按钮
         */
        val logoffButton = findViewById<MaterialButton>(R.id.btn_logoff)
        val confirmLogoff: (View) -> Unit = {
            CommPop(this, "注销后账号无法恢复，确定注销吗?").apply {
                setNegativeButton(LogoffCancelAction(this@AcLogoff), "确认")
                showPopupWindow()
            }
        }
        if (logoffButton != null) {
            //500 毫秒内的重复点击不处理
            var lastClickTime = 0L
            logoffButton.setOnClickListener {
                val now = System.currentTimeMillis()
                // A tap 500 ms or less after the last accepted one is dropped.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    confirmLogoff(logoffButton)
                }
            }
        }
    }

    /**
     * Given to the popup as a no-argument function. Invoking it sends member/cancel with an empty
     * query map, passing two LogoffSubmitAction instances built with 0 and 1 along with the toast
     * actions.
     */
    class LogoffCancelAction(
        private val activity: AcLogoff,
    ) :
        () -> Unit {
        override fun invoke() {
            ApiClient.request(activity,
                "member/cancel",
                EmptyQueryMapAction,
                ResultToastAction,
                ToastStringAction,
                LogoffSubmitAction(0, activity),
                LogoffSubmitAction(1, activity))
        }
    }
}
