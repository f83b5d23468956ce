/*
 * A phone-and-code login screen that gates sign-in on an agreement checkbox. The checkbox keeps
 * its state only in the `isSelected` flag of `iv_check`. The get-code button, the login button and
 * the two text watchers all apply the same phone rule (11 characters, first one "1"). Login can
 * start either from the login button or from `onInputChanged` as soon as both fields become valid.
 * `requestLogin` posts to "member/login" and on success stores the phone and user data, sets
 * `App.userInfo` and `ApiClient.token`, then routes to "/main/main" and finishes.
 */
package com.meldano.xianshangkao.ui.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.base.ui.BaseActivity
import app.ext.requestInputFocus
import app.ext.shake
import app.net.api.ApiClient
import app.network.StateColorListBuilder
import app.page.model.UserProfile
import app.ui.DataStoreProvider
import app.ui.ToastUtil
import app.ui.debouncedClick as setOnClickDebouncedListener
import app.ui.user.listeners.CodeSendFailedHandler
import app.ui.user.listeners.CountdownStartHandler
import app.ui.user.listeners.DisableGetCodeButtonAction
import app.ui.user.listeners.LoginAgreementClickListener
import app.ui.user.listeners.LoginPrivacyClickListener
import app.ui.user.listeners.PhoneParamsFiller
import app.widget.SpanBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.PopUncheckAgreement
import com.evvelio.alibx.ITimer
import kotlinx.coroutines.runBlocking

