package by.dorrinix.authentication.feature.sms_validation

import android.text.Editable
import com.bumptech.glide.isVisible

class ExplanationShownHandler(private val activity: SmsValidationActivity) : (Editable) -> Unit {

    override fun invoke(it: Editable) {
        val isSupport: Boolean = activity.binding.explanationLayout.explanation.isVisible()
        // A text change sets loading and disables resending only while the explanation is visible;
        // otherwise nothing happens.
        if (isSupport) {
            activity.viewModel.setLoading(true)
            activity.viewModel.setResendAvailable(false)
        }
    }
}
