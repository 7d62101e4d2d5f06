package by.dorrinix.authentication.core.fcm

import app.util.DeviceIdHelper
import by.dorrinix.authentication.core.backend.body.PushTokenBody
import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * `suspend (CoroutineScope) -> Unit`: for each access token of the user flow, requests the backend
 * with the device UUID, then sends the push token; on success stores the returned UUID and marks
 * the token as sent. Failures go to `sender.logTokenError`.
 */
class TokenFlowCollector(
    sender: FcmTokenSender,
    token: String,
) : suspend (CoroutineScope) -> Unit {

    private val sender = sender
    private val token = token

    override suspend fun invoke(scope: CoroutineScope) {
        // Read once per call, so a UUID stored later by this collection is not seen by later
        // access tokens.
        val uuid = sender.preferences.preferences
            .getString("DEVICE_UUID", null)
            ?: DeviceIdHelper.getDeviceId(sender.context)

        val userFlow = sender.authRepository.createUserFlow()

        // flatMapLatest cancels an in-flight request and send when the user flow emits a new
        // access token.
        val sendFlow = userFlow.flatMapLatest { accessToken ->
            sender.backend.requestFlow(accessToken, uuid).flatMapLatest {
                // The value from requestFlow is not used; the send always carries the device ID,
                // not the looked-up UUID.
                sender.backend.sendFlow(accessToken, DeviceIdHelper.getDeviceId(sender.context), token)
            }
        }
        // Collection runs on sender.scope, so invoke returns without waiting for it.
        NetworkFlows.handleErrors({ sender.logTokenError(it) }, sendFlow.onEach { body ->
                sender.preferences.preferences.edit().putString("DEVICE_UUID", (body as PushTokenBody).uuid).apply()
                // Written after the UUID, so a set flag means the UUID was stored first.
                sender.preferences.preferences.edit().putBoolean("IS_TOKEN_SEND", true).apply()
            }).launchIn(sender.scope)
    }
}
