/*
 * Wraps another collector and checks every value as a Retrofit Response before forwarding it.
 */
package by.dorrinix.authentication.core.backend

import app.errors.TimeoutRuntimeException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

internal class ResponseCheckingCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    // Passes successful responses on, turns failed ones into exceptions
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not a Response, null included.
        val response = value as Response<*>
        if (response.isSuccessful) {
            downstream.emit(response)
        } else {
            // A 404 is reported as a timeout. Any other status outside 200..299, for example 500,
            // becomes an HttpException that holds the response.
            if (response.code() == 404) {
                throw TimeoutRuntimeException()
            }
            throw HttpException(response)
        }
    }
}
