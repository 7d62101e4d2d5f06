/*
 * Fetches a two-auth code from a given url with safeCode, using POST or GET on backend.userApi,
 * and emits the response.
 */
package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.rules.HttpMethod

context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.twoAuthCodeFlow(
    urlMethod: HttpMethod,
    body: String?,
    url: String,
    safeCode: String
) {
    // For any method other than POST or GET, nothing is emitted.
    when(urlMethod) {
        // A null body is sent as an empty JSON request body.
        HttpMethod.POST -> {
            emit(
                backend.userApi.getTwoAuthCodePost(
                    url = url,
                    code = safeCode,
                    body = (body ?: "").toRequestBody("application/json".toMediaType())
                )
            )
        }
        HttpMethod.GET -> {
            emit(
                backend.userApi.getTwoAuthCodeGet(
                    url = url,
                    code = safeCode
                )
            )
        }
        else -> {}
    }
}
