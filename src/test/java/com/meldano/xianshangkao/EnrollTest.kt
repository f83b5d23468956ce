/*
 * Drives the enrolment screens on Robolectric against a stub backend. A logged-in student goes
 * from a school card on the home tab to the school's page, an enrolment detail and its order. The
 * student pays through a simulated WeChat answer and then reads the records. A school-side account
 * views its enrolment lists, its figures and a CSV export sent by email. Every payment follows the
 * same order: wait for the app to set AuthHolder.listener, mark the order paid on the server when
 * success is expected, then feed a PayResp through WXPayEntryActivity.
 */
package com.meldano.xianshangkao

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import app.callback.AuthHolder
import app.shell.SessionHelper
import com.contrarywind.view.WheelView
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.enroll.AcEnrollDe
import com.meldano.xianshangkao.ui.enroll.AcEnrollEndList
import com.meldano.xianshangkao.ui.enroll.AcEnrollInfoDe
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc
import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord
import com.meldano.xianshangkao.ui.enroll.AcSchoolData
import com.meldano.xianshangkao.ui.enroll.AcSchoolDe
import com.meldano.xianshangkao.ui.enroll.AcSchoolMajorDe
import com.meldano.xianshangkao.ui.enroll.AcSchoolMajorFrom
import com.meldano.xianshangkao.ui.enroll.AcSchoolMajorFromSuc
import com.meldano.xianshangkao.ui.exam.AcEnrollSchoolRecord
import com.meldano.xianshangkao.ui.exam.AcExamList
import com.meldano.xianshangkao.ui.system.AcWebView
import com.meldano.xianshangkao.ui.user.AcSEnrollRecord
import com.meldano.xianshangkao.wxapi.WXPayEntryActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer
import java.time.Duration

/**
 * Runs every test on a screen 360dp wide and 1200dp tall.
 */
@Config(qualifiers = "w360dp-h1200dp")
class EnrollTest : AppTest() {
    /**
     * Phone of the seeded student account, used to log in and to look up that student's order on
     * the stub server.
     */
    private val student = "13800000001"
    /**
     * Phone of a seeded school-side account, whose mine tab offers 报名记录 and 报名数据 for a school.
     */
    private val teacher = "13900000002"

    /** Orders and exports change the server's state: each test starts from the seed. */
    @Before
    fun freshServer() {
        // Discards the server the base class started, together with any orders or exports an
        // earlier test left behind.
        server.stop()
        server = StubServer.start()
        // Cleared so that each test's "WeChat to be called" wait passes only after this test's own
        // pay tap sets the listener.
        AuthHolder.listener = null
    }

    /**
     * Casts whatever startedActivity returns for the class's simple name, so the test fails with a
     * cast or null error when a different screen opened.
     */
    private fun <T : Activity> next(cls: Class<T>): T = cls.cast(startedActivity(cls.simpleName))!!

    private fun later(ms: Long = 1000) {
        // Advances the main looper's clock by ms, one second by default, so debounced taps and
        // popup animations finish; the waitUntil after it has a condition that already holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        waitUntil { true }
    }

    /**
     * Waits until the text appears anywhere in the screen's text, naming it in the failure
     * message.
     */
    private fun sees(text: String) = waitUntil("\"$text\" on screen") { screenText().contains(text) }

    /**
     * Waits until a toast with exactly this text has been shown.
     */
    private fun toast(text: String) = waitUntil("toast $text") { ShadowToast.showedToast(text) }

    /** The mine tab's row, as the member finds it after logging in. */
    private fun mineRow(phone: String, row: String) {
        (login(phone) as AcMain).select(2)
        // The mine tab is index 2 of AcMain's tabs, so the row can only be clicked by its label
        // after select(2).
        clickText(row)
    }

