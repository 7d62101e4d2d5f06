/*
 * Takes a credential read result and starts its sign-in intent through the helper's read launcher,
 * but only while the helper is not idle.
 */
package by.dorrinix.authentication.core.smartlock

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult as ReadCredentialsResult

class ResolutionLauncher(private val helper: SmartLockHelper) : Function1<ReadCredentialsResult, Unit> {

    override operator fun invoke(result: ReadCredentialsResult) {
        if (helper.state != SmartLockState.IDLE) {
            try {
                helper.readLauncher.launch(
                    IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                )
            } catch (exception: IntentSender.SendIntentException) {
                // If the intent cannot be sent, the pending timeout callback is removed before the
                // reset, so it is not left queued on the handler for this abandoned request.
                helper.handler.removeCallbacks(helper.timeoutRunnable)
                helper.resetToIdle()
            }
        }
    }
}
