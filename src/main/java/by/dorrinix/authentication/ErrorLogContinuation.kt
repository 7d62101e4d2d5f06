package by.dorrinix.authentication

import timber.log.Timber

internal class ErrorLogContinuation {
    /**
     * The error is passed to Timber.e and never rethrown.
     */
    suspend operator fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
