/*
 * Click handler that closes the registration screen with RESULT_CANCELED, so the caller can tell
 * the flow was abandoned.
 */
package by.dorrinix.authentication.feature.registration

import android.app.Activity
import android.view.View

internal class CancelClickHandler(
    private val activity: RegistrationActivityBase
) : (View) -> Unit {
    override fun invoke(e: View) {
        activity.setResult(
            Activity.RESULT_CANCELED
        )
        activity.finish()
    }
}
