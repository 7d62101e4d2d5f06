/*
 * Shows the link passed in the intent inside a WebView, with JavaScript on and the page fitted to
 * the screen. The view is inflated lazily on first use. onCreate sets it as the content, then
 * loads the link, or finishes at once when the extra is missing or empty.
 */
package by.dorrinix.ab.router

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.activity.BaseActivity
import by.dorrinix.advert.R
import app.binding.WebViewsBinding

class WebViewActivity : BaseActivity() {

    private val binding: WebViewsBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_web_view, null, false)
            ?: throw NullPointerException("rootView")
        WebViewsBinding(root as WebView, root)
    }

    private val webView: WebView by lazy { binding.secondWebView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.firstWebView)
        val link = intent.getStringExtra(EXTRA_WEB_VIEW_LINK)
        if (link.isNullOrEmpty()) {
            finish()
        } else {
            val webSettings = webView.settings
            webView.webViewClient = WebViewClient()

            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webView.loadUrl(link)
        }
    }

    companion object {
        /**
         * Key of the string extra that holds the link; NavigationRouterActivity.showUri fills it.
         */
        const val EXTRA_WEB_VIEW_LINK = "WEB_VIEW_LINK"
    }
}