    /** A school's page, from its card on the home tab. */
    private fun school(name: String): AcSchoolDe {
        login(student)
        clickText(name)
        // Waits for the 学校介绍 tab title, so the page has loaded before callers click its other
        // tabs.
        return next(AcSchoolDe::class.java).also { sees("学校介绍") }
    }

    /** The art school's open enrolment, from the school's 报考专业 tab. */
    private fun artEnrolment(): AcEnrollDe {
        school("江南美术学院")
        clickText("报考专业")
        clickText("查看报名详情")
        // 报考省份 shows once the detail has loaded, so callers can read the enroll button's state
        // straight away.
        return next(AcEnrollDe::class.java).also { sees("报考省份") }
    }

    /**
     * The student's order for enrolment "3", the same id the deep link in the records test opens;
     * it is null until the order screen has created the order.
     */
    private fun order(): State.Order? = server.state.orderFor(student, "3")

    /** What the WeChat app hands back to the app once the payment is done (or not). */
    private fun weChatAnswers(errCode: Int) {
        // Launches the callback activity and hands it a PayResp with only errCode set; tests that
        // expect success mark the order paid on the server before calling this.
        launch(WXPayEntryActivity::class.java).onResp(PayResp().apply { this.errCode = errCode })
    }

    @Test
    fun aSchoolsPageShowsItsTabsItsSiteAndCallsItsPhone() {
        val page = school("华音艺术学院")
        sees("公办")
        clickText("招生信息")
        // The ViewPager's page follows the tab title, and 招生信息 is page 1.
        assertEquals(1, page.findViewById<ViewPager>(R.id.vp).currentItem)
        clickText("学校介绍")
        clickText("https://www.example.edu.cn")
        // The site row opens the in-app web view, with the address passed as its url extra.
        assertEquals("https://www.example.edu.cn", next(AcWebView::class.java).intent.getStringExtra("url"))

        clickText("010-66660001")
        // Without CALL_PHONE, tapping the phone row only shows the denied toast.
        toast("拨打电话权限被拒绝, 请手动开启")
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        Thread.sleep(600) // the row takes one tap in 500 ms
        clickText("010-66660001")
        val dial = shadowOf(app).nextStartedActivity
        // Once the permission is granted, the same tap starts an ACTION_CALL intent whose data is
        // a tel: URI of the shown number.
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:010-66660001", dial.dataString)
    }

    @Test
    fun anEnrolmentNoticeOpensFromTheSchoolsPage() {
        school("华音艺术学院")
        clickText("招生信息")
        clickText("华音艺术学院2025年本科招生简章")
        val notice = next(AcEnrollInfoDe::class.java)
        sees("三、考试形式")
        // The notice detail fills tv_date with the notice's date.
        assertEquals("2025-01-05", notice.findViewById<android.widget.TextView>(R.id.tv_date).text.toString())
    }

    @Test
    fun endedEnrolmentsAreListedByYearAndCanNoLongerBeJoined() {
        school("华音艺术学院")
        clickText("报考专业")
        // Ended enrolments sit on their own list, grouped under year headings.
        clickText("查看已结束的报名")
        next(AcEnrollEndList::class.java)
        sees("2024年")
        clickText("2024年音乐类专业校考")
        val ended = next(AcEnrollDe::class.java)
        sees("报名已结束")
        // An ended enrolment still opens its detail, but the enroll button is disabled there.
        assertFalse(ended.findViewById<View>(R.id.btn_enroll).isEnabled)
    }

