package validation

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import by.dorrinix.authentication.feature.sms_validation.SmsValidationActivity

/**
 * Opens the SMS validation screen for the direct chat and tells the listener when the user comes
 * back from it, so the chat can load again.
 */
class ValidationHelper(activity: ComponentActivity) {

    private var listener: (() -> Unit)? = null

    // Registered while the activity is being created, as registerForActivityResult requires.
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            listener?.invoke()
        }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun start(context: Context, phone: String?) {
        val intent = Intent(context, SmsValidationActivity::class.java)
        intent.putExtra(SmsValidationActivity.PARAM_PHONE, phone)
        launcher.launch(intent)
    }

    fun release() {
        listener = null
        launcher.unregister()
    }
}
