package by.dorrinix.authentication.core.fcm

import android.content.Context

import by.dorrinix.authentication.AuthRepository
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.core.network.NetworkErrorHandler
import by.dorrinix.core.review.ReviewPreferences

import com.google.firebase.messaging.FirebaseMessaging

import fcmtoken.FcmTokenProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

/**
 * Reports the FCM token to the backend and keeps a flag in preferences under PREF_SENT_TOKEN_KEY
 * recording whether it was sent.
 */
class FcmTokenSender(
    val context: Context,
    val backend: AuthBackend,
    val authRepository: AuthRepository,
    val preferences: ReviewPreferences,
) {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope or other sends launched in it.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val enabled = true
    val tokenProvider = FcmTokenProvider()

    fun fetchAndSendToken() {
        if (!enabled) {
            return
        }
        // Only the task's success is passed on; the token value itself is not read here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            scope.launch { sendToken(task.isSuccessful) }
        }
    }

    /**
     * Returns the job collecting the send chain, or null without a token. Earlier jobs are not
     * cancelled by a new call.
     */
    suspend fun sendToken(tokenReceived: Boolean): Job? {
        // Without a token the "sent" flag is reset and nothing is sent.
        if (!tokenReceived) {
            preferences.sharedPreferences.edit().putBoolean(PREF_SENT_TOKEN_KEY, false).apply()
            return null
        }

        val authStates = authRepository.observeAuthState()
        val tokenRequests = authStates.flatMapLatest({ state -> backend.sendFcmToken(state) })
        // The sent flag becomes true in this step, after the backend request step.
        val sentTokens = tokenRequests.onEach(
            { _ -> preferences.sharedPreferences.edit().putBoolean(PREF_SENT_TOKEN_KEY, true).apply() }
        )
        // Errors are logged through logSendTokenError.
        return NetworkErrorHandler.handleErrors({ error: Throwable -> logSendTokenError(error) }, sentTokens)
            .launchIn(scope)
    }

    private fun logSendTokenError(error: Throwable) {
        val logger = Logger.instance
        logger.logError("Send token error")
        logger.logException(error)
    }

    companion object {
        /**
         * Stored flags are read under this exact key; renaming it loses them.
         */
        private const val PREF_SENT_TOKEN_KEY = "IS_TOKEN_SEND"
    }
}