    @Test
    fun aProvincePickedOnTheWheelReloadsTheIntroductionAndGoesToTheOrder() {
        val intro = artEnrolment()
        sees("北京市")
        // For an open enrolment the enroll button is enabled before any province is picked.
        assertTrue(intro.findViewById<View>(R.id.btn_enroll).isEnabled)
        clickText("北京市")
        // The province picker is the WheelView that is currently visible.
        val wheel = find(WheelView::class.java) { it.visibility == View.VISIBLE }
        val t = SystemClock.uptimeMillis()
        // Aims one seventh of the wheel's height below its centre, which lands on the row after
        // the current one. For example, on a 700px wheel the touch is at y = 350 + 100 = 450.
        val y = wheel.height / 2f + wheel.height / 7f
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        // Lets the wheel's scroll settle before 确定 confirms the choice.
        later()
        clickText("确定")
        sees("江苏省")
        tap(intro.findViewById<View>(R.id.btn_enroll))
        val screen = next(AcEnrollOrder::class.java)
        // The picked province reaches the order screen through its queryMap, under the key
        // province.
        assertEquals("32", screen.queryMap?.get("province"))
        sees("江苏省")

        // paid, the introduction reloads and keeps the order's province
        clickText("确认支付 ¥150.00")
        // The pay tap has reached the WeChat step once AuthHolder.listener is set.
        waitUntil("WeChat to be called") { AuthHolder.listener != null }
        // The order is marked paid on the server before WeChat answers, which is the order of
        // events after a real payment.
        server.state.markOrderPaid(order()!!.no)
        weChatAnswers(0)
        // The introduction screen still sits under the order screen, so its own decor view is read
        // rather than the top screen's text.
        waitUntil("the introduction to reload") { visibleText(intro.window.decorView).contains("已报名") }
        assertTrue(visibleText(intro.window.decorView).contains("江苏省"))
    }

    @Test
    fun enrollingAndPayingByWeChatStaysUnpaidUntilThePaymentIsConfirmed() {
        tap(artEnrolment().findViewById<View>(R.id.btn_enroll))
        val screen = next(AcEnrollOrder::class.java)
        sees("确认支付 ¥150.00")
        tap(screen.findViewById<View>(R.id.btn_pay))
        waitUntil("WeChat to be called") { AuthHolder.listener != null }
        // The pay tap creates the order on the server but leaves it unpaid.
        assertEquals(false, order()!!.paid)

        server.state.markOrderPaid(order()!!.no)
        weChatAnswers(0)
        toast("微信付款成功")
        // A successful answer closes the order screen and opens the paid page.
        assertTrue(screen.isFinishing)
        val done = next(AcEnrollPaySuc::class.java)
        sees("江南美术学院")
        sees("绘画")
        // btn_join on the paid page leads to the order's detail, which now offers 查看考试.
        tap(done.findViewById<View>(R.id.btn_join))
        next(AcEnrollOrderDe::class.java)
        sees("查看考试")
    }

