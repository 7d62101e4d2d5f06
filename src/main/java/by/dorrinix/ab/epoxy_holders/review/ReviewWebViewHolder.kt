/*
 * Exposes the WebView of a review content row.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.webkit.WebView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewWebViewHolder() : BaseViewHolder() {

    val webView by lazyItemView<WebView>(R.id.webView)
}
