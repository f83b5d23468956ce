/*
 * Checks logging in with a phone number and SMS code against the stub server. It covers the phone
 * checks and countdown on the code request, the agreement tick, a wrong code, the saved session,
 * and the two agreement links. It also checks that opening a page while logged out is interrupted
 * and leads to the login screen. Text is set straight into views by id, and buttons are tapped
 * through the base class.
 */
package com.meldano.xianshangkao

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import app.net.api.ApiClient
import app.ui.dataStore
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.system.AcWebView
import com.meldano.xianshangkao.ui.user.AcLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicBoolean

class LoginTest : AppTest() {
    /**
     * Setting a TextView's text fires its text watchers, just as typing would.
     */
    private fun AcLogin.type(id: Int, text: String) { findViewById<TextView>(id).text = text }
    private fun AcLogin.click(id: Int) = tap(findViewById(id))

    @Test
    fun theRightCodeLogsIn() {
        val main = login("13800000001")
        assertTrue(main is AcMain)
        assertEquals("1", App.userInfo?.id)
        // The server maps the token the app now holds to member "1".
        assertEquals("1", server.state.tokens[ApiClient.token])
        val stored = runBlocking { app.dataStore.data.first() }
        // The saved user info includes the token, and the phone is stored for the next login.
        assertTrue(stored[stringPreferencesKey("user_info")]!!.contains(ApiClient.token))
        assertEquals("13800000001", stored[stringPreferencesKey("loginPhone")])
    }

    @Test
    fun aPageOpenedLoggedOutGoesToLogInAndTheOpeningEnds() {
        val interrupted = AtomicBoolean()
        // While logged out, routing to this page is interrupted instead of arriving, and the login
        // screen opens in its place.
        ARouter.getInstance().build("/test/preview-subject").navigation(app, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {}
            override fun onInterrupt(postcard: Postcard?) = interrupted.set(true)
        })
        waitUntil("the opening ends") { interrupted.get() }
        assertTrue(startedActivity() is AcLogin)
    }

    @Test
    fun getCodeChecksThePhoneThenCountsDown() {
        val login = launch(AcLogin::class.java)
        login.click(R.id.btn_get_code)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // A number that does not start with 1 is refused.
        login.type(R.id.et_phone, "23800000001")
        login.click(R.id.btn_get_code)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // A ten-digit number is refused too.
        login.type(R.id.et_phone, "1380000000")
        login.click(R.id.btn_get_code)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // Refused numbers never reach the server.
        assertEquals(null, server.state.lastCode("1380000000"))

        login.type(R.id.et_phone, "13800000001")
        login.click(R.id.btn_get_code)
        // Once the code is sent, the button's text turns into a countdown in parentheses.
        waitUntil("the countdown") { login.findViewById<TextView>(R.id.btn_get_code).text.startsWith("(") }
        assertNotNull(server.state.lastCode("13800000001"))
    }

    @Test
    fun withoutTheAgreementTheRowShakesAndTheReminderShows() {
        val login = launch(AcLogin::class.java)
        login.type(R.id.et_phone, "13800000001")
        // With iv_check never ticked, a full phone and code only bring up the reminder, and no
        // screen is started.
        login.type(R.id.et_code, "1234")
        waitUntil("the reminder") { screenText().contains("请先阅读并勾选") }
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val login = launch(AcLogin::class.java)
        login.click(R.id.iv_check)
        login.type(R.id.et_phone, "13800000001")
        login.click(R.id.btn_get_code)
        waitUntil { server.state.lastCode("13800000001") != null }
        // Picks whichever of two codes differs from the one the server sent, so the typed code is
        // always wrong.
        val wrong = if (server.state.lastCode("13800000001") == "0000") "1111" else "0000"
        login.type(R.id.et_code, wrong)
        waitUntil("the error") { ShadowToast.getTextOfLatestToast()?.contains("验证码") == true }
        assertEquals(null, App.userInfo)
    }

    @Test
    fun theTwoLinksOpenTheirPages() {
        val login = launch(AcLogin::class.java)
        val text = login.findViewById<TextView>(R.id.tv_agreement)
        // Each ClickableSpan in the agreement text opens AcWebView, and the titles come back in
        // text order.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        val titles = spans.map { span ->
            span.onClick(text)
            (startedActivity() as AcWebView).intent.getStringExtra("title")
        }
        assertEquals(listOf("用户协议", "隐私政策"), titles)
    }
}
