/*
 * Tests that the push channel picked from the reported manufacturer registers, and that its token
 * reaches the server under that channel's code: Meizu "13", vivo "15", HUAWEI "11" and Xiaomi
 * "12". maker sets Build.MANUFACTURER through Robolectric before login, because registration
 * happens as the user logs in.
 */
package com.meldano.xianshangkao

import app.shell.SessionHelper
import com.meizu.cloud.pushsdk.PushManager
import com.meldano.comm.push.receiver.MeizuReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.xiaomi.mipush.sdk.MiPushClient
import com.meldano.xianshangkao.ui.system.AcSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBuild

class PushTest : AppTest() {
    private fun maker(name: String) = ShadowBuild.setManufacturer(name)

    @Test
    fun theMakersPushRegistersAndItsTokenReachesTheServer() {
        maker("Meizu")
        login("13800000001")
        assertTrue(PushManager.registered)
        waitUntil("the token on the server") { server.state.pushTokens.values.any { it.channel == "13" } }
    }

    @Test
    fun vivoRegistersThroughItsListener() {
        maker("vivo")
        login("13800000001")
        waitUntil("the token on the server") { server.state.pushTokens.values.any { it.channel == "15" } }
    }

    @Test
    fun aNotificationClickOpensItsUrl() {
        maker("Meizu")
        login("13800000001")
        // The click carries an app URL in its custom content, and handling it must start the
        // activity that URL names, here settings.
        MeizuReceiver().onNotificationClicked(app, MzPushMessage().apply { selfDefineContentString = "xianshangkao://main/setting" })
        assertTrue(startedActivity() is AcSetting)
    }

    @Test
    fun huaweiRegistersWithTheConfigsAppId() {
        maker("HUAWEI")
        login("13800000001")
        waitUntil("the token on the server") { server.state.pushTokens.values.any { it.channel == "11" } }
    }

    @Test
    fun xiaomisReceiverHandsOnItsTokenAndLogOutUnregisters() {
        maker("Xiaomi")
        login("13800000001")
        assertTrue(MiPushClient.registered)
        // The token stored on the server must be this exact regId, so the receiver's token is the
        // one that was sent.
        val regId = MiPushClient.regId
        waitUntil("the token on the server") { server.state.pushTokens.values.any { it.channel == "12" && it.token == regId } }
        SessionHelper.logout()
        assertFalse(MiPushClient.registered)
    }
}
