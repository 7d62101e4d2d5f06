package by.dorrinix.authentication

import wo.d_2

internal class ErrorLogContinuation {
    /**
     * The error is passed to d_2.a.d and never rethrown.
     */
    suspend operator fun invoke(error: Throwable) {
        d_2.a.d(error)
    }
}
