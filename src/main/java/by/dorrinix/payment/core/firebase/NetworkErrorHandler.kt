/*
 * Turns a Remote Config failure into a thrown exception. Unknown-host or connect failures, whether
 * direct or as the cause, become ReadFailureException; anything else is rethrown.
 */
package by.dorrinix.payment.core.firebase

import app.errors.ReadFailureException
import java.net.ConnectException
import java.net.UnknownHostException

internal class NetworkErrorHandler(
    private val error: Throwable?
) {
    /**
     * Never returns normally, because every branch throws. A null error ends in a bare Throwable.
     */
    internal fun handle(): Unit = when (error) {
        is UnknownHostException -> throw ReadFailureException()
        else -> when {
            error?.cause is UnknownHostException -> throw ReadFailureException()
            error?.cause is ConnectException -> throw ReadFailureException()
            else -> throw error ?: Throwable()
        }
    }
}
