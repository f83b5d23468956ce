/*
 * Runs the in-progress exam screen: loadExamData fetches "test/start", lays out the subject
 * sections and feeds them to SurLy, with StateLayout showing content or an error and retrying
 * through the same method. Before display, every field title in "test_detail_subject1" sections is
 * measured so that all fields share one title width, and images are rescaled to the width left
 * over. Upload buttons either open a URL or start audio, video or image capture. Two LiveEventBus
 * channels pass refresh and save events to observer classes.
 */
package com.meldano.xianshangkao.ui.exam

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.callback.pickImage
import app.callback.pickVideo
import app.callback.requestAudioAccess
import app.feed.model.SectionList
import app.net.api.ApiClient
import app.shell.SessionHelper.openUrl
import app.base.ui.BaseActivity
import app.exam.listener.ExamingObserver
import app.exam.listener.ExamingPageObserver
import app.ui.home.DpSpacerView
import app.exam.subject.SurChildClickListener
import app.util.dp2px
import app.ext.setupToolbar
import com.hjq.permissions.XXPermissions
import app.util.dpToPx
import app.ui.DisplayUtils
import app.ui.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import unnamed.ExamFieldUploadAction

/**
 * 正在考试
 */
@Route(path = "/test/start")
class AcExaming : BaseActivity(R.layout.ac_exam_ing) {
    /**
     * Public and called both on create and on retry; each call rebuilds the whole list from the
     * reply.
     */
    fun loadExamData() {
        ApiClient.request(this, "test/start", {
            queryMap?.let { this.putAll(it) }
        }, onSuccess = {
            val section = SectionList(it.data)
            // 获取setting绘制宽度
            var titleMaxWidth = 0F
            val paint = Paint()
            paint.textSize =
                (dpToPx(13F, 0.5F)).toInt().toFloat()
            section.content?.filter { it.style == "test_detail_subject1" }?.forEach { subject ->
                subject.items?.filter { it.type == "subject_item_field" }?.forEach { field ->
                    titleMaxWidth = Math.max(titleMaxWidth, paint.measureText(field.title))
                }
            }
            section.content?.filter { it.style == "test_detail_subject1" }?.forEach {
                // The second pass stores that one width in each field's weight, so every title
                // column in every matching section gets the same width.
                it.items?.filter { it.type == "subject_item_field" }?.forEach { field ->
                    field.weight = titleMaxWidth
                }
            }
            // 图片高度
            section.content?.filter { it.style == "test_detail_subject1" }?.forEach {
                // Each image keeps its aspect ratio at the width left after taking 12 dp, the
                // title width and 60 dp from the screen width. With a 1080 px screen, 36 and 180
                // px from dp2px and a title width of 120, 744 px remain, so a 600 by 400 image
                // gets height 496; toInt drops any fraction.
                it.items?.filter { it.type == "subject_item_image" }?.forEach { image ->
                    val screenW: Int = DisplayUtils.getRealDisplayMetrics(this@AcExaming).widthPixels
                    image.height = ((screenW- dp2px(12F)
                            -titleMaxWidth- dp2px(60F))*image.height/image.width).toInt()
                }
            }
            findViewById<SurLy>(R.id.surly)?.setData(section.content)
            findViewById<SurLy>(R.id.surly)?.adapter?.setFooterView(DpSpacerView(this@AcExaming))
            findViewById<StateLayout>(R.id.sl)?.showContent()
        }, onError = {
            findViewById<StateLayout>(R.id.sl)?.showError()
            ToastUtil.show(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "正在考试", R.color.toolbar_bg)
        val surly = findViewById<SurLy>(R.id.surly)
        // btn_upload has to be registered as a child click id before the listener below can
        // receive clicks from it.
        surly?.adapter?.addChildClickViewIds(R.id.btn_upload)
        // 上传类型
        surly?.adapter?.setOnItemChildClickListener(SurChildClickListener(surly, {
            // Items not marked upload only open their url. Upload items choose their capture by
            // uploadType, and any uploadType other than "1", "2" or "3" does nothing.
            if (!it.upload) {
                openUrl(it.url)
            } else {
                when(it.uploadType) {
                    "1"->{
                        // The first ExamFieldUploadAction argument follows the type: 0 here, 1 for
                        // video, 2 for image.
                        requestAudioAccess(this, this,
                            ExamFieldUploadAction(0, this, it))
                    }
                    "2"->{ // 视频
                        pickVideo(this, this,
                            ExamFieldUploadAction(1, this, it))
                    }
                    "3"->{
                        pickImage(this, this, false,
                            callback = ExamFieldUploadAction(2, this, it))
                    }
                }
            }
        }))
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadExamData()
        }
        loadExamData()
        // Both observers are bound to this activity's lifecycle, so LiveEventBus delivers to them
        // only while it is active and drops them when it is destroyed.
        LiveEventBus.get("examIngRefresh", String::class.java).observe(this, ExamingObserver(this))
        LiveEventBus.get("examResultSaveSuc", String::class.java).observe(this, ExamingPageObserver(this))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1025 is handled here. Both storage permissions must be granted for the
        // success toast, and the user is asked to choose again; the earlier pick is not resumed.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, listOf("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                ToastUtil.show("手动授权成功, 请重新选择!!")
            } else {
                ToastUtil.show("手动授权失败")
            }
        }
    }
}
