/*
 * Follows a student's online exam on Robolectric against a stub backend. The steps are opening the
 * exam from its tab, accepting the pre-exam promise, filling the answer sheet and submitting, then
 * reading the results. The sheet is filled with a picked image, a recorded video or a chosen audio
 * file. Recording runs on ShadowCameraView, with the camera library instrumented. The app starts
 * uploads as a service; the tests catch that intent, run UpLoadService themselves, then read the
 * stored answer from the server's state. Saved recordings and configuration are seeded straight
 * into the app's DataStore, under keys built from the student's phone and the subject.
 */
package com.meldano.xianshangkao

import app.base.ui.TestListFragment
import app.callback.ActivityStack
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.shell.SubscriptionLoader
import app.ui.dataStore
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.AcRecordVideo
import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask
import com.meldano.xianshangkao.ui.exam.AcExamDe
import com.meldano.xianshangkao.ui.exam.AcExamResult
import com.meldano.xianshangkao.ui.exam.AcExamResultDe
import com.meldano.xianshangkao.ui.exam.AcExaming
import com.meldano.xianshangkao.ui.exam.AcExamingDe
import com.meldano.xianshangkao.ui.system.AcAudioCheck
import com.meldano.xianshangkao.util.JzvdStdMp3
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Issue 5: the student's exam, from the exam tab to a submitted paper and its result. */
@Config(qualifiers = "h2000dp", shadows = [ShadowCameraView::class], instrumentedPackages = ["com.otaliastudios.cameraview"])
class ExamTest : AppTest() {
    /**
     * Phone of the seeded student, which also forms part of the DataStore keys for saved
     * recordings.
     */
    private val student = "13800000001"

