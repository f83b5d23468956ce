/*
 * Tests the splash flow against StubServer: the agreement dialog, accepting or declining it, its
 * two links, and whether start-up leads to login or the main screen, also when the server is down.
 * agreement waits until a text view with that exact text is seen. agreementText first waits for
 * the accept button, then finds the agreement body by its opening words.
 */
package com.meldano.xianshangkao

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ui.dataStore
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.system.AcSplash
import com.meldano.xianshangkao.ui.system.AcWebView
import com.meldano.xianshangkao.ui.user.AcLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

class StartupTest : AppTest() {
    private fun agreement(text: String): TextView {
        waitUntil("the agreement") { findText(text) != null }
        return findText(text)!!
    }

    private fun agreementText(): TextView {
        agreement("同意并使用")
        return findTextView { it.text.startsWith("欢迎使用线上考") }!!
    }

    @Test
    fun firstLaunchAgreeingIsRememberedAndOpensLogin() {
        launch(AcSplash::class.java)
        tap(agreement("同意并使用"))
        assertTrue(startedActivity() is AcLogin)
        // init/index's reply was stored for later screens
        assertTrue(runBlocking { app.dataStore.data.first()[stringPreferencesKey("init_")] }!!.contains("audioFolder"))

        // The store is cleared only after the test, so this second launch sees the agreement as
        // already accepted.
        launch(AcSplash::class.java)
        assertFalse(screenText().contains("欢迎使用线上考"))
        assertTrue(startedActivity() is AcLogin)
    }

    @Test
    fun decliningTheAgreementLeaves() {
        val splash = launch(AcSplash::class.java)
        tap(agreement("不同意"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheWebPage() {
        launch(AcSplash::class.java)
        val text = agreementText()
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // The body holds exactly two links, and the second one opens the privacy policy.
        assertEquals(2, spans.size)
        spans[1].onClick(text)
        val page = startedActivity() as AcWebView
        assertEquals("隐私政策", page.intent.getStringExtra("title"))
        assertTrue(screenText().contains("隐私政策"))
    }

    @Test
    fun aStoredUserStartsOnTheMainScreen() {
        // login starts AcLogin directly and not through the splash, so the agreement is still
        // unaccepted and the splash asks again.
        login("13800000001")
        launch(AcSplash::class.java)
        tap(agreement("同意并使用"))
        assertTrue(startedActivity() is AcMain)
    }

    @Test
    fun aServerErrorIsShownAndStartUpGoesOn() {
        // With the class server stopped, requests fail; finally starts a new one so the class's
        // later tests have a server even if an assertion fails.
        server.stop()
        try {
            launch(AcSplash::class.java)
            tap(agreement("同意并使用"))
            assertTrue(startedActivity() is AcLogin)
            // The failure shows up as a toast, yet start-up still goes on to login.
            assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        } finally {
            server = StubServer.start()
        }
    }
}
