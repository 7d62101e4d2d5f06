/*
 * Text-change callback that hides the explanation view on every call and ignores the edited text.
 */
package by.dorrinix.authentication.feature.sms_validation

import android.text.Editable
import by.dorrinix.ui.base.ViewHelpers

class ExplanationHiddenHandler(private val activity: SmsValidationActivity) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        ViewHelpers.hide(activity.binding.explanation.explanation)
    }
}
