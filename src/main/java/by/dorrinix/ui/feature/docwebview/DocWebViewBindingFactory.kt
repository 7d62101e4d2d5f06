/*
 * Inflates activity_doc_web_view without a parent and uses its root WebView as both fields of the
 * binding. A null root throws NullPointerException, and a root that is not a WebView throws
 * ClassCastException.
 */
package by.dorrinix.ui.feature.docwebview

import android.view.View
import android.webkit.WebView

import by.dorrinix.advert.R

import databinding.DocWebViewBinding

class DocWebViewBindingFactory(private val activity: DocWebViewAcitivity) :
    Function0<DocWebViewBinding> {
    override fun invoke(): DocWebViewBinding {
        val view: View? =
            activity.getLayoutInflater().inflate(R.layout.activity_doc_web_view, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val inflate: WebView = view as WebView
        return DocWebViewBinding(inflate, inflate)
    }
}
