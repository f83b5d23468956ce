/*
 * Robolectric tests drive the teacher's marking screens against StubServer and check both the
 * server's record of result 1 (state, verdict, scores, notices) and the text on screen. Each test
 * gets a fresh server, because marking changes result 1. marked() presets result 1 to state "2"
 * with verdict "1" and scores 8, 7 and 9 for tests that need a paper already marked. openPaper
 * goes through openList, which logs in as 13900000002, then taps the given button and waits for
 * the paper's fields before returning.
 */
package com.meldano.xianshangkao

import android.os.Looper
import com.meldano.xianshangkao.ui.exam.AcSExamBatchModify
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe
import com.meldano.xianshangkao.ui.user.AcStudentDe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** Issue 6: a teacher marks the paper student 13800000003 submitted (result 1 of exam 1). */
@Config(qualifiers = "h2000dp")
class MarkingTest : AppTest() {
    /** A fresh backend per test: marking moves the result on. */
    @Before
    fun freshServer() {
        // The class-wide server from AppTest still holds the port, so it must stop before a new
        // one can start there.
        server.stop()
        server = StubServer.start()
    }

    /**
     * Read anew on every use, so assertions see what the app's requests changed on the server; the
     * !! fails the test if result 1 is absent.
     */
    private val result get() = server.state.results["1"]!!

    /** Result 1 as already marked 合格 (8+7+9), not yet published. */
    private fun marked() = result.apply { state = "2"; verdict = "1"; scores["11"] = "8"; scores["21"] = "7"; scores["31"] = "9" }

    /**
     * Moves the paused main looper on by one second, so work the app posted with a delay runs
     * before the next tap.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openList(): AcSExamBatchModify {
        login("13900000002")
        clickText("考试")
        clickText("试卷批改")
        return startedActivity("the marking list") as AcSExamBatchModify
    }

    private fun openPaper(button: String): AcSExamModifyDe {
        openList()
        clickText(button)
        return (startedActivity("the paper") as AcSExamModifyDe).also { waitUntil("the paper") { "表现力（满分10）" in screenText() } }
    }

    @Test
    fun markingListByStateAndPublishAll() {
        marked()
        openList()
        waitUntil("the state tabs") { "已批改(1)" in screenText() && "王小红" in screenText() }
        clickText("一键公布")
        clickText("确认")
        waitUntil("published") { result.state == "3" }
        assertEquals(1, server.state.noticesFor("13800000003").count { it.title == "成绩已公布" })
    }

    @Test
    fun correctingStoresScoresAndVerdictUnpublished() {
        openPaper("去批改")
        // Each field is opened and confirmed with its preset value; the assertions below expect 5
        // for each, giving the total of 15.
        for (field in listOf("音准（满分10）", "表现力（满分10）", "书写规范（满分10）")) {
            clickText(field)
            clickText("确定")
            later()
        }
        clickText("提交")
        clickText("合格")
        clickText("确定")
        waitUntil("the marks stored") { result.state == "2" }
        assertEquals("1", result.verdict)
        // 5 + 5 + 5 = 15, the total the verdict card must then show.
        assertEquals(mapOf("11" to "5", "21" to "5", "31" to "5"), result.scores.toMap())
        waitUntil("the verdict card") { "合格，总分 15" in screenText() }
    }

    @Test
    fun changedVerdictIsPublishedToTheStudent() {
        marked()
        openPaper("已批改")
        clickText("修改")
        clickText("不合格")
        clickText("确定")
        waitUntil("the verdict changed") { result.verdict == "2" }
        // The scores from marked() stay as they were, 8 + 7 + 9 = 24; only the verdict changed.
        waitUntil("the page reloaded") { "不合格，总分 24" in screenText() }
        // Lets the reload settle before 公布 is tapped.
        later()
        clickText("公布")
        clickText("确认")
        waitUntil("published") { result.state == "3" }
        login("13800000003")
        clickText("我的")
        clickText("考试成绩")
        startedActivity("the results")
        clickText("2025年音乐类专业校考（初试）")
        startedActivity("the result")
        waitUntil("the published result") { "2025年音乐类专业校考（初试）：不合格，总分 24" in screenText() }
    }

    @Test
    fun studentProfileFromThePaper() {
        openPaper("去批改")
        clickText("王小红")
        assertTrue(startedActivity("the profile") is AcStudentDe)
        waitUntil("the profile") { "370102200603030022" in screenText() }
    }
}
