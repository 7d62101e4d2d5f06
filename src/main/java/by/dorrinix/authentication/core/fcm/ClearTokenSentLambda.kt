package by.dorrinix.authentication.core.fcm

import retrofit2.Response

/**
 * `suspend (Response) -> Unit`: marks the token as not sent, ignoring the response.
 */
internal class ClearTokenSentLambda(
    sender: FcmTokenSender,
) : suspend (Response<*>) -> Unit {

    private val sender = sender

    override suspend fun invoke(response: Response<*>) {
        // Runs for any response, so the token counts as unsent whatever the backend answered.
        sender.preferences.preferences.edit().putBoolean("IS_TOKEN_SEND", false).apply()
    }
}
