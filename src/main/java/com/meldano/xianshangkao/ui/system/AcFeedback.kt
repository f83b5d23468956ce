package com.meldano.xianshangkao.ui.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.ext.WebChromeClientImpl
import app.common.ext.WebProgressListener
import app.common.ext.WebViewClientImpl
import app.ext.setupToolbar
import app.ui.binding.WebPageBinding
import app.base.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.App
import java.net.URLEncoder

@Route(path = "/setting/feedback")
class AcFeedback : BaseActivity() {

    /**
     * Inflated lazily and attached by setContentView in onCreate; every view access below goes
     * through it.
     */
    private val binding: WebPageBinding by lazy { WebPageBinding.inflate(layoutInflater) }

    /**
     * h5上传文件的回调
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /*** 应用的的支持腾讯客服产品 id*/
    private val supportProductId: String by lazy {
        // Read from the id query value, falling back to the fixed default; the posted URL uses
        // whichever applies.
        queryMap?.get("id") ?: "YOUR_PRODUCT_ID"
    }

    /**
     * First read in onCreate, which sets up the toolbar with an empty title; page titles later
     * overwrite the text.
     */
    private val titleView by lazy { binding.toolbar.setupToolbar(this, "") }

    /**
     * Returns true only when the WebView had history and went back one page; false means the web
     * view did not take the press.
     */
    override fun handleBack(): Boolean {
        val canGoBack = binding.webView?.canGoBack() ?: false
        if (canGoBack) binding.webView?.goBack()
        return canGoBack
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The stored callback is answered only for the image request with an OK or cancelled
        // result. parseResult gives the picked Uri array, or null on cancel, which tells the page
        // no file was chosen.
        filePathCallback?.let {
            if (UPLOAD_RESULT_CODE == requestCode) {
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                    it.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode, data
                        )
                    )
            }
        }
        // Cleared after every result, so the next chooser request stores a fresh callback.
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //透明状态栏
        immersionBar.init()

        //标题
        titleView?.text = queryMap?.get("title") ?: "线上考"


        /**********************  初始化 webView 加载网页  **************************/
        binding.webView?.apply {
            //初始化WebView设置
            settings.apply {
                // Lets an https page load http resources.
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true

                setDomStorageEnabled(true)
                //隐藏原生的缩放控件
                displayZoomControls = false
                //不支持缩放
                builtInZoomControls = false

                //网页缩放比例
                setTextZoom(100)

                //缓存设置
                setAppCacheMaxSize(10L * 1024 * 1024) // 10M上限
                setAppCacheEnabled(true)
                // The cache lives in the app's private appcache directory.
                setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).path) // 设置缓存
                // 设置可以访问文件
                allowFileAccess = true
                // 支持自动加载图片
                loadsImagesAutomatically = true

                //禁止保存网页密码
                setSavePassword(false)
            }

            // Appends a marker and the installed versionName to this WebView's user agent, which
            // is sent with each of its requests.
            settings.userAgentString = settings.userAgentString +
                    " xianshangkao//" + packageManager.getPackageInfo(
                packageName,
                0
            ).versionName


            val onClientsSet: (WebViewClient, WebChromeClient) -> Unit = { _, _ -> }
            val onPageTitle: (String) -> Unit = {
                titleView?.text = it
            }
            // Returning true means the app has handled the URL itself.
            val shouldOverrideUrlLoading: (WebView, String) -> Boolean = { view, url ->
                //拦截标准Scheme格式：weixin://
                if (url.startsWith("weixin://")) {
                    try {
                        //以下固定写法 (打开并加载在线的url地址，也是如此)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        // If no app handles the weixin scheme, startActivity throws, and returning
                        // false lets the WebView deal with the URL.
                        view.context.startActivity(intent)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    // Other URLs load in this same WebView, so they join its back history.
                    view.loadUrl(url)
                    true
                }
            }
            // Returning true commits to answering filePathCallback, which onActivityResult does.
            val onShowFileChooser: (WebView, ValueCallback<Array<Uri>>) -> Boolean = { _, callback ->
                //将h5传过来的回调 存储起来
                filePathCallback = callback

                //进行选择图片的请求
                val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // Only images are offered, whatever file types the page asks for.
                    type = "image/*"
                }
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(
                    Intent.EXTRA_TITLE, "选择图片"
                )
                chooserIntent.putExtra(Intent.EXTRA_INTENT, pickImageIntent)
                startActivityForResult(chooserIntent, UPLOAD_RESULT_CODE)
                true
            }
            val chromeClient = WebChromeClientImpl(onPageTitle, WebProgressListener.instance, onShowFileChooser)
            val viewClient = WebViewClientImpl(shouldOverrideUrlLoading)
            webChromeClient = chromeClient
            webViewClient = viewClient
            onClientsSet(viewClient, chromeClient)
        }


        // Produces form text such as nickname=A&avatar=B&openid=C&clientInfo=<maker> - <model>
        // [Android 13], each value URL-encoded. A missing user writes the text null for each user
        // field.
        val postParamsStr = StringBuilder().apply {
            append("nickname=").append(URLEncoder.encode("${App.userInfo?.name}", "UTF-8"))
            append("&avatar=").append(URLEncoder.encode("${App.userInfo?.avatar}", "UTF-8"))
            append("&openid=").append(URLEncoder.encode("${App.userInfo?.id}", "UTF-8"))
            append("&clientInfo=").append(URLEncoder.encode("${Build.MANUFACTURER} - ${Build.MODEL} [Android ${Build.VERSION.RELEASE}]", "UTF-8"))
        }.toString()
        // The encoded form is sent as the POST body; toByteArray uses UTF-8, and URL-encoded text
        // is plain ASCII.
        binding.webView.postUrl("https://support.qq.com/product/$supportProductId",
            postParamsStr.toByteArray())
    }

    /**
     * The request code links startActivityForResult in the chooser to the check in
     * onActivityResult.
     */
    companion object {
        /** 选择图片的请求码 */
        private const val UPLOAD_RESULT_CODE = 10001
    }

}
