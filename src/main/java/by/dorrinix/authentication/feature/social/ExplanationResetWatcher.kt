/*
 * Editable callback that hides the explanation text each time the watched field changes, ignoring
 * its content.
 */
package by.dorrinix.authentication.feature.social

import android.text.Editable
import by.dorrinix.ui.base.ViewHelpers

internal class ExplanationResetWatcher(
    private val activity: BaseAuthenticationActivity
) : (Editable) -> Unit {
    override fun invoke(s: Editable) {
        ViewHelpers.hide(activity.explanationText)
    }
}
