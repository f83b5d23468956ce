/*
 * Forwards each navigation request's URL to a lambda. True stops the WebView from loading the URL;
 * false lets the WebView load it itself.
 */
package app.common.ext

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Lets [override] decide how each link the page opens is loaded.
 */
class WebViewClientImpl(private val override: (WebView, String) -> Boolean) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        override(view, request.url.toString())
}
