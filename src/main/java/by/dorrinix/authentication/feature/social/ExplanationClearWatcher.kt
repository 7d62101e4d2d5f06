/*
 * Text-change callback that hides the activity's explanation text on every edit, whatever the new
 * content.
 */
package by.dorrinix.authentication.feature.social

import android.text.Editable
import by.dorrinix.ui.base.ViewHelpers

internal class ExplanationClearWatcher(
    private val activity: BaseAuthenticationActivity
) : (Editable) -> Unit {
    override fun invoke(s: Editable) {
        ViewHelpers.hide(activity.explanationText)
    }
}
