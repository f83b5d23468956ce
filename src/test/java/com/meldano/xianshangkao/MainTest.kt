/*
 * Exercises the main screen and settings after login: the three bottom tabs with their
 * server-driven pages, and the different mine entries a school-side account sees. It also covers
 * the unread-notice badge, the notification settings link, the version upgrade download and
 * install prompt, logout, a revoked token, and the web view's back key. Tabs are switched by
 * tapping their item roots. Most checks wait for text to appear, because the pages load from the
 * stub server.
 */
package com.meldano.xianshangkao

import android.provider.Settings
import android.view.View
import app.net.api.ApiClient
import app.ui.binding.ItemTabBottomTinyBinding
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.system.AcNotifyMsg
import com.meldano.xianshangkao.ui.system.AcNotifyMsgDe
import com.meldano.xianshangkao.ui.system.AcSetting
import com.meldano.xianshangkao.ui.system.AcWebView
import com.meldano.xianshangkao.ui.user.AcLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@Config(qualifiers = "w360dp-h1200dp")
class MainTest : AppTest() {
    /**
     * Visibility of the badge card on the last tab item.
     */
    private fun AcMain.badge() = (tabItems.last() as ItemTabBottomTinyBinding).card.visibility

    @Test
    fun theTabsShowTheServersPagesAndRowsOpenTheirUrls() {
        val main = login("13800000001") as AcMain
        // The main screen has three tab items.
        assertEquals(3, main.tabItems.size)
        waitUntil("the home page") { screenText().contains("华音艺术学院") }
        tap(main.tabItems[1].root)
        // The exam page shows 考试 but not the 考试成绩 row, which belongs to the mine page.
        waitUntil("the exam page") { findText("考试成绩") == null && screenText().contains("考试") }
        tap(main.tabItems[2].root)
        waitUntil("the mine page, its rows with their subtitles") { findText("考生信息") != null && findText("已认证") != null }
        val tabs = main.tabItems.map { it as ItemTabBottomTinyBinding }
        // The selected mine tab's title is coloured differently from the home tab's.
        assertTrue(tabs[2].title.currentTextColor != tabs[0].title.currentTextColor)
        clickText("设置")
        assertTrue(startedActivity() is AcSetting)
    }

    @Test
    fun aTeacherSeesOtherEntries() {
        val main = login("13900000002") as AcMain
        tap(main.tabItems[2].root)
        waitUntil("the mine page") { findText("试卷批改") != null }
        // The school-side mine page has 试卷批改 and lacks the student's 考生信息 row.
        assertNull(findText("考生信息"))
    }

    @Test
    fun theBadgeFollowsTheUnreadNotices() {
        val main = login("13800000001") as AcMain
        waitUntil("the badge") { main.badge() == View.VISIBLE }
        tap(main.tabItems[2].root)
        // Counts the seeded unread notices, so the row's count can be checked against that number.
        val unread = server.state.noticesFor("13800000001").count { !it.read }
        waitUntil("the row's count") { findText("${unread}条未读") != null && findText("$unread") != null }
        clickText("系统消息")
        val notices = startedActivity() as AcNotifyMsg
        // Opens every notice in turn, and each one becomes read on the server.
        server.state.noticesFor("13800000001").forEach { n ->
            waitUntil("the notice row") { findText(n.title) != null }
            clickText(n.title)
            assertTrue(startedActivity() is AcNotifyMsgDe)
        }
        waitUntil("every notice read") { server.state.noticesFor("13800000001").none { !it.read } }
        // Closing the list returns to AcMain, whose badge and row count must then disappear.
        notices.finish()
        waitUntil("the badge hidden") { main.badge() == View.GONE }
        waitUntil("the mine row's count gone") { findTextView { it.text.endsWith("条未读") } == null }
    }

    /** From the settings page: 版本更新, then 立即更新 downloads the package and asks to install it. */
    private fun upgradeUntilTheInstallPrompt() {
        clickText("版本更新")
        // The upgrade offer shows the server's version description.
        waitUntil("the upgrade offer") { screenText().contains(server.state.version.optString("description")) }
        // Install permission is granted, so the download ends at the package installer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
        clickText("立即更新")
        // The install prompt is an activity started with the APK MIME type.
        waitUntil("the install prompt") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.type == "application/vnd.android.package-archive"
        }
    }

    @Test
    fun settingsOpenNotificationSettingsCheckTheVersionAndLogOut() {
        login("13800000001")
        launch(AcSetting::class.java)
        clickText("推送通知设置")
        // Opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        upgradeUntilTheInstallPrompt()
        // The downloaded package is saved as upgrade.apk in the cache.
        assertTrue(java.io.File(RuntimeEnvironment.getApplication().cacheDir, "upgrade.apk").length() > 0)
        clickText("退出登录")
        clickText("确认")
        assertTrue(startedActivity() is AcLogin)
        assertNull(App.userInfo)
        // Logout clears the user info and empties the token.
        assertEquals("", ApiClient.token)
    }

    @Test
    fun anUpgradeSentWithNoLengthIsStillInstalled() {
        val url = server.state.version.optString("url")
        // Points the upgrade at a path the stub serves with no length, and restores the url
        // afterwards so later tests see the seeded one.
        server.state.version.put("url", "/app/chunked.apk")
        try {
            login("13800000001")
            launch(AcSetting::class.java)
            upgradeUntilTheInstallPrompt()
        } finally {
            server.state.version.put("url", url)
        }
    }

    @Test
    fun aRevokedTokenLogsOut() {
        login("13800000001")
        // Forgetting every token on the server makes the next request made with the stored token
        // fail.
        server.state.tokens.clear()
        launch(AcSetting::class.java)
        assertTrue(startedActivity() is AcLogin)
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
        assertNull(App.userInfo)
    }

    @Test
    fun theWebPageGoesBackThenCloses() {
        val page = Robolectric.buildActivity(AcWebView::class.java,
            android.content.Intent().putExtra("url", "https://a.example/1")).setup().get()
        // what the page's own links would load (Robolectric's WebView loads nothing)
        shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).apply {
            pushEntryToHistory("https://a.example/1")
            // Two history entries, so the first back key can step back to the first page.
            pushEntryToHistory("https://a.example/2")
        }
        val back = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)
        page.dispatchKeyEvent(back)
        // The first back key goes back in the web history and leaves the page open.
        assertFalse(page.isFinishing)
        page.dispatchKeyEvent(back)
        // The second back key, with no history left, closes the page.
        assertTrue(page.isFinishing)
    }
}
