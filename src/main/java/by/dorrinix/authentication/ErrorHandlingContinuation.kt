/*
 * Flow catch handler that maps errors through ErrorMapper with the manager's synchronizer; a
 * mapped error logs out and is thrown, otherwise the original is rethrown.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.backend.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlingContinuation(private val manager: AccountSessionManager) :
    suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        ErrorMapper.toIoException(error, manager.synchronizer.value)?.let {
            manager.logout()
            throw it
        } ?: throw error
    }
}
