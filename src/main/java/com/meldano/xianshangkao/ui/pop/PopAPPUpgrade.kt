/*
 * Runs the update dialog as a small state machine over one layout. resetDownload sets the action
 * button's first state. startDownload shows the progress bar, disables the button and queues the
 * apk request with a DownloadCallback that holds this popup. setInstallReady(true) enables the
 * button again, and its next click goes to enableInstall instead of starting another download. The
 * click listener reads installReady when clicked, so one listener serves both steps. The companion
 * functions expose the private handler and the install-permission request to code outside the
 * class.
 */
package com.meldano.xianshangkao.ui.pop

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.net.api.ApiClient
import app.network.RetrofitHolder
import app.pop.upload.DownloadCallback
import app.pop.upload.InstallPermissionCallback
import app.ui.DebouncedClickListener
import com.hjq.permissions.XXPermissions
import com.meldano.xianshangkao.R
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

/**
 * App update popup: shows the new version's description; the action button downloads the apk
 * from url, with progress, then asks to install it. state 1 is a forced update: no "稍后再说", no
 * back or outside dismiss.
 */
class PopAPPUpgrade(
    context: Context,
    private val url: String?,
    state: Int,
    description: String?
) : BasePopupWindow(context, 0, 0) {

    /**
     * Every view is looked up once, eagerly, from the inflated layout. Each field is non-null, so
     * a missing id fails while the popup is being built rather than on first use.
     */
    class Binding(val root: View) {
        val description: TextView = root.findViewById(R.id.tv_desc)
        val progressLayout: View = root.findViewById(R.id.progress_layout)
        val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
        val slideContainer: View = root.findViewById(R.id.slide_container)
        val slideView: View = root.findViewById(R.id.slide_view)
        val actionButton: TextView = root.findViewById(R.id.action_button)
        val delayedView: View = root.findViewById(R.id.delayed_view)
    }

    /**
     * Built in the property initializer, which runs before init, so init can pass binding.root to
     * setContentView.
     */
    val binding = Binding(createPopupById(R.layout.pop_app_upgrade))

    /** How far the slide views drop while the download runs; they come back when it ends. */
    val slideDistance: Float = 12 * context.resources.displayMetrics.density
    /**
     * Lazy, so cacheDir is read only when the path is first needed; the file name is fixed, so
     * every download uses the same path.
     */
    val apkPath: Lazy<String> = lazy { File(context.cacheDir, "upgrade.apk").absolutePath }
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, where the
     * views may be changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read when the action button is clicked: false starts a download, true asks to install.
     */
    private var installReady = false

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        // Four fifths of the screen width: a 1080 px wide screen gives 864 px.
        setWidth(context.resources.displayMetrics.widthPixels * 4 / 5)
        binding.description.text = description
        // Only state 1 changes this; any other value keeps the dismiss view and the default back
        // and outside dismissal.
        if (state == 1) {
            binding.delayedView.visibility = View.GONE
            setOutSideDismiss(false)
            setBackPressEnable(false)
        }
        binding.delayedView.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), 500L, { dismiss() }, binding.delayedView)
        )
        // Sets the button's text, enabled state and listener for the first time; init relies on
        // this call rather than setting them itself.
        resetDownload()
    }

    /** Once the apk is downloaded the action button is usable again, and installs. */
    fun setInstallReady(ready: Boolean) {
        // Only true enables the button. Passing false leaves it as it is, which is why
        // resetDownload enables it separately afterwards.
        installReady = ready
        if (ready) binding.actionButton.isEnabled = true
    }

    /** Back to the state before a download: no progress, the action starts the download. */
    fun resetDownload() {
        setInstallReady(false)
        binding.progressLayout.visibility = View.GONE
        // Undoes the slideDistance shift that startDownload applied, so a retry starts from the
        // resting layout.
        binding.slideContainer.translationY = 0f
        binding.slideView.translationY = 0f
        binding.actionButton.isEnabled = true
        binding.actionButton.text = "立即更新"
        // The listener is replaced on every reset. Because it checks installReady at click time,
        // after a finished download the same button installs instead of downloading again.
        binding.actionButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            if (installReady) enableInstall(this) else startDownload()
        }, binding.actionButton))
    }

    private fun startDownload() {
        // Progress goes back to 0 so that a retry does not show the previous attempt's bar.
        binding.progressBar.progress = 0
        binding.progressLayout.visibility = View.VISIBLE
        // Disabled while the request runs, so a second tap cannot queue another download;
        // setInstallReady(true) or resetDownload turns it back on.
        binding.actionButton.isEnabled = false
        binding.actionButton.text = "正在下载..."
        binding.slideContainer.translationY = slideDistance
        binding.slideView.translationY = slideDistance
        // A null url becomes an empty string rather than a null argument to getUrl. A fresh
        // AtomicBoolean is made for each request, so no two downloads share the flag.
        RetrofitHolder.retrofit.create(ApiClient.ApiService::class.java).getUrl(url.orEmpty())
            .enqueue(DownloadCallback(AtomicBoolean(), this))
    }

    companion object {
        /**
         * Gives code outside the class access to the private main-thread handler.
         */
        fun mainHandler(popup: PopAPPUpgrade): Handler = popup.handler

        /** Installs the downloaded apk once the install permission is granted. */
        fun enableInstall(popup: PopAPPUpgrade) {
            // REQUEST_INSTALL_PACKAGES is requested through XXPermissions, and the result goes to
            // an InstallPermissionCallback that holds this popup.
            XXPermissions.with(popup.context)
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .request(InstallPermissionCallback(popup))
        }
    }
}
