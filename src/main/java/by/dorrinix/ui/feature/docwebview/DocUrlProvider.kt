/*
 * Reads the URL extra from the activity's launching intent, defaulting to an empty string.
 */
package by.dorrinix.ui.feature.docwebview

class DocUrlProvider(private val activity: DocWebViewAcitivity) : Function0<String> {
    override fun invoke(): String {
        return activity.getIntent().getStringExtra("DocWebViewAcitivity.URL_TO_SHOW") ?: ""
    }
}