@Route(path = "/login/phone")
class AcLogin : BaseActivity(R.layout.ac_login) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar padding view `v_sv` and dark icons are set together in one chain, and
        // `init()` must come last for the settings to apply.
        immersionBar.reset().keyboardEnable(true).navigationBarColor(R.color.login_nav_bar).navigationBarDarkIcon(true)
            .statusBarView(findViewById<View>(R.id.v_sv)).statusBarDarkFont(true).init()
        hideKeyboardOnTouch = true
        // 设置协议文字（可点击）
        val linkColor = ContextCompat.getColor(this, R.color.tab_text_normal)
        // The two bracketed titles each get their own click span in link colour, so only those
        // parts of `tv_agreement` react to taps.
        SpanBuilder(findViewById<AppCompatTextView>(R.id.tv_agreement))
            .append("我已阅读并同意线上考")
            .append("《用户协议》").setClickSpan(linkColor, false, LoginAgreementClickListener(this))
            .append("和")
            .append("《隐私政策》").setClickSpan(linkColor, false, LoginPrivacyClickListener(this))
            .create()
        // 勾选：切换是否同意协议
        findViewById<AppCompatImageView?>(R.id.iv_check)?.setOnClickDebouncedListener { it ->
            it.isSelected = !it.isSelected
            // `isSelected` is the only record of agreement and is read later by both login paths,
            // so the icon is switched together with it.
            it.setImageResource(if (it.isSelected) R.drawable.live_cb_c else R.drawable.live_cb_n)
        }

        findViewById<MaterialButton>(R.id.btn_get_code)?.setOnClickDebouncedListener {
            val phone = findViewById<AppCompatEditText?>(R.id.et_phone)?.text?.toString()
            // A null phone (missing view) skips the empty-check and fails the length test, so it
            // shows the wrong-number toast.
            if (phone?.isEmpty() == true) {
                ToastUtil.show("请输入手机号")
            } else if (phone?.length == 11) {
                // Only length and the first character are checked, so "1" followed by any ten
                // characters passes.
                if (phone.substring(0, 1) == "1") {
                    // The request gets four listener objects in place of lambdas, in the same
                    // positions that `requestLogin` fills with lambdas.
                    ApiClient.request(this@AcLogin, "member/getCode",
                        PhoneParamsFiller(this@AcLogin),
                        CountdownStartHandler(this@AcLogin),
                        CodeSendFailedHandler(this@AcLogin),
                        DisableGetCodeButtonAction(this@AcLogin))
                } else ToastUtil.show("请输入正确的手机号")
            } else ToastUtil.show("请输入正确的手机号")
        }

        // Checks run in a fixed order: phone empty, phone length, leading "1", code empty, code
        // length 4, and only then the agreement. For example, phone "12345678901" with code "12"
        // stops at the code-length toast.
        findViewById<MaterialButton?>(R.id.btn_login)?.setOnClickDebouncedListener {
            val phone = findViewById<AppCompatEditText?>(R.id.et_phone)?.text?.toString()
            val code = findViewById<AppCompatEditText?>(R.id.et_code)?.text?.toString()
            if (phone?.isEmpty() == true) ToastUtil.show("请输入手机号")
            else if (phone?.length == 11) {
                if (phone.substring(0, 1) == "1") {
                    if (code?.isEmpty() == true) ToastUtil.show("请输入验证码")
                    else if (code?.length == 4) {
                        // A missing `iv_check` yields null, not false, so login proceeds without
                        // the agreement prompt.
                        if (findViewById<AppCompatImageView?>(R.id.iv_check)?.isSelected == false) {
                            try {
                                findViewById<FrameLayout?>(R.id.ly_agreement)?.shake()
                                // The popup is anchored to `tv_agreement` and scheduled 300 ms
                                // later, after the shake has started.
                                ITimer({ PopUncheckAgreement(this).showPopupWindow(findViewById<AppCompatTextView>(R.id.tv_agreement)) }, 300L).start(this)
                            } catch (e: Exception) {}
                        } else requestLogin()
                    } else ToastUtil.show("请正确的验证码")
                } else ToastUtil.show("请输入正确的手机号")
            } else ToastUtil.show("请输入正确的手机号")
        }

        // Every edit to either field re-runs the full check in `onInputChanged`, which may start
        // login.
        findViewById<AppCompatEditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onInputChanged()
        })
        findViewById<AppCompatEditText>(R.id.et_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onInputChanged()
        })

        // Enabled state uses `main_blue` and disabled uses `btn_primary_disabled`;
        // `onInputChanged` toggles `isEnabled` to switch between them.
        findViewById<MaterialButton>(R.id.btn_login).backgroundTintList =
            StateColorListBuilder(ContextCompat.getColor(this, R.color.main_blue)) {
                disabled(ContextCompat.getColor(this@AcLogin, R.color.btn_primary_disabled))
            }.build()
    }

    // 输入变化 → 更新底部按钮
    private fun onInputChanged() {
        val phone = findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()
        val code = findViewById<AppCompatEditText>(R.id.et_code)?.text?.toString()
        // Enabled only when the phone is 11 characters starting with "1" and the code is exactly 4
        // characters.
        findViewById<MaterialButton>(R.id.btn_login).isEnabled = phone?.length == 11 && phone.substring(0, 1) == "1" && code?.length == 4
        // A valid phone and a 4-character code submit without a tap on the login button.
        if (phone?.length == 11 && phone.substring(0, 1) == "1" && code?.length == 4) {
            // The login button is passed in as the view used to close the keyboard.
            hideKeyboard(findViewById<MaterialButton>(R.id.btn_login))  // 收起键盘
            // Like the button path, an unchecked agreement triggers the shake and a delayed popup
            // instead of login.
            if (findViewById<AppCompatImageView?>(R.id.iv_check)?.isSelected == false) {
                try {
                    findViewById<FrameLayout?>(R.id.ly_agreement)?.shake()
                    ITimer({ PopUncheckAgreement(this).showPopupWindow(findViewById<AppCompatTextView>(R.id.tv_agreement)) }, 300L).start(this)
                } catch (e: Exception) {}
            } else requestLogin()
        } else if (phone?.length == 11 && code?.length != 4) findViewById<AppCompatEditText>(R.id.et_code).requestInputFocus()
        else if (phone?.length != 11 && code?.length == 4) findViewById<AppCompatEditText>(R.id.et_phone).requestInputFocus()
    }

    /**
     * The fields are read again when the request is built, so whatever the fields hold at that
     * moment is sent.
     */
    fun requestLogin() {
        ApiClient.request(this, "member/login",
            {
                this["mobile"] = findViewById<AppCompatEditText?>(R.id.et_phone)?.text?.toString()
                this["verify"] = findViewById<AppCompatEditText?>(R.id.et_code)?.text?.toString()
            },
            { result ->
                val phone = findViewById<AppCompatEditText?>(R.id.et_phone)?.text?.toString() ?: ""
                // The phone comes from the field, read again on success, with a fallback to "" if
                // the view is missing.
                val loginStore = DataStoreProvider.dataStoreOf(this)
                // runBlocking holds the main thread until the write completes, so the phone is
                // saved before navigation and finish. Both stores are the app's one DataStore.
                runBlocking { loginStore.edit { it[stringPreferencesKey("loginPhone")] = phone } }
                val userStore = DataStoreProvider.dataStoreOf(App.get())
                // The raw `data` is saved as a string, and the same object is then parsed into
                // `UserProfile` for memory.
                val userInfo = result.data.toString()
                runBlocking { userStore.edit { it[stringPreferencesKey("user_info")] = userInfo } }
                App.userInfo = UserProfile(result.data)
                // A null profile or token leaves `ApiClient.token` as an empty string.
                ApiClient.token = App.userInfo?.token ?: ""
                // Navigation comes before `finish()`, so the main screen is launched while this
                // activity is still alive.
                ARouter.getInstance().build("/main/main").navigation()
                finish()
            },
            { ToastUtil.show(it) },
            { showLoading("登录中...") },
            { hideLoading() }
        )
    }
}
