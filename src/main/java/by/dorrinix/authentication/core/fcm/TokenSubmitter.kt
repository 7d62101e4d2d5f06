package by.dorrinix.authentication.core.fcm

import app.util.DeviceIdHelper
import by.dorrinix.authentication.core.backend.body.PushTokenBody
import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * `(String) -> Unit`: launches on the sender's scope the sending of the push token for each access
 * token of the user flow; on success stores the returned UUID and marks the token as sent.
 */
internal class TokenSubmitter(
    sender: FcmTokenSender,
) : (String) -> Unit {

    private val sender = sender

    override fun invoke(token: String) {
        // invoke returns at once; all work runs on sender.scope.
        sender.scope.launch {
            val userFlow = sender.authRepository.createUserFlow()

            // A new access token cancels the send still running for the previous one.
            val sendFlow = userFlow.flatMapLatest { accessToken ->
                sender.backend.sendFlow(accessToken, DeviceIdHelper.getDeviceId(sender.context), token)
            }
            // launchIn starts a separate coroutine on sender.scope, so the outer launch ends right
            // away. Errors only go to logTokenError.
            NetworkFlows.handleErrors({ sender.logTokenError(it) }, sendFlow.onEach { body ->
                sender.preferences.preferences.edit().putString("DEVICE_UUID", (body as PushTokenBody).uuid).apply()
                sender.preferences.preferences.edit().putBoolean("IS_TOKEN_SEND", true).apply()
            }).launchIn(sender.scope)
        }
    }
}
