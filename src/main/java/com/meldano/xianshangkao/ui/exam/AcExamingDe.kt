/*
 * Shows one exam item's submission page, either as a server-driven preview or as a local
 * submission list, and lets the user re-record or submit. In preview mode, loadPreview fetches
 * "test/preview" with the query map and walks the returned content blocks in order, showing media,
 * tips, warnings and buttons. The shared stage counter sends blocks after the first tips block to
 * a second container. The shared mediaType field records which picker the re-upload button opens.
 * In local mode, setupSubmit fills the adapter and registers an upload listener in
 * UpLoadService.progressListCache; a successful upload switches the page back to the preview.
 */
package com.meldano.xianshangkao.ui.exam

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shell.SubscriptionLoader
import app.feed.model.UploadPage
import app.model.form.UploadInfo
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.exam.listener.ExamingAdapter
import app.exam.listener.ExamingSubmitClickListener
import app.exam.listener.ExamingViewCreator
import app.exam.listener.PosterImageOptions
import app.exam.listener.SubmitConfirmClick
import app.callback.OssUploader
import app.callback.VideoCacheRepository.VideoCacheEntry
import app.callback.pickImage
import app.callback.pickVideo
import app.callback.requestAudioAccess
import app.util.dp2px
import app.ext.loadImage
import app.ext.setupToolbar
import app.ui.DebouncedClickListener
import app.network.StateColorListBuilder
import app.ui.ToastUtil
import app.ui.dataStore

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.ui.cus.JzvdStdAutoOrizental
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam
import com.meldano.xianshangkao.ui.cus.StateLayout

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import unnamed.ExamImagePreviewAction

@Route(path = "/test/preview-subject")
class AcExamingDe : BaseActivity(R.layout.ac_exam_ing_list) {
    /**
     * Null when the query map is missing or has no "id"; later string templates then contain
     * "null".
     */
    private val examId by lazy { queryMap?.get("id") }
    private var uploadInfo: UploadInfo? = null
    /**
     * Set to true while upload progress arrives and back to false on success or error.
     */
    var isUploading = false
    /**
     * Reset to 0 at the start of every successful preview load; the first "preview_upload_tips"
     * block raises it to 1. From then on, image and tips blocks go to the second container, and
     * audio and video blocks are skipped.
     */
    private var stage: Int = 0
    private val title by lazy { queryMap?.get("title") ?: "考试详情" }
    val previewTitle get() = title
    /**
     * Chooses the re-upload picker: 0 image, 1 video, 2 audio. At -1, when no media block was
     * seen, the re-upload button in stage 0 does nothing.
     */
    private var mediaType = -1
    private val isLocalMode by lazy { queryMap?.get("localMode") == "1" }
    private val isSimulate by lazy { queryMap?.get("simulate") == "1" }
    private val adapter by lazy { ExamingAdapter(ExamingViewCreator(this)) }
    val videoAdapter get() = adapter

    /** 模拟考试的已完成标记 key */
    val cacheKey = lazy { "simulate_${examId}_${App.userInfo?.id}" }
    /**
     * The key is built once, from examId and the user id, when first read; for example, exam "42"
     * and user 7 give "simulate_42_7".
     */
    private val simulateKey by cacheKey

    /** A simulated exam keeps the chosen recording on the device only. */
    fun isLocalSave() = isSimulate

    /** Shows the saved simulated submission. */
    fun onLocalSaved() = setupSubmit()

    /**
     * Returning Jzvd.backPress() lets the player consume the back press to leave full screen
     * before the activity handles it.
     */
    override fun handleBack(): Boolean {
        // 如果视频全屏了，则将其变成小窗口
        return Jzvd.backPress()
    }

