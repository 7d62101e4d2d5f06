/*
 * Hands the pending intent from a password save result to the helper's save launcher, with no
 * state check or error handling.
 */
package by.dorrinix.authentication.core.smartlock

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult as SaveCredentialsResult

internal class ResolutionResultHandler(private val helper: SmartLockHelper) : Function1<SaveCredentialsResult, Unit> {

    override fun invoke(result: SaveCredentialsResult) {
        helper.saveLauncher.launch(IntentSenderRequest.Builder(result.pendingIntent.intentSender).build())
    }
}
