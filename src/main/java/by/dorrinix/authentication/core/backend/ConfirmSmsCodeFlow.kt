/*
 * Confirms an SMS code through backend.userApi.confirmValidation, using a Bearer token built from
 * the access token, and emits the call's result to the collector.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.SmsCodeBody
import kotlinx.coroutines.flow.FlowCollector

context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.confirmSmsCodeFlow(
    id: String,
    accessToken: String,
    smsCode: String
) {
    emit(
        backend.userApi.confirmValidation(
            id,
            "Bearer %s".format(accessToken),
            SmsCodeBody(smsCode)
        )
    )
}
