/*
 * Main screen. It creates the three tab fragments once, adds them all to one container, and
 * switches tabs by showing one page and hiding the rest. The bottom bar is built in code from the
 * title and icon lists, whose indexes must match the page order. The unread count is requested on
 * every resume and whenever a notice is read. Push registration is chosen by the device ROM, after
 * the push callbacks are installed.
 */
package com.meldano.xianshangkao.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseActivity
import app.base.ui.HideBadgeAction
import app.base.ui.MemberFragment
import app.base.ui.TabPageFragment
import app.base.ui.TestListFragment
import app.base.ui.PushTokenOnUiThread
import app.base.ui.UnreadBadgeUpdater
import app.net.api.ApiClient
import app.push.RomChecker
import app.shell.SessionHelper
import app.ui.binding.ItemTabBottomTinyBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meizu.cloud.pushsdk.PushManager
import com.meldano.xianshangkao.R
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import push.PushCallbacks
import push.register.HmsRegisterTask
import push.register.VivoRegisterListener

/**
 * 首页: the bottom tabs (首页, 考试, 我的) and their pages; the last tab's badge shows unread notices.
 */
@Route(path = "/main/main")
class AcMain : BaseActivity(R.layout.ac_main) {
    /** The bottom tab items; the last one carries the unread badge. */
    val tabItems = ArrayList<ViewBinding>()
    /**
     * Order matches the tab titles: 0 is index/index, 1 is test/index, 2 is member/index.
     */
    private val pages = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        pages += TabPageFragment.of(TabPageFragment(), "index/index")
        pages += TabPageFragment.of(TestListFragment(), "test/index")
        pages += TabPageFragment.of(MemberFragment(), "member/index")
        // commitNow attaches every page before select(0) runs, so the first show/hide transaction
        // finds them all added.
        supportFragmentManager.beginTransaction().apply { pages.forEach { add(R.id.fl_content, it) } }.commitNow()

        val bar = findViewById<LinearLayout>(R.id.ly_tabs)
        val icons = listOf(R.drawable.tab_home, R.drawable.tab_exam, R.drawable.tab_mine)
        listOf("首页", "考试", "我的").forEachIndexed { index, title ->
            val tab = ItemTabBottomTinyBinding.inflate(layoutInflater, bar, false)
            tab.title.text = title
            tab.icon.setImageResource(icons[index])
            // The badge card starts hidden on every tab.
            tab.card.visibility = View.GONE
            // Zero width with weight 1 gives the three tabs equal shares of the bar.
            tab.root.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            tab.root.setOnClickListener { select(index) }
            bar.addView(tab.root)
            tabItems += tab
        }
        select(0)
        // A notice read elsewhere changes the count.
        LiveEventBus.get("readNotifyMsg", String::class.java).observe(this) { requestUnread() }

        // 推送: the token goes to the server ("init/pushToken"), a notification opens its url.
        PushCallbacks.callback = PushTokenOnUiThread(this)
        PushCallbacks.clickCallback = { _, url -> SessionHelper.openUrl(url) }
        // Runs after both callbacks are set, so a registration result reported early still reaches
        // PushCallbacks.callback.
        registerPush()
    }

    /** Registers with the push service of the phone's maker, as logout() unregisters from it. */
    private fun registerPush() {
        // Each branch compares the ROM name with the first entry of a RomChecker list; any other
        // ROM registers with no push service.
        when (RomChecker.getRom().name) {
            RomChecker.ROM_XIAOMI[0] -> MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
            // This registration runs on its own thread, not the main one.
            RomChecker.ROM_HUAWEI[0] -> Thread(HmsRegisterTask(this)).start()
            RomChecker.ROM_MEIZU[0] -> PushManager.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
            RomChecker.ROM_VIVO[0] -> PushClient.getInstance(this).run {
                initialize()
                turnOnPush(VivoRegisterListener(this@AcMain))
            }
            RomChecker.ROM_OPPO[0] -> {
                HeytapPushManager.init(this, false)
                HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", object : ICallBackResultService {
                    override fun onRegister(code: Int, registerId: String?) {
                        // Only code 0 forwards the id, tagged with code 14; other codes are
                        // dropped.
                        if (code == 0) PushCallbacks.callback?.invoke(14, registerId)
                    }

                    override fun onUnRegister(code: Int) {}
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestUnread()
    }

    /**
     * Uses commit, not commitNow, so the show/hide is applied asynchronously while isSelected
     * updates the tab visuals at once.
     */
    fun select(index: Int) {
        supportFragmentManager.beginTransaction().apply {
            pages.forEachIndexed { i, page -> if (i == index) show(page) else hide(page) }
        }.commit()
        tabItems.forEachIndexed { i, tab -> tab.root.isSelected = i == index }
    }

    private fun requestUnread() {
        // The empty lambda adds no query values to the request.
        ApiClient.request(this, "member/unread", {}, UnreadBadgeUpdater(this), HideBadgeAction(this))
    }
}
