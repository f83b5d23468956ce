/*
 * Shows a web page in a toolbar activity. open and start build the Intent with "url" and "title"
 * extras, and onCreate reads them back. JavaScript is on, and link handling goes to
 * UrlOverrideWebViewClient. Back presses step through the page history before leaving.
 */
package com.meldano.xianshangkao.ui.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.base.ui.BaseActivity
import app.ext.setupToolbar
import app.network.UrlOverrideWebViewClient
import app.ui.binding.WebPageBinding

/**
 * 网页: the "url" extra in a WebView, titled by the "title" extra or else by the page's own title.
 */
class AcWebView : BaseActivity() {
    private val binding: WebPageBinding by lazy { WebPageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        immersionBar.init()
        val title = intent.getStringExtra("title")
        // A missing title leaves the toolbar empty until onReceivedTitle fills it.
        val titleView = binding.toolbar.setupToolbar(this, title ?: "")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = UrlOverrideWebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // title is captured once in onCreate, so a title passed in wins over the page's
                // own title, and a page title only ever fills the gap.
                if (title == null) titleView?.text = pageTitle
            }
        }
        // A missing url loads an empty string.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Returns true after stepping back one history entry, and false when the page has no history
     * to go back through.
     */
    override fun handleBack(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    companion object launcher {
        fun open(context: Context?, url: String?, title: String?) {
            // A null context starts nothing.
            val ctx = context ?: return
            val intent = Intent(ctx, AcWebView::class.java).putExtra("url", url).putExtra("title", title)
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android's
            // startActivity throws.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /**
         * Non-null form that only delegates to open.
         */
        fun start(context: Context, url: String, title: String?) = open(context, url, title)
    }
}
