/*
 * Requests a validation code for a phone from backend.userApi with a Bearer token, and emits the
 * response.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.PhoneBody
import kotlinx.coroutines.flow.FlowCollector

context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.phoneValidationFlow(accessToken: String, phone: String) {
    emit(backend.userApi.getValidationCode("Bearer %s".format(accessToken), PhoneBody(phone)))
}