    /**
     * The warning card and both buttons are hidden first, so only those the server response names
     * become visible again.
     */
    fun loadPreview() {
        findViewById<CardView>(R.id.ly_warning).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btn_reup).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btn_submit).visibility = View.GONE
        ApiClient.request(this, "test/preview", {
            // Every query-map entry is sent as a request parameter; an empty map is used when
            // there is none.
            this.putAll(queryMap ?: hashMapOf())
        }, {
            // Resets stage so a reload after an upload starts routing blocks from the first
            // container again.
            stage = 0
            findViewById<CardView>(R.id.ly_container)?.visibility = View.VISIBLE//图片容器
            findViewById<AppCompatTextView>(R.id.tv_test)?.visibility = View.VISIBLE//指导语
            findViewById<MaterialButton>(R.id.btn_submit)?.isEnabled = true
            val upload = UploadPage(it.data)
            uploadInfo = upload.uploadInfo
            // Block order matters: a block's target depends on whether a tips block came before
            // it. For example, [tips A, video, tips B, image] puts A in tv_test and sets stage to
            // 1, skips the video, puts B in tv_test2 and shows the image in iv_img2.
            upload.content?.forEach { item ->
                when (item.style) {
                    "preview_upload_buttons" -> {
                        item.items?.forEach { button ->
                            when (button.type) {
                                "preview_upload_restart" -> {
                                    findViewById<MaterialButton>(R.id.btn_reup)?.visibility = View.VISIBLE
                                    findViewById<MaterialButton>(R.id.btn_reup)?.text = button.title
                                }

                                "preview_upload_submit" -> {
                                    findViewById<MaterialButton>(R.id.btn_submit)?.visibility = View.VISIBLE
                                    findViewById<MaterialButton>(R.id.btn_submit)?.text = button.title
                                    // Each DebouncedClickListener gets its own Ref.LongRef, so no
                                    // two buttons share one holder.
                                    findViewById<MaterialButton>(R.id.btn_submit)?.let { view ->
                                        view.setOnClickListener(
                                            DebouncedClickListener(Ref.LongRef(), 500L, SubmitConfirmClick(this), view)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    "preview_upload_audio" -> {
                        // Only media from before the first tips block sets mediaType, so the
                        // re-upload picker matches the first recording.
                        if (stage == 1) return@forEach
                        mediaType = 2
                        findViewById<AudioView>(R.id.audio_v)?.visibility = View.VISIBLE//音频
                        item.url?.let {
                            findViewById<AudioView>(R.id.audio_v)?.setUpAudio(
                                it, this
                            )
                        }
                    }

                    "preview_upload_image" -> {
                        // Images after the first tips block go into the second container and open
                        // the preview action with index 0; earlier images use iv_img, index 1 and
                        // set mediaType.
                        if (stage == 1) {
                            findViewById<LinearLayout>(R.id.ly_container2)?.visibility = View.VISIBLE//图片容器
                            Glide.with(this).load(item.url).placeholder(R.drawable._default_place)
                                .error(R.drawable._default_place)
                                .into(findViewById<AppCompatImageView>(R.id.iv_img2))
                            findViewById<AppCompatImageView>(R.id.iv_img2)?.let { view ->
                                view.setOnClickListener(
                                    DebouncedClickListener(
                                        Ref.LongRef(), 500L, ExamImagePreviewAction(0, item, this), view
                                    )
                                )
                            }
                            return@forEach
                        }
                        mediaType = 0
                        findViewById<AppCompatImageView>(R.id.iv_img)?.visibility = View.VISIBLE//图片
                        Glide.with(this).load(item.url).placeholder(R.drawable._default_place)
                            .error(R.drawable._default_place)
                            .into(findViewById<AppCompatImageView>(R.id.iv_img))
                        findViewById<AppCompatImageView>(R.id.iv_img)?.let { view ->
                            view.setOnClickListener(
                                DebouncedClickListener(
                                    Ref.LongRef(), 500L, ExamImagePreviewAction(1, item, this), view
                                )
                            )
                        }
                    }

                    "preview_upload_video" -> {
                        if (stage == 1) return@forEach
                        mediaType = 1
                        findViewById<JzvdStdAutoOrizental>(R.id.jzvd)?.visibility = View.VISIBLE
                        // URLs and local paths alike are played with the library's JZMediaSystem.
                        findViewById<JzvdStdAutoOrizental>(R.id.jzvd)?.setUp(item.url,"",0, JZMediaSystem::class.java)
                        findViewById<JzvdStdAutoOrizental>(R.id.jzvd)?.topContainer?.visibility = View.GONE//隐藏顶部bar
                        findViewById<JzvdStdAutoOrizental>(R.id.jzvd)?.posterImageView
                            ?.loadImage(item.cover, PosterImageOptions)
                    }

                    "preview_upload_warning" -> {
                        findViewById<CardView>(R.id.ly_warning)?.visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.tv_warning)?.text = item.title
                        Glide.with(this).load(item.icon)
                            .into(findViewById<AppCompatImageView>(R.id.iv_warning))
                    }

                    "preview_button_disabled" -> {
                        findViewById<MaterialButton>(R.id.btn_submit)?.visibility = View.VISIBLE
                        findViewById<MaterialButton>(R.id.btn_submit)?.text = item.title
                        findViewById<MaterialButton>(R.id.btn_submit)?.isEnabled = false
                    }

                    "preview_upload_tips" -> {
                        // Only the first tips block in stage 0 increments stage; later tips blocks
                        // overwrite tv_test2, so the last one wins.
                        if (stage == 1) {
                            findViewById<LinearLayout>(R.id.ly_container2)?.visibility = View.VISIBLE//图片容器
                            findViewById<AppCompatTextView>(R.id.tv_test2)?.text = item.title
                            return@forEach
                        }
                        findViewById<AppCompatTextView>(R.id.tv_test)?.text = item.title
                        stage++
                    }
                }
            }
            // The local submission list is hidden, because preview mode shows the server's blocks
            // instead.
            findViewById<RecyclerView>(R.id.recycler_view_video)?.visibility = View.GONE
            findViewById<StateLayout>(R.id.state_layout)?.showContent()
        }, {
            // On failure, the state layout shows its error view; its retry listener, set in
            // onCreate, calls loadPreview again.
            findViewById<StateLayout>(R.id.state_layout)?.showError()
            ToastUtil.show(it)
        })
    }

    /**
     * 本地模式下的提交页面
     */
    private fun setupSubmit() {
        // Hides the preview containers and the re-upload button, so only the submission list and
        // the submit button remain.
        findViewById<CardView>(R.id.ly_container)?.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_test)?.visibility = View.GONE
        findViewById<MaterialButton>(R.id.btn_reup)?.visibility = View.GONE

        findViewById<MaterialButton>(R.id.btn_submit)?.backgroundTintList =
            StateColorListBuilder(0xFF0A84FF.toInt()) {
                add(0xFF9DCEFF.toInt())
            }.build()
        findViewById<MaterialButton>(R.id.btn_submit)?.text = "点击上方白色卡片，选中要提交的视频"
        // The submit button starts disabled; the click is handled by ExamingSubmitClickListener.
        findViewById<MaterialButton>(R.id.btn_submit)?.isEnabled = false
        findViewById<MaterialButton>(R.id.btn_submit)?.setOnClickListener(ExamingSubmitClickListener(this))
        // 模拟模式: 恢复已完成列表
        if (isSimulate) {
            val store = dataStore
            val key = stringPreferencesKey(simulateKey)
            var found: String? = null
            // 同步读取已保存的提交记录
            runBlocking {
                store.data.first { preferences ->
                    preferences[key]?.let { found = it }
                    true
                }
            }
            val saved = found
            if (saved != null) {
                val entry = VideoCacheEntry(JSONObject(saved))
                // The restored entry is marked isDeleted before it is handed to the adapter.
                entry.isDeleted = true
                adapter.setItems(mutableListOf(entry))
                findViewById<MaterialButton>(R.id.btn_submit)?.text = "你已提交考试内容"
                findViewById<MaterialButton>(R.id.btn_submit)?.isEnabled = false
                findViewById<CardView>(R.id.ly_warning)?.visibility = View.GONE
                findViewById<StateLayout>(R.id.state_layout)?.showContent()
                return
            }
        }

        // 正常加载考试项列表
        adapter.setItems(SubscriptionLoader.loadSubscriptions(isSimulate,examId.toString()))
        // 绑定上传进度监听
        UpLoadService.progressListCache["${App.userInfo?.id}" + "-" + "${examId}"] =
            object : OssUploader.UploadListener {
                override fun onProgress(
                    request: PutObjectRequest?,
                    currentSize: Long,
                    totalSize: Long,
                    progress: Float
                ) {
                    // Each progress callback disables the submit button and shows the reported
                    // progress value in its label.
                    findViewById<MaterialButton>(R.id.btn_submit).isEnabled = false
                    findViewById<MaterialButton>(R.id.btn_submit).text = "上传中... ($progress%)"
                    isUploading = true
                }

                // After a successful upload, an "examIngRefresh" event is posted and the page
                // reloads as a server preview.
                override fun onSuccess(ossFilePath: String) {
                    LiveEventBus.get<String>("examIngRefresh")
                        .post("123")
                    loadPreview()
                    isUploading = false
                }

                // On error, the button is re-enabled with the plain submit label so the user can
                // try again.
                override fun onError(error: String?) {
                    isUploading = false
                    ToastUtil.showMessage(error)
                    findViewById<MaterialButton>(R.id.btn_submit).isEnabled = true
                    findViewById<MaterialButton>(R.id.btn_submit).text = "提交考试内容"
                }
            }

        findViewById<StateLayout>(R.id.state_layout)?.showContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order matters: the toolbar, buttons, list and state layout are set up before the mode
     * decides whether setupSubmit or loadPreview fills the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this, title + if (isSimulate) "(模拟考试)" else "", R.color.toolbar_bg
        )
        findViewById<MaterialButton>(R.id.btn_reup)?.let { reup ->
            reup.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: MaterialButton ->
                if (stage == 1) {
                    DialogVideoImgExam(this,null,queryMap?.get("id"),uploadInfo, {
                        finish()
                    }).show()
                } else {
                    when (mediaType) {
                        0 -> {//图片
                            pickImage(this, this, false) {
                                // The upload is handed to UpLoadService with the exam id and
                                // upload info, and the activity closes right after starting it.
                                UpLoadService.startUpload(this, queryMap?.get("id"), it, uploadInfo)
                                finish()
                            }
                        }

                        1 -> {//视频
                            pickVideo(this, this) {
                                UpLoadService.startUpload(this, queryMap?.get("id"), it, uploadInfo)
                                finish()
                            }
                        }

                        2 -> {//音频
                            requestAudioAccess(this, this) {
                                UpLoadService.startUpload(this, queryMap?.get("id"), it, uploadInfo)
                                finish()
                            }
                        }
                    }
                }
            }, reup))
        }
        // Replaces the button's tint with a color-state list whose disabled state uses
        // R.color.disable, so the isEnabled changes above show visibly.
        findViewById<MaterialButton>(R.id.btn_submit).backgroundTintList =
            StateColorListBuilder(
                ContextCompat.getColor(
                    this,
                    R.color.comm_submit_btn,
                ), {
                    val disabled = ContextCompat.getColor(this@AcExamingDe, R.color.disable)
                    //这里是禁用状态下的样式
                    setDisabled(disabled)
                }).build()
        // ===== RecyclerView 初始化 =====
        findViewById<RecyclerView>(R.id.recycler_view_video)?.apply {
            layoutManager = LinearLayoutManager(this@AcExamingDe)
            adapter = this@AcExamingDe.adapter
            // Adds spacing only below the last item; with three items, index 2 gets dp2px(10f) at
            // the bottom and the others get 0.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val index = parent.getChildAdapterPosition(view)
                    // 最后一项底部留10dp空间
                    outRect.bottom =
                        if (index == this@AcExamingDe.adapter.data.size - 1) dp2px(
                            10f
                        ) else 0
                }
            })
        }

        findViewById<StateLayout>(R.id.state_layout)?.apply {
            // Retry always calls loadPreview, even when the page was opened in local mode.
            val loadAction = {
                loadPreview()
            }

            // The loading view stays until loadPreview or setupSubmit calls showContent or
            // showError.
            showLoading()
            setOnRetryListener(loadAction)
        }

        // localMode=1 in the query map skips the network request and shows the submission list
        // directly.
        if (isLocalMode) {
            setupSubmit()
        } else {
            loadPreview()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player when the activity leaves the foreground, so
        // playback does not continue in the background.
        Jzvd.releaseAllVideos()
    }
}
