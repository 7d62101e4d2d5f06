package by.dorrinix.authentication

import retrofit2.Response
import timber.log.Timber

internal class SuccessLogContinuation {
    /**
     * Passes a fixed "success" string to Timber.d. The response is ignored.
     */
    suspend operator fun invoke(value: Response<*>) {
        Timber.d("success")
    }
}
