/*
 * Sends the key, the new password and its repetition to the reset-password endpoint for the given
 * path. It then emits the returned credentials to the collector. If the request fails, the
 * exception leaves invoke before anything is emitted.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.ConfirmResetPasswordBody
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmResetPasswordFlow(
    private val backend: AuthBackend,
    private val path: String,
    private val key: String,
    private val password: String,
    private val repeatPassword: String,
) {

    suspend fun invoke(
        collector: FlowCollector<Any?>,
    ) {
        val invoke = backend.getUserApi()
            .confirmResetPassword(
                path,
                ConfirmResetPasswordBody(key, password, repeatPassword)
            )
        collector.emit(invoke)
    }
}
