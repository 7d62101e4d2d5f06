package by.dorrinix.authentication.core.fcm

import android.content.Context

import by.dorrinix.authentication.AccountSessionManager
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.review.ReviewPreferences

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Dispatchers

import logging.Logger

import retrofit2.Response

/**
 * Reports the FCM token to the backend and keeps a flag in preferences under PREF_SENT_TOKEN_KEY
 * recording whether it was sent.
 */
class FcmTokenSender(
    val context: Context,
    val backend: AuthBackend,
    val authRepository: AccountSessionManager,
    val preferences: ReviewPreferences,
) {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope or other sends launched in it.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val enabled = true

    fun fetchAndSendToken() {
        if (!enabled) {
            return
        }
        // A token that could not be read is not sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) TokenSubmitter(this)(task.result)
        }
    }

    /**
     * Returns the job collecting the removal chain, or null when the token is not to be removed.
     * Earlier jobs are not cancelled by a new call.
     */
    suspend fun sendToken(removeToken: Boolean): Job? {
        // Without a removal the "sent" flag is reset and nothing is sent.
        if (!removeToken) {
            preferences.preferences.edit().putBoolean(PREF_SENT_TOKEN_KEY, false).apply()
            return null
        }

        val accessTokens = authRepository.createUserFlow()
        val uuidLookup = UuidLookupLambda(this)
        @Suppress("UNCHECKED_CAST")
        val tokenRequests = accessTokens.flatMapLatest({ token -> uuidLookup(token) as Flow<Response<*>> })
        // The sent flag becomes false in this step, after the backend request step.
        val removedTokens = tokenRequests.onEach(ClearTokenSentLambda(this))
        // Errors are logged through logTokenError.
        return NetworkFlows.handleErrors(RetryFailureHandler(this), removedTokens)
            .launchIn(scope)
    }

    fun logTokenError(error: Throwable) {
        val logger = Logger.instance
        logger.logErrorMessage(error, "Send token error")
    }

    companion object {
        /**
         * Stored flags are read under this exact key; renaming it loses them.
         */
        private const val PREF_SENT_TOKEN_KEY = "IS_TOKEN_SEND"
    }
}
