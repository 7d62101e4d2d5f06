package by.dorrinix.authentication.feature.sms_validation

import android.text.Editable
import com.bumptech.glide.c_2

class ExplanationShownHandler(private val activity: SmsValidationActivity) : (Editable) -> Unit {

    override fun invoke(it: Editable) {
        val isSupport: Boolean = c_2.P(activity.binding.explanation.explanation)
        // A text change sets loading and disables resending only while the explanation is visible;
        // otherwise nothing happens.
        if (isSupport) {
            activity.viewModel.setLoading(true)
            activity.viewModel.setResendAvailable(false)
        }
    }
}
