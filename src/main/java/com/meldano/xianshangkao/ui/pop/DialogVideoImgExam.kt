/*
 * Shows a bottom sheet with two full-width buttons for picking a video and an image to upload. The
 * constructor builds the sheet, lifts it above a visible navigation bar and attaches slide
 * animations. It then configures the buttons in two passes: first from the parsed entity JSON,
 * then, if uploadDir is set, as outlined re-upload buttons. Because the second pass runs last, it
 * overrides the text, background and listeners set by the first. The click handlers receive this
 * dialog.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.form.UploadInfo
import app.pop.upload.BackgroundBuilderAction
import app.pop.upload.CornerRadiusSetter
import app.pop.upload.PickImageClick
import app.pop.upload.PickEntityImageClick
import app.pop.upload.PickEntityVideoClick
import app.pop.upload.PickVideoClick
import app.pop.upload.PrimaryBackgroundStyle
import app.ui.adapter.JsonModel
import app.ui.DisplayUtils
import app.network.StateDrawableMap
import app.util.ResourceUtils
import com.evvelio.alibx.IDialog
import org.json.JSONObject

class DialogVideoImgExam(
    @JvmField val activity: AppCompatActivity,
    json: JSONObject?,
    var uploadDir: String?,
    var oss: UploadInfo?,
    val callback: () -> Unit
) : IDialog.Dialog(activity) {

    /**
     * Adds 0.5 for the caller to round, so a density of 3 turns 12 dp into 36.5 px. It uses system
     * metrics, not the dialog's context.
     */
    fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density + 0.5f
    }

    class Entity(json: JSONObject?) : JsonModel(json, true) {
        /**
         * The UploadInfo under "uploadInfo" takes its dir from the top-level "dir" field of the
         * same JSON. A null JSON leaves oss null.
         */
        var oss: UploadInfo? =
            if (json === null) null
            else parseObject(json, "uploadInfo") { jsonObject ->
                UploadInfo(jsonObject).apply { dir = json.optString("dir") }
            }
        var id: String? = null
        var url: String? = null
        var video_status: Int? = null
        var image_status: Int? = null
        var title: String? = null
        var btn_image: String? = null
        var btn_video: String? = null
    }

    /**
     * Both buttons are built on first access, which happens when init adds them to the layout.
     */
    val videoButton: TextView by lazy { createButton("上传视频 (未上传)") }
    val imageButton: TextView by lazy {
        createButton("上传图片（未上传）").apply {
            // The cast holds because createButton gives each button LinearLayout.LayoutParams, a
            // MarginLayoutParams subtype.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = ResourceUtils.dp2px(30F)
            layoutParams = lp
        }
    }

    /**
     * Builds a MATCH_PARENT-wide, 46 dp tall button with white text and a background that changes
     * with view state.
     */
    fun createButton(label: String): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1, ResourceUtils.dp2px(46F))
            val defaultDrawable = ResourceUtils.createGradientDrawable(
                setter = PrimaryBackgroundStyle(this@DialogVideoImgExam, this)
            )
            val builder = StateDrawableMap<Drawable>()
            BackgroundBuilderAction(this@DialogVideoImgExam, this).invoke(builder)
            val stateListDrawable = StateListDrawable()
            for ((state, drawable) in builder.states) {
                stateListDrawable.addState(intArrayOf(state), drawable)
            }
            // The empty state set matches any state, and StateListDrawable uses the first matching
            // entry. This default must therefore come after the specific states, or it would hide
            // them.
            stateListDrawable.addState(IntArray(0), defaultDrawable)
            background = stateListDrawable
            setTextColor(Color.WHITE)
            textSize = 17F
            gravity = Gravity.CENTER
            text = label
        }
    }

    init {
        inflateContent { parent ->
            LinearLayout(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                    gravity = Gravity.BOTTOM
                }
                setPadding(
                    ResourceUtils.dp2px(40F), ResourceUtils.dp2px(30F),
                    ResourceUtils.dp2px(40F), ResourceUtils.dp2px(30F)
                )
                orientation = LinearLayout.VERTICAL
                background = ResourceUtils.createGradientDrawable(
                    setter = CornerRadiusSetter(dpToPx(12F))
                )
                addView(videoButton)
                addView(imageButton)
            }
        }
        animatedView()?.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val navigationBarHeight = getNavigationBarHeight(context)
            val bottomMargin = params.bottomMargin
            // The bar height is added only when the current margin is smaller. With a 0 margin and
            // a 126 px bar, the margin becomes 126, while a 200 px margin is kept.
            params.bottomMargin =
                if (bottomMargin < navigationBarHeight) bottomMargin + navigationBarHeight else bottomMargin
            layoutParams = params
        }
        window?.navigationBarColor = Color.WHITE
        // 显示和隐藏动画
        showAnimator = SlideAnimFactory(0)
        // The factory is called with 0 for the slide-up show animation and 1 for the slide-down
        // dismiss.
        dismissAnimator = SlideAnimFactory(1)

        if (json != null) {
            // An empty JSON object yields no entity, so this pass sets no labels and no listeners.
            val entity = if (json.length() != 0) EntityParser(json) else null
            entity?.apply {
                // A button is enabled only when its status is exactly 0, so a missing status
                // leaves it disabled.
                videoButton.isEnabled = (video_status == 0)
                imageButton.isEnabled = (image_status == 0)
                videoButton.text = btn_video
                imageButton.text = btn_image
                videoButton.setOnClickListener(PickEntityVideoClick(this@DialogVideoImgExam, this/* entity */))
                imageButton.setOnClickListener(PickEntityImageClick(this@DialogVideoImgExam, this/* entity */))
            }
        }

        // This runs after the entity pass, so a non-null uploadDir wins. The buttons become white
        // with a 1 dp blue outline and use the pick listeners that take only this dialog.
        if (uploadDir != null) {
            videoButton.text = "重新上传视频"
            videoButton.background = ResourceUtils.createGradientDrawable(
                setter = {
                    setColor(Color.WHITE)
                    setStroke(ResourceUtils.dp2px(1F), 0xFF0A84FF.toInt())
                    setCornerRadius(dpToPx(10F))
                }
            )
            videoButton.setTextColor(0xFF0A84FF.toInt())
            imageButton.text = "重新上传图片"
            imageButton.background = ResourceUtils.createGradientDrawable(
                setter = {
                    setColor(Color.WHITE)
                    setStroke(ResourceUtils.dp2px(1F), 0xFF0A84FF.toInt())
                    setCornerRadius(dpToPx(10F))
                }
            )
            imageButton.setTextColor(0xFF0A84FF.toInt())
            videoButton.setOnClickListener(PickVideoClick(this))
            imageButton.setOnClickListener(PickImageClick(this))
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        // 已启用手势导航时返回 0，否则在存在虚拟导航栏时返回其高度
        private fun getNavigationBarHeight(context: Context?): Int {
            if (context == null) return 0
            // Any failure reading the settings counts as no gesture navigation, and the code falls
            // through to the display-size check.
            val isGestureNavigation = try {
                var forceFsgNavBar = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", -1) > 0
                if (forceFsgNavBar) {
                    if (Settings.Global.getInt(context.contentResolver, "hide_gesture_line", 0) != 1) {
                        val navigationBarHeight = DisplayUtils.getDimenPixelSize(context, "navigation_bar_height")
                        val realMetrics = DisplayMetrics()
                        if (Build.VERSION.SDK_INT >= 30) {
                            context.display?.getRealMetrics(realMetrics)
                        } else {
                            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
                                ?.defaultDisplay?.getRealMetrics(realMetrics)
                        }
                        val realHeight = realMetrics.heightPixels
                        // When the forced flag is set and the gesture line is not hidden, the flag
                        // is kept only if the screen is at most 30 bar heights tall. A 2400 px
                        // screen with an 80 px bar gives 30, so it stays true.
                        forceFsgNavBar = navigationBarHeight > 0 && realHeight / navigationBarHeight <= 30
                    }
                }
                val navigationBarIsMin =
                    Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", -1) > 0
                val isGestureLine =
                    Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", -1) > 0
                // Any one of the three signals is enough to return 0.
                forceFsgNavBar || navigationBarIsMin || isGestureLine
            } catch (e: Exception) {
                false
            }
            if (isGestureNavigation) return 0

            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val realMetrics = DisplayMetrics()
            display.getRealMetrics(realMetrics)
            val realHeight = realMetrics.heightPixels
            val realWidth = realMetrics.widthPixels

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            // A bar is assumed when the real display exceeds the app area in either dimension. A
            // real height of 2400 against 2274 leaves 126 px, so the navigation_bar_height
            // dimension is returned.
            return if (realWidth - displayMetrics.widthPixels > 0 || realHeight - displayHeight > 0) {
                DisplayUtils.getDimenPixelSize(context, "navigation_bar_height")
            } else 0
        }
    }
}
