/*
 * Shows a document in a WebView by loading Google Docs' embedded viewer with the passed URL
 * appended. Three lazy values feed onCreate: binding inflates the layout, webView reads its view
 * from that binding, and the URL comes from the intent. Settings and the client are applied before
 * loadUrl so the first load uses them.
 */
package by.dorrinix.ui.feature.docwebview

import android.os.Bundle
import android.webkit.WebView

import compat.ActivityRef

import databinding.DocWebViewBinding

class DocWebViewAcitivity : ActivityRef() {
    val binding: Lazy<DocWebViewBinding> = lazy(DocWebViewBindingFactory(this))
    val webView: Lazy<WebView> = lazy(DocWebViewProvider(this))
    val urlToLoad: Lazy<String> = lazy(DocUrlProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The webView lazy reads this same binding, so both refer to the view set as content.
        setContentView(binding.value.root)
        val webView = this.webView.value
        val settings = webView.getSettings()

        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setDomStorageEnabled(true)
        settings.setSupportZoom(true)

        webView.setWebViewClient(DocWebViewClient())

        val urlToLoad = this.urlToLoad.value
        val path = "https://docs.google.com/gview?embedded=true&url=" + urlToLoad
        webView.loadUrl(path)
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
