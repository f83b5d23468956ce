/*
 * Application setup in a fixed order: expose the instance, restore the logged-in user and token
 * from DataStore, then configure networking, routing and pull-to-refresh defaults. The companion
 * holds the current user shared by all screens.
 */
package com.meldano.xianshangkao

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import app.callback.ActivityLifecycleTracker
import app.net.api.ApiClient
import app.network.RetrofitHolder
import app.page.model.UserProfile
import app.shell.ClassicsFooterCreator
import app.shell.ClassicsHeaderCreator
import app.ui.ToastUtil
import app.ui.dataStore
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so getApp() and getContext() work for everything later in onCreate; because
        // instance is lateinit, they throw before this line runs.
        instance = this
        ToastUtil.application = this
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // 恢复登录状态: the stored login data holds the token.
        val stored = runBlocking { dataStore.data.first()[stringPreferencesKey("user_info")] }
        userInfo = if (stored.isNullOrBlank()) null else UserProfile(JSONObject(stored))
        // The token is empty when logged out.
        ApiClient.token = userInfo?.token ?: ""

        // 网络: both builders are set before the first request creates the Retrofit instance.
        ApiClient.version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        val mainHandler = Handler(Looper.getMainLooper())
        // callbackExecutor posts every Retrofit callback to the main looper, so handlers can touch
        // views.
        RetrofitHolder.retrofitBuilder.baseUrl(getString(R.string.api_host))
            .callbackExecutor { mainHandler.post(it) }

        ARouter.init(this)
        // Set once here so every SmartRefreshLayout created later uses these header and footer
        // creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ClassicsHeaderCreator.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsFooterCreator.INSTANCE)
    }

    companion object {
        private lateinit var instance: App

        /** 当前登录的用户, null when logged out. */
        @JvmField
        var userInfo: UserProfile? = null

        @JvmStatic
        fun getApp(): App = instance

        @JvmStatic
        fun get(): App = instance

        @JvmStatic
        fun getContext(): Context = instance

        /** Ordinary (student) members; teacher and school accounts are managed by the operators. */
        @JvmStatic
        fun isUserVerified(): Boolean = userInfo?.type == "1"
    }
}
