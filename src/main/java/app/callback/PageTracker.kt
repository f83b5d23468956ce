/*
 * Static forwarders to Umeng MobclickAgent page start and end events, keyed by page name.
 */
package app.callback

import com.umeng.analytics.MobclickAgent

object PageTracker {

    @JvmStatic
    fun pageEnd(name: String) {
        MobclickAgent.onPageEnd(name)
    }

    @JvmStatic
    fun pageStart(name: String) {
        MobclickAgent.onPageStart(name)
    }

}
