/*
 * Decides where the app starts. A stored boolean records agreement to the terms; without it a
 * popup asks, and refusing closes the activity. Once agreed, runtime permissions are requested
 * through a SplashPermissionCallback that holds this activity. requestInit and navigateToHome are
 * public, so code holding the activity can carry the chain on, ending on the main page for a
 * logged-in user and on the log-in page otherwise.
 */
package com.meldano.xianshangkao.ui.system

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.base.ui.BaseActivity
import app.net.api.ApiClient
import app.ui.listener.callback.SplashErrorAction
import app.ui.listener.callback.SplashInitAction
import app.ui.listener.callback.SplashPermissionCallback
import app.ui.appDataStore
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.PopSplashAgreement
import com.meldano.xianshangkao.ui.user.AcLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * 启动页: the agreement on first launch, then the permissions, "init/index", and the home or log-in page.
 */
class AcSplash : BaseActivity(R.layout.ac_splash) {
    private val agreedKey = booleanPreferencesKey("agreement")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking reads the first DataStore snapshot on the main thread before anything is
        // shown. A missing key gives null, and only a stored true counts as agreed.
        val agreed = runBlocking { appDataStore().data.first()[agreedKey] } == true
        if (agreed) {
            requestPermissions()
        } else {
            PopSplashAgreement(this) { agree ->
                if (agree) {
                    // The flag is written before the permissions are asked, so later launches skip
                    // the popup whatever happens to this one.
                    runBlocking { appDataStore().edit { it[agreedKey] = true } }
                    requestPermissions()
                } else finish()
            }.showPopupWindow()
        }
    }

    private fun requestPermissions() {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request(SplashPermissionCallback(this))
    }

    fun requestInit() {
        // Success goes to SplashInitAction and failure to SplashErrorAction, both of which hold
        // this activity.
        ApiClient.request(this, "init/index", {}, SplashInitAction(this), SplashErrorAction(this))
    }

    fun navigateToHome() {
        // Needs both a cached user and a non-empty token; either one alone sends the user to the
        // log-in page.
        if (App.userInfo != null && ApiClient.token.isNotEmpty()) {
            ARouter.getInstance().build("/main/main").navigation(this)
        } else {
            startActivity(Intent(this, AcLogin::class.java))
        }
        // Finishing in both branches keeps the splash out of the back stack.
        finish()
    }
}
