/*
 * Used as the WebView's onCreated hook: enables JavaScript and shows built-in zoom controls on the
 * new view.
 */
package by.dorrinix.payment.feature.card_3ds

import android.webkit.WebView

internal val WebViewSettingsConfigurator: (WebView) -> Unit = { webView ->
    with(webView.settings) {
        javaScriptEnabled = true
    }
    webView.settings.builtInZoomControls = true
    webView.settings.displayZoomControls = true
}
