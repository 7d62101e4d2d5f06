/*
 * Calls a suspend error handler with the collector and throwable, ignoring its result.
 */
package by.dorrinix.core.mvvm

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any, R> (suspend (FlowCollector<T>, Throwable) -> R).catchListenerSuspend(
    flow: FlowCollector<T>,
    e: Throwable
) {
    this(flow, e)
}
