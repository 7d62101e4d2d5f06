package by.dorrinix.ui.feature.docwebview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the document viewer's own pages in the web view instead of handing them to a browser.
 */
class DocWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
