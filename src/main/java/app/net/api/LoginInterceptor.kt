/*
 * Registers an ARouter interceptor at priority 3 that lets navigation continue only when
 * App.userInfo is set and ApiClient.token is not empty.
 */
package app.net.api

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.meldano.xianshangkao.App

/**
 * 未登陆拦截器
 */
@Interceptor(name = "未登陆拦截器", priority = 3)
class LoginInterceptor : IInterceptor {
    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        when {
            App.userInfo != null && ApiClient.token.isNotEmpty() -> {
                callback.onContinue(postcard)
            }
            else -> {
                // Opens the login page and interrupts the original navigation.
                ARouter.getInstance().build("/login/phone").greenChannel().navigation()
                // greenChannel() lets the login navigation skip the interceptors, so this check
                // does not block it, and onInterrupt(null) then stops the original route.
                callback.onInterrupt(null)
            }
        }
    }
}
