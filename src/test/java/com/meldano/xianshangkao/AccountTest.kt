/*
 * Robolectric UI tests for the account screens, driven the way a user would. Each test logs in,
 * walks from the mine tab or the settings to a screen, types into form rows found by their labels,
 * and then checks both the toasts and the fake server's stored state. The helpers here find views
 * by type and label, feed picked photos back through the picture library's static listener, and
 * move the main looper's clock forward for pickers and timeouts. A @Before step clears static
 * state that would otherwise carry over between tests.
 */
package com.meldano.xianshangkao

import app.base.ui.MemberFragment
import app.callback.ActivityStack
import app.page.model.UserInfoPage
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.net.api.ApiClient
import com.meldano.xianshangkao.adp.AdpUserInfo
import androidx.core.view.MenuItemCompat
import androidx.appcompat.widget.Toolbar
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.contrarywind.view.WheelView
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.meldano.xianshangkao.ui.system.AcAbout
import com.meldano.xianshangkao.ui.system.AcFeedback
import com.meldano.xianshangkao.ui.system.AcLogoff
import com.meldano.xianshangkao.ui.system.AcModifyPhone
import com.meldano.xianshangkao.ui.system.AcSafe
import com.meldano.xianshangkao.ui.user.AcAuthExplain
import com.meldano.xianshangkao.ui.user.AcFaceAuth
import com.meldano.xianshangkao.ui.user.AcFaceCollect
import com.meldano.xianshangkao.ui.user.AcImgPreview
import com.meldano.xianshangkao.ui.user.AcLogin
import com.meldano.xianshangkao.ui.user.AcMySchool
import com.meldano.xianshangkao.ui.user.AcMySchoolDe
import com.meldano.xianshangkao.ui.user.AcStudentDe
import com.meldano.xianshangkao.ui.user.AcUserInfo
import app.shell.SessionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64

/** A tall screen, so that each form shows whole without scrolling. */
@Config(qualifiers = "w360dp-h1000dp", shadows = [ShadowPostingWebView::class])
class AccountTest : AppTest() {
    // ---- what a person sees and types ----

