/*
 * Fetches reset-password info for the given path and emits the raw Response. Retrofit does not
 * throw on a failed status here, so the emitted Response can be a failure.
 */
package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

internal class ResetPasswordInfoFlow(
    private val backend: AuthBackend,
    private val path: String,
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        val invoke = backend.getUserApi().resetPasswordInfo(path)
        collector.emit(invoke)
    }
}
