/*
 * Shows one image, taken from the "path" extra, in a zoomable PhotoView under a toolbar titled
 * from the "title" extra. startWithTransition opens the screen with a shared-element animation
 * from a given view and falls back to a plain start when that throws. When the title is exactly
 * "正面照片", the toolbar gains an album item that launches pickImage. onActivityResult forwards
 * request codes to handleImagePermissionResult. The image load is deferred through ITimer and
 * chooses its placeholder by the title. Back presses and the navigation icon both close the
 * screen.
 */
package com.meldano.xianshangkao.ui.user

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import app.callback.handleImagePermissionResult
import app.callback.pickImage
import app.network.MenuItemView
import app.network.ViewClickHandler
import app.base.ui.BaseActivity
import app.ui.user.listeners.ImgPreviewAvatarUploadAction
import app.ui.user.listeners.ImgPreviewCloseClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.photoview.PhotoView
import com.meldano.xianshangkao.R
import com.evvelio.alibx.ITimer
import app.ext.setupToolbar as initToolbar

/**
 * 图片预览
 */
class AcImgPreview: BaseActivity(R.layout.ac_view_photo) {

    companion object {

        @JvmStatic
        fun startWithTransition(ctx: Context, path: String?, title: String, targetCopyView: View?) {
            // A null targetCopyView makes the !! throw, and a non-Activity ctx makes the cast
            // throw. The catch then starts the same screen with the same extras and no animation.
            try {
                // The same string is handed to makeSceneTransitionAnimation below as the
                // shared-element name.
                targetCopyView?.transitionName = "AcImgPreview"
                val intent = Intent(ctx, AcImgPreview::class.java)
                intent.putExtra("path", path)
                intent.putExtra("title", title)
                val activity = ctx as Activity
                ctx.startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        targetCopyView!!,
                        "AcImgPreview"
                    ).toBundle()
                )
            } catch (e: Exception) {
                val intent = Intent(ctx, AcImgPreview::class.java)
                intent.putExtra("path", path)
                intent.putExtra("title", title)
                ctx.startActivity(intent)
            }
        }
    }

    //标题
    private val title by lazy { intent?.getStringExtra("title") }

    /**
     * finishAfterTransition plays the shared-element transition in reverse instead of closing
     * abruptly.
     */
    override fun handleBack(): Boolean {
        finishAfterTransition()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to handleImagePermissionResult, whatever its resultCode or data, keyed
        // only by requestCode.
        handleImagePermissionResult(this, true, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.colorWhite)
            .navigationBarDarkIcon(true)
            .init()

        // Without a title extra, the toolbar setup and the album menu are skipped entirely.
        title?.let{
            findViewById<Toolbar>(R.id.toolbar).initToolbar(this, it, R.color.colorTitle)
            findViewById<Toolbar>(R.id.toolbar)?.let { bar ->
                val params = bar.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin equals the status bar height, which pushes the toolbar below the
                // area ImmersionBar draws into.
                params.topMargin = ImmersionBar.getStatusBarHeight(this)
                bar.layoutParams = params
            }

            // Only the front-photo preview gets the album menu, whose pick is handled by
            // ImgPreviewAvatarUploadAction.
            if (it == "正面照片") {
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                val menu = toolbar.menu
                val context = toolbar.context
                // Item id 1 is used. An order of menu.size() places it after any existing items.
                val item = menu.add(Menu.NONE, 1, menu.size(), "选择相册").setIcon(R.drawable.btn_more)
                val menuItemView = MenuItemView(context, item)
                menuItemView.onCreateActionView().setOnClickListener(ViewClickHandler({
                    pickImage(this, this, true, callback = ImgPreviewAvatarUploadAction(this))
                }, menuItemView))
                MenuItemCompat.setActionProvider(item, menuItemView)
                // SHOW_AS_ACTION_ALWAYS keeps the item on the toolbar instead of moving it into
                // the overflow menu.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        // Without a path extra nothing is loaded. Glide decodes at original size so zooming keeps
        // detail. RGB_565 uses 2 bytes per pixel instead of the 4 that ARGB_8888 needs.
        ITimer({
            intent?.getStringExtra("path")?.let { path ->
                var request = Glide.with(this).asBitmap().load(path)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                // Any title containing "正面", not only "正面照片", gets the default_icon placeholder
                // and default_me error image. All other titles use _default_place for both.
                request = if (title?.contains("正面") == true)
                    request.placeholder(R.drawable.default_icon).error(R.drawable.default_me)
                else
                    request.placeholder(R.drawable._default_place).error(R.drawable._default_place)
                request
                    .into(findViewById<PhotoView>(R.id.pv)) }
        }, 60).start(this)
        // The navigation icon's click is handled by ImgPreviewCloseClickListener, which is given
        // this activity.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(ImgPreviewCloseClickListener(this))
    }
}
