package by.dorrinix.authentication.core.fcm

/**
 * `suspend (Throwable) -> Unit`: passes a token send failure to `sender` for logging.
 */
internal class RetryFailureHandler(
    sender: FcmTokenSender,
) : suspend (Throwable) -> Unit {

    private val sender = sender

    override suspend fun invoke(throwable: Throwable) {
        // Only logs; the failure is not rethrown or retried here.
        sender.logTokenError(throwable)
    }
}