    /** A fresh backend per test: these jobs move the exam on. */
    @Before
    fun freshServer() {
        server.stop()
        // A new server, so tasks done, answers and results start from the seed in every test.
        server = StubServer.start()
        // Activities get a display, as on a device (the answer sheet measures the screen).
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun plainContexts() {
        // Clears the activity-context flag set in freshServer, so later test classes run with
        // plain contexts.
        System.clearProperty("robolectric.createActivityContexts")
    }

    private fun openExam(): AcExamDe {
        login(student)
        clickText("考试")
        // The exam tab lists the student's exam, and 进入考试 opens its detail.
        clickText("进入考试")
        return startedActivity("the exam detail") as AcExamDe
    }

    /** The answer sheet of exam 1, its pre-exam promise already accepted. */
    private fun openSheet(): AcExaming {
        // Records the promise task as done under the key "1|1", so the detail offers 开始考试
        // directly.
        server.state.tasksDone.add("1|1")
        openExam()
        // Waits for the detail's content before tapping 开始考试.
        waitUntil("the detail") { "考前承诺" in screenText() }
        clickText("开始考试")
        // The subjects' titles show once the sheet has loaded.
        return (startedActivity("the answer sheet") as AcExaming).also { waitUntil("the subjects") { "乐谱书写" in screenText() } }
    }

    /** Lets time pass, for debounced buttons and popup animations. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the upload the app started as the system would, and returns the subject's stored answer. */
    private fun runUpload(subject: String): State.Answer {
        var intent: android.content.Intent? = null
        // Takes the service intent the app started; Robolectric records the intent instead of
        // running the service.
        waitUntil("the upload service to start") { intent = shadowOf(app).nextStartedService; intent != null }
        // Builds UpLoadService with that intent and runs onCreate and then onStartCommand, as the
        // system would.
        Robolectric.buildService(UpLoadService::class.java, intent).create().startCommand(0, 1)
        waitUntil("the upload to reach the server") { server.state.answerFor(student, subject) != null }
        return server.state.answerFor(student, subject)
    }

    private fun recordings(file: File) = runBlocking {
        // One saved recording for subject 2, stored in the single-quoted form the app reads: the
        // file's path, capture time, size and duration.
        app.dataStore.edit { it[stringPreferencesKey("videos_${student}_2")] = "[{'path':'${file.path}', 'ctime':'2025-01-15 10:00:00', 'orginSize':'4.0KB', 'duration':'5秒'}]" }
    }

    @Test
    fun examDetailOpensTheNextStep() {
        val exam = openExam()
        // While the promise is outstanding, the detail's button reads 完成考前任务.
        waitUntil("the detail") { exam.findViewById<TextView>(R.id.btn_exam).text.toString() == "完成考前任务" }
        assertTrue(screenText().contains("考前承诺"))
        clickText("完成考前任务")
        assertTrue(startedActivity("the tasks") is AcExamBeforeTask)
    }

    @Test
    fun promiseMustBeTickedBeforeItIsSaved() {
        val exam = openExam()
        clickText("完成考前任务")
        val task = startedActivity("the tasks") as AcExamBeforeTask
        val agree = find(TextView::class.java) { it.text.toString() == "同意" }
        // 同意 stays disabled until the box is ticked.
        assertFalse(agree.isEnabled)
        clickText("我已阅读并同意以上承诺")
        assertTrue(agree.isEnabled)
        // the ticked box of the same pair that the unticked one starts from
        val box = find(TextView::class.java) { it.text.toString() == "我已阅读并同意以上承诺" }
        // Comparing constant states checks that the ticked drawable live_cb_c is now the box's
        // left drawable.
        assertEquals(box.context.getDrawable(R.drawable.live_cb_c)!!.constantState, box.compoundDrawables[0].constantState)
        clickText("同意")
        // Saving records the promise on the server and closes the task screen.
        waitUntil("the promise saved") { "1|1" in server.state.tasksDone && task.isFinishing }
        // The detail screen below reloads, and its button moves on to 开始考试.
        waitUntil("the detail to move on") { exam.findViewById<TextView>(R.id.btn_exam).text.toString() == "开始考试" }
    }

    @Test
    fun answerSheetUploadsAPickedImage() {
        openSheet()
        // Grants the camera and storage permissions the picker asks for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickText("上传图片")
        // The picker is an activity, so a started activity shows that the tap went through.
        waitUntil("the gallery") { shadowOf(app).nextStartedActivity != null }
        // A 1000-byte file in the cache is what the picker hands back.
        val picture = File(app.cacheDir, "score.jpg").apply { writeBytes(ByteArray(1000) { 7 }) }
        // Calls the picker's result listener directly, with the file as the picked media.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = picture.path }))
        val answer = runUpload("3")
        // After an upload the answer is in state "1"; the submission test later sees "2" after 提交.
        assertEquals("1", answer.state)
        // The object stored in the bucket under the answer's key holds the file's 1000 bytes.
        assertEquals(1000, server.state.objects[State.BUCKET + "/" + answer.objectKey]!!.size)
        waitUntil("the sheet to show it uploaded") { "已上传" in screenText() }
    }

    @Test
    fun recordingIsSavedAndPreviewed() {
        openSheet()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        clickText("正式录制")
        clickText("在线录制视频(3次)")
        clickText("开始录制")
        val recorder = startedActivity("the recorder") as AcRecordVideo
        // imageFirst shows once the camera view is open.
        waitUntil("the camera to open") { recorder.binding.imageFirst.isShown }
        // imageThird starts recording on the first tap and stops it on the second.
        tap(recorder.binding.imageThird)
        waitUntil("recording") { recorder.recording }
        later()
        // A second of recording must not close the recorder.
        assertFalse(recorder.isFinishing)
        tap(recorder.binding.imageThird)
        clickText("录制好了")
        val preview = startedActivity("the recordings") as AcExamingDe
        // The recordings screen lists the new file with its size.
        waitUntil("the recording listed") { "大小: 4.0KB" in visibleText(preview.window.decorView) }
        // SubscriptionLoader.loadSubscriptions(false, "2") now finds one saved entry.
        assertEquals(1, SubscriptionLoader.loadSubscriptions(false, "2")?.size)
    }

    @Test
    fun formalRecordingAllowsThreeAttempts() {
        // Seeds three saved recordings of one file for subject 2.
        val file = File(app.filesDir, "2-1.mp4").apply { writeBytes(ByteArray(10)) }
        openSheet()
        runBlocking {
            app.dataStore.edit { it[stringPreferencesKey("videos_${student}_2")] = "[" + List(3) { "{'path':'${file.path}'}" }.joinToString() + "]" }
        }
        clickText("正式录制")
        // With three attempts used, online recording shows 0 left and is disabled, while uploading
        // the three saved recordings stays enabled.
        assertFalse(find(TextView::class.java) { it.text.toString() == "在线录制视频(0次)" }.isEnabled)
        assertTrue(find(TextView::class.java) { it.text.toString() == "上传已录制视频(3)" }.isEnabled)
    }

    @Test
    fun audioCheckListsTheConfiguredFolderAndPicksOne() {
        // The init_ entry names MyAudio as the folder the audio list scans.
        runBlocking { app.dataStore.edit { it[stringPreferencesKey("init_")] = "{\"audioFolder\":[\"MyAudio\"]}" } }
        // A 2048-byte file in that folder on external storage.
        File(Environment.getExternalStorageDirectory(), "MyAudio/sing.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        openSheet()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickText("上传音频")
        val check = startedActivity("the audio list") as AcAudioCheck
        clickText("sing.mp3")
        // Picking a file closes the list and starts the upload.
        assertTrue(check.isFinishing)
        val answer = runUpload("1")
        clickText("预览并提交")
        startedActivity("the preview")
        // The preview's player is given the uploaded object, so its URL ends with the answer's
        // key.
        assertTrue(find(JzvdStdMp3::class.java).jzDataSource.currentUrl.toString().endsWith(answer.objectKey))
    }

    @Test
    fun recordingIsUploadedThenSubmitted() {
        // One saved recording of 3000 bytes for subject 2.
        recordings(File(app.filesDir, "2-1.mp4").apply { writeBytes(ByteArray(3000) { 1 }) })
        // Subjects 1 and 3 are seeded as already submitted (state "2") under member|subject keys,
        // which leaves subject 2 as the only open one.
        for (s in listOf("1", "3")) server.state.answers["1|$s"] = State.Answer().apply { memberId = "1"; subjectId = s; objectKey = "k$s"; state = "2" }
        openSheet()
        clickText("正式录制")
        clickText("上传已录制视频(1)")
        val preview = startedActivity("the recordings") as AcExamingDe
        tap(preview.findViewById<View>(R.id.btn_submit))
        // Submitting with nothing ticked asks the student to pick a video.
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "请选择视频" }
        // Ticking the recording by its capture time selects it.
        clickText("拍摄时间: 2025-01-15 10:00:00")
        clickText("提交考试内容")
        clickText("确认")
        // Confirming uploads the recording, and the stored answer is in state "1".
        assertEquals("1", runUpload("2").state)
        // The button reads 提交 once the upload is back, ready for the final submission.
        waitUntil("the uploaded answer") { preview.findViewById<TextView>(R.id.btn_submit).text.toString() == "提交" }
        // Lets the debounced button accept the next tap.
        later()
        clickText("提交")
        clickText("确认")
        waitUntil("the answer submitted") { server.state.answerFor(student, "2").state == "2" }
        // After the last subject is submitted, the result for "1" is in state "1".
        assertEquals("1", server.state.resultFor(student, "1").state)
        // The exam tab sits in the latest AcMain on the activity stack, and its list fragment's
        // SurLy holds the rows.
        val examTab = ActivityStack.activityStack.filterIsInstance<AcMain>().last().supportFragmentManager.fragments
            .filterIsInstance<TestListFragment>().single().requireView().findViewById<SurLy>(R.id.surly)
        // After the tab reloads, the row's JSON shows state "3".
        waitUntil("the exam tab to show it handed in") { examTab.adapter.data.any { "\"state\":\"3\"" in it.bean.json.toString() } }
    }

    @Test
    fun resultsListOpensAResultAwaitingMarking() {
        // A different seeded student, whose result has not been published yet.
        login("13800000003")
        clickText("我的")
        clickText("考试成绩")
        val results = startedActivity("the results") as AcExamResult
        waitUntil("the list") { "2025年音乐类专业校考（初试）" in screenText() }
        val adapter = results.findViewById<SurLy>(R.id.surly).adapter
        val row = adapter.data.first()
        // The first row becoming a different object shows that the list was replaced.
        results.loadResult(true) // what a pull on the list does
        waitUntil("the refreshed list") { adapter.data.first() !== row }
        // The refreshed list still has a single header, not one per load.
        assertEquals(1, adapter.headerLayout!!.childCount)
        clickText("2025年音乐类专业校考（初试）")
        assertTrue(startedActivity("the result") is AcExamResultDe)
        waitUntil("the result") { "成绩尚未公布，请耐心等待" in screenText() }
        // No score is shown while the result is still unpublished.
        assertFalse(screenText().contains("得分"))
    }
}
