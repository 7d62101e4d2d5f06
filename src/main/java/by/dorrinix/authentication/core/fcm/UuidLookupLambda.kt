package by.dorrinix.authentication.core.fcm

import app.util.DeviceIdHelper

/**
 * `suspend (String) -> Any`: requests the backend flow for the given access token, using the stored
 * device UUID or, when none is stored, the device ID.
 */
internal class UuidLookupLambda(
    sender: FcmTokenSender,
) : suspend (String) -> Any {

    private val sender = sender

    override suspend fun invoke(token: String): Any {
        // The stored UUID wins; the device ID is used only until a successful send stores a UUID
        // under "DEVICE_UUID".
        val uuid = sender.preferences.preferences
            .getString("DEVICE_UUID", null)
            ?: DeviceIdHelper.getDeviceId(sender.context)
        return sender.backend.requestFlow(token, uuid)
    }
}
