package by.dorrinix.authentication

import retrofit2.Response
import wo.d_2

internal class SuccessLogContinuation {
    /**
     * Passes a fixed "success" string to d_2.a.a. The response is ignored.
     */
    suspend operator fun invoke(value: Response<*>) {
        d_2.a.a("success")
    }
}
