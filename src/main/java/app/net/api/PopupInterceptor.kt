/*
 * Registers an ARouter interceptor at priority 9 that lets every navigation through unchanged,
 * since process always calls onContinue with the original postcard.
 */
package app.net.api

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "弹窗拦截器", priority = 9)
class PopupInterceptor : IInterceptor {
    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        callback.onContinue(postcard)
    }
}
