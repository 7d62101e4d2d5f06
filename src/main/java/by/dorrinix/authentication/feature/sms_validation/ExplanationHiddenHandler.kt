package by.dorrinix.authentication.feature.sms_validation

import android.text.Editable
import com.bumptech.glide.hide

class ExplanationHiddenHandler(private val activity: SmsValidationActivity) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        // Any text change hides the explanation, whatever the edited content.
        activity.binding.explanationLayout.explanation.hide()
    }
}
