/*
 * Calls a suspend error handler with the collector and throwable on the main dispatcher,
 * suspending until the handler finishes and discarding its result.
 */
package by.dorrinix.core.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Runs the listener on the main dispatcher.
suspend fun <T : Any, R> (suspend (FlowCollector<T>, Throwable) -> R).catchInvokeSuspend(
    flow: FlowCollector<T>,
    e: Throwable
) {
    withContext(Dispatchers.Main) { catchListenerSuspend(flow, e) }
}