    @Test
    fun alipayAndACancelledWeChatPaymentLeaveTheOrderUnpaid() {
        tap(artEnrolment().findViewById<View>(R.id.btn_enroll))
        val screen = next(AcEnrollOrder::class.java)
        sees("确认支付 ¥150.00")
        // Gives debounced taps time before the payment method is switched.
        later()
        clickText("支付宝支付")
        tap(screen.findViewById<View>(R.id.btn_pay))
        toast("支付宝付款失败!!")
        // The Alipay attempt ends in the failure toast, yet the order keeps payType "2" from that
        // attempt.
        assertEquals("2", order()!!.payType)

        later()
        clickText("微信支付")
        tap(screen.findViewById<View>(R.id.btn_pay))
        waitUntil("WeChat to be called") { AuthHolder.listener != null }
        // errCode -2 produces the cancel toast; the order stays unpaid and the order screen stays
        // open for another try.
        weChatAnswers(-2)
        toast("微信支付取消")
        assertFalse(order()!!.paid)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theRecordsListTheStudentsOrdersAndAnUnpaidOneIsPaidFromItsDetail() {
        val main = login(student) as AcMain
        // Opens the order screen through the app's deep link, with the enrolment id and a province
        // in the query, instead of walking through the school pages.
        SessionHelper.openUrl("xianshangkao://school/special-order?id=3&province=11")
        next(AcEnrollOrder::class.java)
        // Waits until the order exists on the server, so the records list has a row to show.
        waitUntil("the order") { order() != null }
        main.select(2)
        clickText("报名记录")
        val records = next(AcEnrollRecord::class.java)
        sees("你有待支付的报名，请尽快完成支付")
        sees("待支付")
        clickText("2025年美术类专业校考")
        next(AcEnrollOrderDe::class.java)
        // a failed payment leaves the row unpaid
        clickText("立即支付 ¥150.00")
        waitUntil("WeChat to be called") { AuthHolder.listener != null }
        weChatAnswers(-1)
        toast("微信支付失败 -1")
        // The records screen under the detail still lists the order as 待支付 after the failed
        // answer.
        assertEquals("待支付", records.recordAdapter.data.single { it.orderNo == order()!!.no }.payStatusText)
        // Cleared so the next wait passes only once the second pay tap sets the listener again.
        AuthHolder.listener = null
        clickText("立即支付 ¥150.00")
        waitUntil("WeChat to be called") { AuthHolder.listener != null }
        server.state.markOrderPaid(order()!!.no)
        weChatAnswers(0)
        next(AcEnrollPaySuc::class.java)
        // After success, the records screen's rows are already marked 已支付 before any refresh.
        assertTrue(records.recordAdapter.data.all { it.payStatusText == "已支付" })
        // A pull to refresh reloads the list, which then shows the paid hint in place of the
        // unpaid one.
        records.findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        later()
        sees("报名成功后请按时参加线上考试")

        // 去报名 leads back to a school page.
        clickText("去报名")
        next(AcSchoolDe::class.java)
    }

    @Test
    fun aSchoolsEnrolmentsAreListedByPaymentState() {
        mineRow(teacher, "报名记录")
        val list = next(AcSEnrollRecord::class.java)
        // The list opens on the 全部 tab, showing the school's enrolments.
        sees("张小明 · 2025年音乐类专业校考")
        // Each tab title carries its count, and 待支付(0) is page 1.
        clickText("待支付(0)")
        assertEquals(1, list.findViewById<ViewPager>(R.id.vp).currentItem)
        clickText("全部(2)")
        clickText("王小红 · 2025年音乐类专业校考")
        // Tapping a row opens the order detail, which for a school offers 查看考生资料.
        next(AcEnrollOrderDe::class.java)
        sees("查看考生资料")
    }

    @Test
    fun aSchoolSeesItsNumbersAndGetsTheExportByEmail() {
        mineRow(teacher, "报名数据")
        next(AcSchoolData::class.java)
        sees("报名费收入")
        // The income figure is the seeded paid total.
        sees("¥200.00")
        clickText("导出数据")
        val email = find(EditText::class.java)
        // The export dialog's email field and its submit button.
        val submit = find(View::class.java) { it.id == R.id.bt_submit }
        email.setText("laoshi@example")
        // An address with no dot after the @ keeps the button disabled, while a complete address
        // enables it.
        assertFalse(submit.isEnabled)
        email.setText("li.laoshi@example.com")
        assertTrue(submit.isEnabled)
        tap(submit)
        toast("导出成功")
        // The stub server keeps sent exports in an outbox; single() also checks that exactly one
        // was sent.
        val export = server.state.outbox().single()
        assertEquals("li.laoshi@example.com", export.email)
        assertTrue(export.csv.contains("王小红"))
    }

    @Test
    fun thePlainScreensOpenWithTheirLayouts() {
        for (cls in listOf(AcExamList::class.java, AcEnrollSchoolRecord::class.java, AcSchoolMajorDe::class.java,
                AcSchoolMajorFrom::class.java, AcSchoolMajorFromSuc::class.java)) {
            // Each screen is launched on its own, and exactly one child under android.R.id.content
            // shows that its layout was set.
            assertEquals(1, launch(cls).findViewById<android.view.ViewGroup>(android.R.id.content).childCount)
        }
    }
}
