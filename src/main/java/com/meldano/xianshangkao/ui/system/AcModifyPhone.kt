/*
 * Turns the login-style layout into a screen for changing the account's phone number. It hides the
 * background, the agreement text and its check mark, then retitles the screen and relabels the
 * submit button. The get-code button checks the typed number locally before asking
 * "member/getCode" to send a code. The confirm button sends the phone and code to
 * "member/changeMobile" and closes the screen on success. Both text fields re-run
 * refreshSubmitState on every edit, and the button's tint list greys it out whenever that method
 * disables it.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.ui.DebouncedClickListener
import app.ui.ToastUtil
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.network.StateColorListBuilder
import app.ext.setupToolbar
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class AcModifyPhone : BaseActivity(R.layout.ac_modify_phone) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.keyboardEnable(true).init()
        hideKeyboardOnTouch = true
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this, ""
        )
        // The toolbar title is left empty because tv_title in the layout body carries the visible
        // heading instead.
        findViewById<Toolbar>(R.id.toolbar).setVisibility(View.VISIBLE)
        findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.v_bg)
            .setVisibility(View.GONE)
        findViewById<View>(R.id.v_sv).setVisibility(View.GONE)

        findViewById<AppCompatTextView>(R.id.tv_title).setText("更换登录手机号")
        findViewById<AppCompatImageView>(R.id.iv_check).setVisibility(View.GONE)
        findViewById<AppCompatTextView>(R.id.tv_agreement).setVisibility(View.GONE)
        findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_login)
            .setText("确认")

        // --- Listeners ---
        val btnGetCode = findViewById<MaterialButton>(R.id.btn_get_code)
        if (btnGetCode != null) {
            btnGetCode.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: MaterialButton ->
                val phone =
                    findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()
                // The checks run in order: empty, then length, then first digit. "138" stops at
                // the length check, "23800138000" passes the length check but fails the
                // first-digit check, and "13800138000" reaches the request. Because the length is
                // checked first, substring(0, 1) never runs on an empty string.
                if (phone.isNullOrEmpty()) {
                    ToastUtil.show("请输入手机号")
                } else {

                    if (phone.length != 11) {
                        ToastUtil.show("请输入正确的手机号")
                    } else {
                        if (phone.substring(0, 1) != "1") {
                            ToastUtil.show("请输入正确的手机号")
                        } else {
                            // The request body reads et_phone again instead of reusing the
                            // validated phone, so both read the same field at click time.
                            ApiClient.request(
                                this, "member/getCode", {
                                    put("mobile", findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString())
                                    put("client", 1)
                                    put("type", 1)
                                }, { result ->
                                    ToastUtil.show(result.msg)
                                }, { msg ->
                                    ToastUtil.show(msg)
                                }) {
                                findViewById<MaterialButton>(R.id.btn_get_code)?.isEnabled = true
                            }
                        }

                    }
                }
            }, btnGetCode))
        }

        // No phone or code checks happen here. The only gate is the enabled state that
        // refreshSubmitState keeps on btn_login, so a disabled button never reaches this request.
        val btnLogin = findViewById<MaterialButton>(R.id.btn_login)
        if (btnLogin != null) {
            btnLogin.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: MaterialButton ->

                ApiClient.request(this, "member/changeMobile", {
                    put(
                        "mobile",
                        findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()
                    )
                    put("client", 1)
                    put(
                        "code",
                        findViewById<AppCompatEditText>(R.id.et_code)?.text?.toString()
                    )

                }, { result ->
                    setResult(123)
                    finish()
                }, {
                    ToastUtil.show(it)
                }, {
                    // Disables btn_login while the request runs. The callback below re-enables it.
                    findViewById<MaterialButton>(R.id.btn_login)?.isEnabled = false
                }, {
                    findViewById<MaterialButton>(R.id.btn_login)?.isEnabled = true
                })
            }, btnLogin))
        }
        // Only afterTextChanged does any work, and it runs after each edit has already been
        // applied to the field.
        findViewById<AppCompatEditText>(R.id.et_phone).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState(this@AcModifyPhone)
            }

        })
        findViewById<AppCompatEditText>(R.id.et_code).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState(this@AcModifyPhone)
            }

        })
        // The enabled state uses button_primary and the disabled state uses button_light_gray, so
        // the isEnabled value set by refreshSubmitState shows directly in the button's colour.
        findViewById<MaterialButton>(R.id.btn_login).setBackgroundTintList(
            StateColorListBuilder(ContextCompat.getColor(this, R.color.button_primary)) {
                disabled(
                    ContextCompat.getColor(
                        this@AcModifyPhone,
                        R.color.button_light_gray
                    )
                )
            }.toColorStateList())
    }

    companion object {
        /**
         * This method lives in the companion object, so it receives the activity explicitly and
         * looks up both fields each time. The button is enabled only when the phone is exactly 11
         * characters starting with "1" and the code is exactly 4 characters. For example,
         * "13912345678" with "1234" enables it, while "13912345678" with "123" disables it. The
         * length test runs before substring, so an empty phone never reaches substring(0, 1).
         */
        private fun refreshSubmitState(activity: AcModifyPhone) {
            var phone = activity.findViewById<AppCompatEditText>(R.id.et_phone)?.text?.toString()

            val code = activity.findViewById<AppCompatEditText>(R.id.et_code)?.text?.toString()
            activity.findViewById<MaterialButton>(R.id.btn_login).isEnabled =
                phone != null && phone?.length == 11 && phone?.substring(
                    0,
                    1
                ) == "1" && code != null && code?.length == 4
        }

    }

}
