package by.dorrinix.core.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Logs any error thrown by the upstream flow and passes it to [action] instead of rethrowing it.
 */
fun <T> Flow<T>.handleErrors(
    action: suspend (Throwable) -> Unit = {}
): Flow<T> = flow {
    // Catching here ends the returned flow normally after the first error, so nothing is rethrown
    // to the collector and no later values are emitted.
    try {
        this@handleErrors.collect { value -> emit(value) }
    } catch (e: Throwable) {
        timber.log.Timber.e(e)
        action(e)
    }
}
