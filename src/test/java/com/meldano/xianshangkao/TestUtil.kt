/*
 * Shared base and helpers for the Robolectric tests. AppTest keeps one StubServer per test class
 * in a companion field. Around each test it resets library state kept in static fields, ends the
 * activities the test started, drains the main looper, and clears the data store and
 * ActivityStack. The helpers act as a person does: waitUntil moves the paused main looper on in 10
 * ms steps while real time passes, and draws frames. find, findText and clickText search every
 * window root, popups included, last-added window first. tap waits for the view to be seen and for
 * the double-tap guard. launch and startedActivity record controllers in started so teardown can
 * end them, and login chains these helpers.
 */
package com.meldano.xianshangkao

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.callback.ActivityStack
import app.ui.dataStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration

/** Base of the app's tests: the backend replacement per test class, a clean store and activity stack per test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        /** The server's port is the app's setting: wait while another run on this machine holds it. */
        @JvmStatic @BeforeClass
        fun startServer() {
            // Retries every 500 ms for up to 300 s, only on IllegalStateException; any other
            // failure ends the class at once, and after the deadline the last exception is thrown.
            val end = System.currentTimeMillis() + 300_000
            while (true) {
                try { server = StubServer.start(); return } catch (e: IllegalStateException) {
                    if (System.currentTimeMillis() > end) throw e
                    Thread.sleep(500)
                }
            }
        }

        @JvmStatic @AfterClass
        fun stopServer() { server.stop() }
    }

    /**
     * Robolectric makes a new Application for each test, so this is read on every use and never
     * cached.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun hostSetUp() {
        // ARouter keeps the first test's Application in a static field: point it at this test's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // PictureSelector ignores an open within 800 ms after the last one, kept in a static field: not the last test's.
        Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        // FileProvider keeps each authority's folders, the last test's temporary ones, in a static field.
        (Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun hostTearDown() {
        // Ended, their image loads and requests stop instead of drawing into the next test.
        started.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        started.clear()
        // Background work (HTTP replies, image loads, payment threads) posts back here, not into the next test.
        var quiet = 0
        val end = System.currentTimeMillis() + 3000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(40)
            if (shadowOf(Looper.getMainLooper()).isIdle) quiet++ else { quiet = 0; shadowOf(Looper.getMainLooper()).idle() }
        }
        // Clearing the store means the next test starts with the agreement unaccepted and nobody
        // logged in.
        runBlocking { app.dataStore.edit { it.clear() } }
        ActivityStack.activityStack.clear()
    }
}

/** PAUSED looper: the main looper's clock follows real time while background threads (OkHttp, ARouter) finish. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, cond: () -> Boolean) {
    // Default 10 000 ms is 10 000 000 000 ns from now.
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        // The looper clock and the sleep below each move 10 ms per pass, so posted delays and
        // background threads stay roughly in step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        drawFrame()
        if (cond()) return
        // The condition is checked before the deadline, so one that turns true on the last pass
        // still passes; fail throws and ends the loop.
        if (System.nanoTime() > end) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/**
 * One bitmap is reused for every window and frame and grows only when a window is larger; what is
 * drawn into it is thrown away.
 */
private var frame: Bitmap? = null

