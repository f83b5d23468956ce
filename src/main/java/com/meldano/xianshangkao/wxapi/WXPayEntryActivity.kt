/*
 * Receives WeChat SDK callbacks and reports them to the listener held in AuthHolder. Both onCreate
 * and onNewIntent hand the intent to the lazily built IWXAPI, which calls onResp. A response of
 * type 5 triggers one listener call chosen by error code, then onResult(false) and finish().
 */
package com.meldano.xianshangkao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.callback.AuthHolder

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Created on first access, once the activity exists, with AuthHolder.token passed as the app
     * id.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            this, AuthHolder.token
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == 5) {
            when (baseResp.errCode) {
                0 -> {
                    AuthHolder.listener?.onFinish()
                }

                -2 -> {
                    AuthHolder.listener?.onStart()
                }

                else -> {
                    // Falls back to a fixed message when errStr is null and always appends the
                    // numeric errCode.
                    AuthHolder.listener?.onFailure((baseResp.errStr ?: "微信支付失败") + " ${baseResp.errCode}")
                }
            }
            AuthHolder.listener?.onResult(false)
            finish()
        }
    }
}
