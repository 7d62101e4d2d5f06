/*
 * Returns the binding's WebView, inflating the layout first if binding is still unset.
 */
package by.dorrinix.ui.feature.docwebview

import android.webkit.WebView

class DocWebViewProvider(private val activity: DocWebViewAcitivity) : Function0<WebView> {
    override fun invoke(): WebView {
        return activity.binding.value.webView
    }
}
