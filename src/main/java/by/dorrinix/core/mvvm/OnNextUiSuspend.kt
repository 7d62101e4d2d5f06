/*
 * Calls a suspend listener with a flow and value, ignoring its result.
 */
package by.dorrinix.core.mvvm

import kotlinx.coroutines.flow.Flow

suspend fun <T : Any, R> (suspend (Flow<T>, R) -> Any).onNextUiSuspend(flow: Flow<T>, v: R) {
    this(flow, v)
}
