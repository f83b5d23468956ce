/*
 * Keeps every link inside the same WebView by loading the request URL itself and reporting it
 * handled.
 */
package app.network

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverrideWebViewClient : WebViewClient() {
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    view.loadUrl(request.url.toString())
    return true
  }
}
