/*
 * Logs out in order: the FCM token job finishes, then the user sync job for a remote logout, and
 * only then is the stored current account name cleared.
 */
package by.dorrinix.authentication

import app.util.MainThreadPoster
import kotlinx.coroutines.CoroutineScope

internal class LogoutCoroutine(
    private val manager: AccountSessionManager,
    private val remoteLogout: Boolean,
    private val triggerCallbacks: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fcmLogoutJob = manager.fcmTokenManager.value.sendToken(removeToken = remoteLogout)
            fcmLogoutJob?.join()

        if (remoteLogout) {
            val remoteLogoutJob = manager.syncUserFlow()
            remoteLogoutJob?.join()
        }

        // With no current account name stored, it returns without clearing or notifying listeners.
        val accountName = manager
            .preferences.prefs
            .getString("KEY_CURRENT_ACCOUNT_NAME", null) ?: return
        manager
            .preferences.prefs
            .edit()
            .putString("KEY_CURRENT_ACCOUNT_NAME", null)
            .commit()
        if (triggerCallbacks) {
            MainThreadPoster.postOnMainThread(AccountsUpdatedNotifier(manager))
        }
    }
}
