/*
 * On each text change, switches the view model to loading and turns resend off, but only while the
 * explanation view is visible.
 */
package by.dorrinix.authentication.feature.sms_validation

import android.text.Editable
import by.dorrinix.ui.base.ViewHelpers

class ExplanationShownHandler(private val activity: SmsValidationActivity) : (Editable) -> Unit {

    override fun invoke(it: Editable) {
        val isSupport: Boolean = ViewHelpers.isVisible(activity.binding.explanation.explanation)
        if (isSupport) {
            activity.viewModel.setLoading(true)
            activity.viewModel.setResendAvailable(false)
        }
    }
}
