/*
 * Confirms a registration by posting the key to the registration endpoint for the given path, then
 * emits the returned credentials. A failed call throws before anything is emitted.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.ConfirmRegistrationBody
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterConfirmFlow(
    private val backend: AuthBackend,
    private val path: String,
    private val key: String,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val invoke = backend.getUserApi().confirmRegister(path, ConfirmRegistrationBody(key))
        collector.emit(invoke)
    }
}
