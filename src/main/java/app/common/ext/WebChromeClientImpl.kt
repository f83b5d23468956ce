/*
 * Forwards WebView chrome events to three lambdas supplied by the caller, so a screen can react to
 * them without subclassing WebChromeClient.
 */
package app.common.ext

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands the page title, the loading progress and the page's file-chooser requests to its callbacks.
 */
class WebChromeClientImpl(
    private val onTitle: (String) -> Unit,
    private val onProgress: (WebView, Int) -> Unit,
    private val onChooseFile: (WebView, ValueCallback<Array<Uri>>) -> Boolean
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String?) {
        // A null title is dropped, so onTitle only ever receives a non-null string.
        title?.let(onTitle)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        onProgress(view, newProgress)
    }

    /**
     * Returning true from onChooseFile means the caller must later complete filePathCallback;
     * false leaves the chooser to WebView. fileChooserParams is not passed on.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean = onChooseFile(webView, filePathCallback)
}