/** Draws every window as a device draws its frames, so what scrolls while drawn (a pager's page change) moves on. */
fun drawFrame() {
    for (root in windowRoots()) {
        // Views not laid out yet are skipped, because a bitmap cannot have a zero size.
        if (root.width == 0 || root.height == 0) continue
        val bitmap = frame?.takeIf { it.width >= root.width && it.height >= root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        root.draw(Canvas(bitmap))
    }
}

/** The activities this test started, ended as the system ends them when the test is over. */
val started = mutableListOf<ActivityController<out Activity>>()

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

/** Waits for the app to start an activity and starts it as the system would. */
fun startedActivity(what: String = "an activity to start"): Activity {
    var next: Intent? = null
    // nextStartedActivity removes the intent it returns, so each started intent is launched once,
    // in the order the app started them.
    waitUntil(what) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
    @Suppress("UNCHECKED_CAST")
    return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
}

/** Every window's root view: the activities' and the popups'. */
fun windowRoots(): List<View> {
    // The window manager's list of roots in the order they were added, so the last one is on top;
    // it is copied so windows opening later do not change a loop over it.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/** The text a person sees in a view tree, one line per text view. */
fun visibleText(view: View): String {
    // A hidden subtree contributes nothing, even if it holds text.
    if (!view.isShown) return ""
    // Blank text is dropped; views showing "A" and "" give "A\n".
    if (view is TextView) return view.text?.toString()?.takeIf { it.isNotBlank() }?.plus("\n") ?: ""
    if (view !is ViewGroup) return ""
    return (0 until view.childCount).joinToString("") { visibleText(view.getChildAt(it)) }
}

/**
 * Joins the windows bottom first, so a popup's text comes after its activity's.
 */
fun screenText(): String = windowRoots().joinToString("") { visibleText(it) }

/** Draws every window, bottom to top, into target/screenshots/<name>.png. */
fun screenshot(name: String): File {
    val roots = windowRoots()
    // The first window sets the picture's size, and coerceAtLeast(1) keeps a view that is not laid
    // out from giving a zero-sized bitmap; later windows are drawn at their screen offsets, so
    // parts outside the base are cut off.
    val base = roots.first()
    val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    for (root in roots) {
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
    }
    // The path is relative to the working folder, and mkdirs creates target/screenshots if it is
    // missing.
    val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Logs in through AcLogin as a person would (agreement ticked, code from the server's SMS) and returns AcMain. */
fun AppTest.login(phone: String): Activity {
    val login = launch(com.meldano.xianshangkao.ui.user.AcLogin::class.java)
    // The agreement box is ticked before the code is requested.
    tap(login.findViewById(R.id.iv_check))
    login.findViewById<TextView>(R.id.et_phone).text = phone
    // The earlier entry is kept so the wait below can compare it by identity.
    val earlier = AppTest.server.state.codes["$phone|2"]
    tap(login.findViewById(R.id.btn_get_code))
    // the server lives for the whole test class: wait for this request's code, not an earlier log-in's
    waitUntil("the SMS code") { AppTest.server.state.codes["$phone|2"].let { it != null && it !== earlier } }
    login.findViewById<TextView>(R.id.et_code).text = AppTest.server.state.codes["$phone|2"]!!.code
    // The intent for the main screen is launched and returned as the logged-in activity.
    return startedActivity("AcMain after log-in")
}

/** What a person can see and tap: shown, with some of it on screen (its global visible rect not empty). */
fun seen(v: View): Boolean = v.isShown && v.getGlobalVisibleRect(Rect())

/** The topmost seen view of [cls] passing [test], in any window (popups included). */
fun <T : View> find(cls: Class<T>, test: (T) -> Boolean = { true }): T {
    fun search(v: View): T? {
        if (!v.isShown) return null
        // Inside one window the search goes depth-first with the first child first, so the
        // earliest match in child order wins; a group that fails the test still has its children
        // searched.
        if (cls.isInstance(v) && seen(v) && test(cls.cast(v)!!)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) search(v.getChildAt(i))?.let { return it }
        return null
    }
    var found: T? = null
    // The last-added window is searched first; waiting fails after waitUntil's 10 s default.
    waitUntil("a $cls on screen") { found = windowRoots().asReversed().firstNotNullOfOrNull(::search); found != null }
    return found!!
}

/** A person's tap, on a view they can see: after the app's 500 ms guard against double taps. */
fun tap(view: View) {
    waitUntil("$view seen, to tap") { seen(view) }
    // The double-tap guard is timed on the looper clock, which this moves forward without a real
    // wait.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
    // Runs what the click posted at once, so callers see its effect.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The seen view whose text is [text], in any window. */
fun findText(text: String): TextView? = findTextView { it.text?.toString() == text }

/** The seen text view that [match]es, in any window, topmost first. */
fun findTextView(match: (TextView) -> Boolean): TextView? {
    fun find(v: View): TextView? {
        if (!v.isShown) return null
        if (v is TextView && seen(v) && match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return windowRoots().reversed().firstNotNullOfOrNull { find(it) }
}

/** Swipes the topmost list that can still scroll down, as a person does, until [text] is seen. */
fun scrollTo(text: String) {
    fun scrollable(v: View): View? {
        if (!seen(v)) return null
        // Children are tried last first, and a view is picked only if none of its children can
        // scroll further down.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) scrollable(v.getChildAt(i))?.let { return it }
        return v.takeIf { it.canScrollVertically(1) }
    }
    waitUntil("\"$text\" seen, scrolling") {
        // Scrolls 300 px on every 10 ms pass until the text is seen; run returns false so the wait
        // goes on. With nothing left to scroll, it times out.
        findText(text) != null || run { windowRoots().asReversed().firstNotNullOfOrNull(::scrollable)?.scrollBy(0, 300); false }
    }
}

/** Taps the text as a person would: the nearest view that reacts to a click gets it. */
fun clickText(text: String) {
    // Walks up the parents to the first view with a click listener; if none has one the result is
    // null.
    fun reacting(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else reacting(v.parent as? View)
    var target: View? = null
    // A text with the same label but no clickable ancestor is passed over in favour of one that
    // can react.
    waitUntil("\"$text\" on screen, to tap") { target = findTextView { it.text?.toString() == text && reacting(it) != null }?.let(::reacting); target != null }
    tap(target!!)
}