    private fun <T : View> inside(root: View, cls: Class<T>): T? {
        // Depth-first search for the first shown view of cls, starting with root itself. A root
        // that is not shown ends the search for its whole subtree, so views inside a hidden
        // container are never matched.
        if (!root.isShown) return null
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) inside(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** Types into the input of the form row labelled [title]. */
    private fun type(title: String, text: String) {
        scrollTo(title)
        var row: View = find(TextView::class.java) { it.text.toString() == title }
        var input: EditText? = null
        // Climbs from the label one parent at a time until some ancestor holds a shown EditText,
        // so the input nearest to the label wins. If no such ancestor exists, the climb fails at
        // the top of the tree.
        while (input == null) {
            row = row.parent as View
            input = inside(row, EditText::class.java)
        }
        input.setText(text)
    }

    @Before
    fun freshStatics() {
        // earlier tests' screens stay alive and would still get the bus's events (the picker opens once per 800 ms)
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
        // Resets the static double-click time to 0, so the first open of the picture library in
        // each test is not ignored.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /**
     * Only the most recent toast is returned, so each check must come right after the action that
     * shows it.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Reads the member straight from the fake server's state, so assertions see what was saved
     * rather than what the screen shows.
     */
    private fun member(phone: String) = server.state.memberByPhone(phone)

    /** Logs in and opens the mine tab's row [row]. */
    private fun fromMineTab(phone: String, row: String): Activity {
        login(phone)
        clickText("我的")
        waitUntil("the mine tab") { screenText().contains(row) }
        clickText(row)
        // Returns the activity the row opened, so callers can cast it to the page they expect.
        return startedActivity(row)
    }

    private fun fromSettings(phone: String, row: String): Activity {
        fromMineTab(phone, "设置")
        waitUntil("the settings") { screenText().contains(row) }
        clickText(row)
        return startedActivity(row)
    }

    /** Hands [bytes] to the open gallery as the picked photo, as PictureSelector returns it to its caller. */
    private fun pickPhoto(bytes: ByteArray = ByteArray(256) { it.toByte() }): String {
        // Waits until an activity from the picture library's package has started, then answers it
        // by calling that library's static result listener directly.
        waitUntil("the gallery") { shadowOf(app).nextStartedActivity?.component?.className?.startsWith("com.luck.picture") == true }
        // uptimeMillis in the name keeps two photos picked in one test from sharing a file.
        val file = File(app.cacheDir, "photo${SystemClock.uptimeMillis()}.jpg").apply { writeBytes(bytes) }
        // All three paths point at the same file, so whichever one the app reads gives these
        // bytes.
        val media = LocalMedia().apply { path = file.path; realPath = file.path; compressPath = file.path }
        PictureSelectionConfig.listener.onResult(mutableListOf(media))
        return file.path
    }

    /**
     * Grants the camera and storage permissions up front, so the app's permission checks pass
     * without a dialog.
     */
    private fun grantPhotos() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private fun later(ms: Long) {
        // Moves the main looper's clock forward by ms and runs whatever falls due in that time; a
        // waitUntil that is true at once then follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        waitUntil { true }
    }

    private fun spinWheel() {
        val wheel = find(WheelView::class.java)
        val t = SystemClock.uptimeMillis()
        // A press and a release at the same point near the bottom edge, 50 ms apart; later(1000)
        // then gives the wheel a second of looper time before the next step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, wheel.height - 1f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, wheel.height - 1f, 0))
        later(1000)
    }

    // ---- a. profile ----

    @Test
    fun profileIsCheckedAndSaved() {
        val page = fromMineTab("13800000001", "考生信息") as AcUserInfo
        waitUntil("the profile") { screenText().contains("张小明") }
        // An out-of-range height is refused with a toast, then a valid one is typed; 0 for weight
        // is refused in the same way.
        type("身高", "300")
        clickText("保存")
        assertEquals("请输入正确的身高", toast())
        type("身高", "180")
        type("体重", "0")
        clickText("保存")
        assertEquals("请输入正确的体重", toast())
        type("体重", "60")
        // the pickers: a tap low on a wheel turns it on
        clickText("男")
        spinWheel()
        clickText("确定")
        clickText("北京市 东城区")
        spinWheel()
        clickText("确定")
        // After the gender wheel turns, the row shows 女 instead of the 男 it started with.
        assertTrue(screenText().contains("女"))
        clickText("保存")
        waitUntil("the save") { page.isFinishing }
        val m = member("13800000001")
        // All three values are stored as strings; gender "2" follows from the 女 picked above.
        assertEquals(listOf("180", "60", "2"), listOf(m.height, m.width, m.gender))
        // The city value is a province code, a comma and a four-digit code; the regex allows any
        // of three province codes.
        assertTrue(m.city.matches(Regex("(13|32|37),\\d{4}")))
    }

    @Test
    fun aRegionWithNoCitiesIsPickedAlone() {
        val page = fromMineTab("13800000003", "考生信息") as AcUserInfo
        waitUntil("the profile") { screenText().contains("王小红") }
        clickText("山东省 济南市")
        spinWheel() // to the last region, which has no cities
        clickText("确定")
        assertTrue(screenText().contains("香港特别行政区"))
        clickText("保存")
        waitUntil("the save") { page.isFinishing }
        // A region without cities is stored as its own code alone, with no comma.
        assertEquals("81", member("13800000003").city)
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val page = fromMineTab("13800000001", "考生信息") as AcUserInfo
        waitUntil("the profile") { screenText().contains("张小明") }
        type("就读学校", "第一中学")
        // A back key press, so the activity's own back handling is what asks the question.
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        waitUntil("the question") { screenText().contains("信息有更新, 是否保存?") }
        // The page is still open while the question is showing.
        assertFalse(page.isFinishing)
        clickText("放弃")
        assertTrue(page.isFinishing)
        // Discarding closes the page at once, and the school stays empty on the server.
        assertEquals("", member("13800000001").school)
    }

    /**
     * Takes the avatar value from the first Profile entity's user_avatar item in the form adapter.
     * It throws if the form has not loaded that item yet, which is why one caller wraps it in
     * runCatching.
     */
    private fun avatarOn(page: AcUserInfo) = page.adapter.items.filterIsInstance<AdpUserInfo.Entity.Profile>()
        .first().items!!.first { it.style == "user_avatar" }.value

    @Test
    fun aPickedPhotoIsUploadedShownAndPreviewed() {
        grantPhotos()
        val page = fromMineTab("13800000021", "考生信息") as AcUserInfo
        waitUntil("the profile") { screenText().contains("正面照片") }
        tap(find(ImageView::class.java) { it.id == R.id.imageLeft })
        val photo = pickPhoto(ByteArray(300) { 7 })
        waitUntil("the photo on the form") { avatarOn(page) == photo }
        // The mine tab is the MemberFragment inside the last AcMain on the activity stack; its
        // SurLy list must pick up the new avatar too.
        val mine = ActivityStack.activityStack.filterIsInstance<AcMain>().last().supportFragmentManager.fragments
            .filterIsInstance<MemberFragment>().single().requireView().findViewById<SurLy>(R.id.surly)
        waitUntil("the photo on the mine tab") { mine.adapter.data.any { (it.bean as? UserInfoPage.UserHeadInfo)?.avatar == photo } }
        // The stored file holds all 300 picked bytes, so the upload carried the photo unchanged.
        assertEquals(300, server.state.files[member("13800000021").avatar]!!.size)

        // now the form's photo opens in the preview, whose menu picks another one
        val again = fromMineTab("13800000021", "考生信息") as AcUserInfo
        // Waits for the reopened form to show the stored file's path, not the local one picked
        // before.
        waitUntil("the stored photo") { runCatching { avatarOn(again) }.getOrNull()?.endsWith(member("13800000021").avatar) == true }
        // Matches the ImageView only inside the new page's window, because the earlier profile
        // page is still alive with the same view id.
        tap(find(ImageView::class.java) { it.id == R.id.imageLeft && it.rootView === again.window.decorView })
        val preview = startedActivity() as AcImgPreview
        assertEquals("正面照片", preview.intent.getStringExtra("title"))
        val bar = preview.findViewById<Toolbar>(R.id.toolbar)
        // the title reads on the dark bar
        assertNotEquals((bar.background as ColorDrawable).color, find(TextView::class.java) { it.parent === bar && it.text.toString() == "正面照片" }.currentTextColor)
        // The preview is opened with the stored photo's path.
        assertTrue(preview.intent.getStringExtra("path")!!.endsWith(member("13800000021").avatar))
        val album = MenuItemCompat.getActionProvider(preview.findViewById<Toolbar>(R.id.toolbar).menu.findItem(1))!!
        Thread.sleep(800) // PictureSelector ignores an open within 800 ms of real time after the last one
        tap(album.onCreateActionView())
        pickPhoto(ByteArray(200) { 9 })
        // The second pick replaces the stored file, which the check sees through its new size of
        // 200.
        waitUntil("the second upload") { server.state.files[member("13800000021").avatar]!!.size == 200 }
    }

    // ---- b. identity and face check ----

    /** The face SDK refuses its licence unless the test sets it [licensed]. */
    private fun identityForm(phone: String, licensed: Boolean = true): AcFaceAuth {
        FaceSDKManager.setLicensed(licensed)
        grantPhotos()
        // Passing through the explanation page, whose agree button opens the identity form.
        fromMineTab(phone, "身份认证") as AcAuthExplain
        clickText("同意并开始认证")
        val auth = startedActivity() as AcFaceAuth
        waitUntil("the form") { screenText().contains("身份证号") }
        return auth
    }

    private fun fillIdentity(auth: AcFaceAuth, phone: String) {
        tap(find(ImageView::class.java) { it.id == R.id.imageLeft })
        pickPhoto()
        // The picked photo is uploaded and stored as the member's avatar before the text fields
        // are filled.
        waitUntil("the photo") { member(phone).avatar.isNotEmpty() }
        // A one-character name and an ID one digit short are typed first, so each validation is
        // seen failing in turn before valid values follow.
        type("姓名", "赵")
        type("身份证号", "11010120050101001")
        type("身高", "170")
        type("体重", "55")
        tap(auth.binding.button)
        assertEquals("请输入正确的姓名", toast())
        type("姓名", "赵一")
        tap(auth.binding.button)
        assertEquals("请输入正确的身份证号", toast())
        // An 18-character ID passes; the server then stores it, and the step view moves to 2.
        type("身份证号", "110101200501010027")
        tap(auth.binding.button)
        waitUntil("step 2") { auth.binding.stepView.mStep == 2 }
        assertEquals("110101200501010027", member(phone).idCard)
    }

    @Test
    fun identityIsVerifiedThroughTheFaceCheck() {
        val auth = identityForm("13800000022")
        val name = find(EditText::class.java) { it.hint == "请输入真实姓名" }
        // The name field takes plain text rather than a number or phone input class.
        assertEquals(InputType.TYPE_CLASS_TEXT, name.inputType and InputType.TYPE_MASK_CLASS)
        fillIdentity(auth, "13800000022")
        // The liveness activity used by the tests returns this status, and a 120-byte image as
        // Base64, when the collect page starts it.
        FaceLivenessActivity.nextStatus = FaceStatusNewEnum.OK
        FaceLivenessActivity.nextImageBase64 = Base64.getEncoder().encodeToString(ByteArray(120) { 3 })
        tap(auth.binding.button)
        val collect = startedActivity() as AcFaceCollect
        // The name typed on the form is passed on to the collect page.
        assertEquals("赵一", collect.intent.getStringExtra("name"))
        later(1000)
        waitUntil("the result") { screenText().contains("验证成功") }
        assertTrue(member("13800000022").verified)
        clickText("返回")
        assertTrue(collect.isFinishing)
        // Closing the result also closes the form behind it.
        waitUntil("the form closes") { auth.isFinishing }
    }

    @Test
    fun aRefusedFaceGoesBackToTheFormAndATimeoutAsks() {
        val auth = identityForm("13800000023")
        fillIdentity(auth, "13800000023")
        // The fake server now reports that the face does not match.
        server.state.faceMatches = false
        FaceLivenessActivity.nextStatus = FaceStatusNewEnum.OK
        FaceLivenessActivity.nextImageBase64 = Base64.getEncoder().encodeToString(ByteArray(120) { 3 })
        tap(auth.binding.button)
        startedActivity() as AcFaceCollect
        later(1000)
        waitUntil("the refusal") { screenText().contains("验证不通过") }
        assertFalse(member("13800000023").verified)
        clickText("再来一次")
        // Trying again returns the form to its first step.
        waitUntil("step 1") { auth.binding.stepView.mStep == 1 }

        // The next liveness run reports a timeout; later(15_000) gives the collect page 15 seconds
        // of looper time before the timeout text is looked for.
        FaceLivenessActivity.nextStatus = FaceStatusNewEnum.DetectRemindCodeTimeout
        tap(auth.binding.button)
        waitUntil("step 2") { auth.binding.stepView.mStep == 2 }
        tap(auth.binding.button)
        val collect = startedActivity() as AcFaceCollect
        later(15_000)
        waitUntil("the timeout") { screenText().contains("认证超时") }
        clickText("退出")
        assertTrue(collect.isFinishing)
    }

    @Test
    fun anUnlicensedFaceSdkStopsBeforeTheCheck() {
        val auth = identityForm("13800000026", licensed = false)
        fillIdentity(auth, "13800000026")
        tap(auth.binding.button)
        // The licence failure appears only as a toast.
        waitUntil("the refusal") { toast() == "人脸识别授权校验失败 (-1)" }
        // No activity is started, so the liveness check never opens.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFalse(member("13800000026").verified)
    }

    // ---- c. my schools ----

    @Test
    fun mySchoolsListTheirDetail() {
        fromMineTab("13800000001", "我的院校") as AcMySchool
        waitUntil("the list") { screenText().contains("已报名") }
        // The school comes from the fake server, so the test clicks the name the server holds for
        // it.
        val school = server.state.schools["1"]!!
        clickText(school.name)
        startedActivity() as AcMySchoolDe
        // the school, then the member's enrolment there with its payment
        waitUntil("the detail") { screenText().contains("支付状态") }
        assertTrue(screenText().contains("已支付"))
        // The enrolment phone number appears on the line after its label.
        assertTrue(screenText().contains("招生电话\n${school.phone}"))
    }

    // ---- d. security ----

    @Test
    fun thePhoneIsChangedAndLogsIn() {
        fromSettings("13800000025", "账号与安全") as AcSafe
        clickText("更换手机号")
        val page = startedActivity() as AcModifyPhone
        clickText("获取验证码")
        // An empty number, and then one with the wrong first digit, are each refused with a toast
        // before any code is asked for.
        assertEquals("请输入手机号", toast())
        (page.findViewById(R.id.et_phone) as TextView).text = "23800000003"
        clickText("获取验证码")
        assertEquals("请输入正确的手机号", toast())
        (page.findViewById(R.id.et_phone) as TextView).text = "13800000003"
        clickText("获取验证码")
        (page.findViewById(R.id.et_code) as TextView).text = "1234"
        clickText("确认")
        // The number already belongs to another member, so the server refuses the change.
        waitUntil("the refusal") { toast() == "该手机号已被其他账号使用" }
        // The confirm button must be enabled again after the refusal, so the user can retry.
        waitUntil("确认 enabled again") { (page.findViewById(R.id.btn_login) as View).isEnabled }

        (page.findViewById(R.id.et_phone) as TextView).text = "13800000031"
        clickText("获取验证码")
        // Waits for the code the fake server issued for the new number, then types that code.
        waitUntil("the code") { server.state.codeFor("13800000031", "1") != null }
        (page.findViewById(R.id.et_code) as TextView).text = server.state.codeFor("13800000031", "1")
        clickText("确认")
        waitUntil("the change") { page.isFinishing }
        val id = member("13800000031").id
        // The old number no longer finds a member, while the same member id now sits under the new
        // number and can log in with it.
        assertEquals(null, member("13800000025"))
        login("13800000031")
        assertEquals(id, App.userInfo?.id)
    }

    @Test
    fun deletingTheAccountLogsOutForGood() {
        fromSettings("13800000024", "账号与安全") as AcSafe
        // The token is saved before deletion so the test can check afterwards that the server
        // revoked it.
        val token = ApiClient.token
        clickText("注销账号")
        startedActivity() as AcLogoff
        tap(find(View::class.java) { it.id == R.id.btn_logoff })
        waitUntil("the question") { screenText().contains("注销后账号无法恢复") }
        clickText("确认")
        // Deleting the account ends on the log-in page, with the cached user cleared.
        assertTrue(startedActivity("the log-in page") is AcLogin)
        assertEquals(null, App.userInfo)
        assertTrue(server.state.revokedTokens.contains(token))
        assertEquals(null, member("13800000024"))
    }

    @Test
    fun staffCantChangePhoneOrDeleteHere() {
        // A staff account sees no phone-change row, and its log-off page shows a contact message
        // with the button hidden.
        fromSettings("13900000002", "账号与安全") as AcSafe
        assertFalse(screenText().contains("更换手机号"))
        clickText("注销账号")
        val page = startedActivity() as AcLogoff
        assertTrue(screenText().contains("请联系对接的运营人员进行操作"))
        assertFalse((page.findViewById(R.id.btn_logoff) as View).isShown)
    }

    // ---- e, f. feedback, about ----

    @Test
    fun feedbackPostsTheMembersDetails() {
        val page = fromSettings("13800000001", "意见反馈") as AcFeedback
        // Shadow.extract gives the ShadowPostingWebView registered in @Config, which recorded the
        // POST.
        val web = Shadow.extract<ShadowPostingWebView>(page.findViewById(R.id.web_view))
        assertEquals("https://support.qq.com/product/stub", web.postedUrl)
        // Only the start of the form body is checked: the URL-encoded nickname, an empty avatar
        // and the openid. What follows clientInfo is not compared.
        assertTrue(String(web.postedData!!).startsWith("nickname=%E5%BC%A0%E5%B0%8F%E6%98%8E&avatar=&openid=1&clientInfo="))
    }

    @Test
    fun aboutShowsItsPage() {
        fromSettings("13800000001", "关于我们") as AcAbout
        assertTrue(screenText().contains("关于我们"))
        // The about page shows its own title and the app name from resources.
        assertTrue(screenText().contains(app.getString(R.string.app_name)))
    }

    // ---- g. a student's profile for a teacher ----

    @Test
    fun aTeacherSeesAStudentsProfileAndAStudentIsRefused() {
        // The teacher reaches a student's profile through an enrolment record.
        fromMineTab("13900000002", "报名记录")
        clickText("王小红 · 2025年音乐类专业校考")
        startedActivity("the enrolment")
        clickText("查看考生资料")
        startedActivity() as AcStudentDe
        waitUntil("the profile") { screenText().contains("370102200603030022") }
        assertTrue(screenText().contains("王小红"))

        // the same link, followed by a student
        login("13800000001")
        // The same detail link is opened directly as a student, so the refusal comes from the
        // detail page itself.
        SessionHelper.openUrl("xianshangkao://user/detail?id=3")
        startedActivity() as AcStudentDe
        waitUntil("the refusal") { toast() == "仅老师或学校账号可以使用该功能" }
    }
}

/** This host's WebView loads nothing; this one keeps what a page was opened with by POST. */
@Implements(WebView::class)
class ShadowPostingWebView : ShadowWebView() {
    /**
     * Both stay null until a page is opened by POST.
     */
    var postedUrl: String? = null
    var postedData: ByteArray? = null

    /**
     * Replaces postUrl, so the call records its arguments instead of loading anything.
     */
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        postedUrl = url
        postedData = postData
    }
}
