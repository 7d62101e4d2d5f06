package by.dorrinix.authentication.feature.sms_validation

import android.text.Editable
import com.bumptech.glide.c_2

class ExplanationHiddenHandler(private val activity: SmsValidationActivity) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        // Any text change hides the explanation, whatever the edited content.
        c_2.G(activity.binding.explanation.explanation)
    }
}
