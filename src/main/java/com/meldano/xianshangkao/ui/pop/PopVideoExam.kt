/*
 * Shows a bottom popup for a video exam with a record button and an upload button. Their labels
 * and enabled states come from the number of recordings SubscriptionLoader returns for this exam.
 * In normal mode recording is limited to three attempts, while simulate mode shows no count and
 * skips the confirmation. Both buttons lead out through deep links opened by SessionHelper. The
 * popup also stores an upload listener in UpLoadService.progressListCache: during an upload it
 * drives the record button's label and state, and on success it posts an examIngRefresh event.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.Button
import app.shell.SessionHelper
import app.shell.SubscriptionLoader
import app.ui.binding.LinearButtonsBinding
import app.callback.OssUploader
import app.network.StateColorListBuilder
import app.network.StateDrawableMap
import app.pop.upload.OpenLinkAction
import app.util.createGradientDrawable
import app.ui.ToastUtil
import app.util.ResourceUtils
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.service.UpLoadService
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopVideoExam(
    context: Context,
    id: String?,
    title: String?,
    duration: Long?,
    simulate: Boolean
) : BasePopupWindow(context, 0, 0) {

    lateinit var vb: LinearButtonsBinding

    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setPopupFadeEnable(false)

        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the two top corners get the 12 dp rounding, which suits a sheet anchored at the
        // bottom.
        vb.container.background = createGradientDrawable(0).apply {
            val radius = ResourceUtils.dp(12f)
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

            setColor(Color.WHITE)
        }
        // Both buttons share the same normal color. TintSetter supplies the separate color used
        // when isEnabled is false.
        vb.firstButton.backgroundTintList = StateColorListBuilder(
            Color.parseColor("#0A84FF"),
            TintSetter.FIRST_TINT
        ).toColorStateList()
        vb.secondButton.backgroundTintList = StateColorListBuilder(
            Color.parseColor("#0A84FF"),
            TintSetter.SECOND_TINT
        ).toColorStateList()

        // A null id becomes the text "null" in the lookup. A null result counts as zero
        // recordings.
        val subscriptions = SubscriptionLoader.loadSubscriptions(simulate, id.toString())
        val recordedCount = subscriptions?.size ?: 0
        // For example, two recordings give 3 - 2 = 1, so the button stays enabled and shows (1次).
        // Three recordings give 0, which disables it. In simulate mode the enabled state is not
        // changed here.
        if (!simulate) {
            vb.firstButton.isEnabled = (3 - recordedCount) > 0
        }
        vb.firstButton.text = "在线录制视频" + if (simulate) "" else "(${3 - recordedCount}次)"
        // In both modes, upload is enabled only when at least one recording exists.
        vb.secondButton.isEnabled = recordedCount > 0
        vb.secondButton.text = "上传已录制视频($recordedCount)"

        // The title is encoded; a null id or duration appears as the text "null".
        val url =
            "xianshangkao://test/recordVideo?id=$id&title=${Uri.encode(title)}&localMode=1&simulate=${if (simulate) 1 else 0}&duration=$duration"
        ResourceUtils.setDebouncedClick(vb.firstButton, clickListener = RecordClick(simulate, this, url))
        ResourceUtils.setDebouncedClick(vb.secondButton, clickListener = PreviewClick(this, id, title, simulate))

        // The key joins the user id and the exam id with a hyphen, and a null user gives a "null-"
        // prefix.
        UpLoadService.progressListCache[App.userInfo?.id.toString() + '-' + id] =
            object : OssUploader.UploadListener {
                override fun onProgress(
                    request: PutObjectRequest?,
                    currentSize: Long,
                    totalSize: Long,
                    progress: Float
                ) {
                    // While progress arrives, the record button is disabled and its label
                    // replaced. onError restores both while attempts are left.
                    vb.firstButton.isEnabled = false
                    vb.firstButton.text = "上传中... ($progress%)"
                }

                override fun onError(message: String?) {
                    ToastUtil.show(message)
                    // recordedCount was captured when the popup was built, so the restored label
                    // and state reflect that count and not any recording made since.
                    vb.firstButton.isEnabled = simulate || (3 - recordedCount) > 0
                    vb.firstButton.text = "在线录制视频" + if (simulate) "" else "(${3 - recordedCount}次)"
                }

                override fun onSuccess(ossFilePath: String) {
                    LiveEventBus.get<String>("examIngRefresh").post("123")
                }
            }
    }

    private fun onCreateContentView(): View? {
        vb = LinearButtonsBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation? {
        val config = TranslationConfig.FROM_BOTTOM
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        if (configs != null) {
            for (index in 0 until configs.size()) {
                val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(index)).toShow()
                if (animation.isFillEnabled) {
                    set.isFillEnabled = true
                }
                if (animation.fillBefore) {
                    set.fillBefore = true
                }
                if (animation.fillAfter) {
                    set.fillAfter = true
                }
                set.addAnimation(animation)
            }
        }
        return set
    }

    override fun onCreateDismissAnimation(width: Int, height: Int): Animation? {
        // This is assembled like the show animation but from TO_BOTTOM, and the single-entry
        // SparseArray again puts one animation into the set.
        val config = TranslationConfig.TO_BOTTOM
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        if (configs != null) {
            for (index in 0 until configs.size()) {
                val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(index)).toShow()
                if (animation.isFillEnabled) {
                    set.isFillEnabled = true
                }
                if (animation.fillBefore) {
                    set.fillBefore = true
                }
                if (animation.fillAfter) {
                    set.fillAfter = true
                }
                set.addAnimation(animation)
            }
        }
        return set
    }

    /**
     * It sets the disabled-state color on the map it receives. FIRST_TINT and SECOND_TINT are the
     * two instances, and the private constructor keeps it that way.
     */
    private class TintSetter private constructor(private val kind: Int) : (StateDrawableMap<Int>) -> Unit {
        override fun invoke(v: StateDrawableMap<Int>) {
            v.setDisabledState(Color.parseColor("#9DCEFF"))
        }

        companion object {
            val FIRST_TINT = TintSetter(0)
            val SECOND_TINT = TintSetter(1)
        }
    }

    private class RecordClick(
        private val simulate: Boolean,
        private val exam: PopVideoExam,
        private val link: String
    ) : (View) -> Unit {
        /**
         * The cast expects the listener to sit on a Button, which it does for firstButton.
         */
        override fun invoke(v: View) {
            val button = v as Button
            // Simulate mode dismisses the popup and opens the recorder link at once. Otherwise a
            // CommPop confirmation warns about the three attempts, and its negative button,
            // labeled to start recording, runs OpenLinkAction with this popup and the link.
            if (simulate) {
                exam.dismiss()
                SessionHelper.openUrl(link)
            } else {
                val pop = CommPop(button.context, "录制视频共有3次机会，请认真录制并确保考试环境稳定。")
                pop.setNegativeButton(OpenLinkAction(exam, link), "开始录制")
                pop.showPopupWindow()
            }
        }
    }

    private class PreviewClick(
        private val owner: PopVideoExam,
        private val id: String?,
        private val title: String?,
        private val simulate: Boolean
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            owner.dismiss()
            // Unlike the record link, this URL carries no duration, and a null id appears as
            // "null".
            SessionHelper.openUrl("xianshangkao://test/preview-subject?id=$id&title=${Uri.encode(title)}&localMode=1&simulate=${if (simulate) 1 else 0}")
        }
    }
}
