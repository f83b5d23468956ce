/*
 * Launches the splash activity against StubServer at a 360x640 dp xhdpi screen with native
 * graphics. It runs one looper step and one frame, then prints the visible text and the path of
 * the saved picture.
 */
package com.meldano.xianshangkao

import com.meldano.xianshangkao.ui.system.AcSplash
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the launcher activity on this host with the backend replacement running; prints what
 * the screen it reaches shows and writes its picture. Not a test: surefire runs it only when named.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start : AppTest() {
    @Test
    fun start() {
        launch(AcSplash::class.java)
        // A condition that is already true still idles the main looper for 10 ms and draws one
        // frame before returning.
        waitUntil { true }
        println("===== screen =====\n" + screenText() + "==================")
        println("picture: " + screenshot("start").absolutePath)
    }
}
