/*
 * Calls a suspend listener with a flow and a value.
 */
package by.dorrinix.core.mvvm

import kotlinx.coroutines.flow.Flow

suspend fun <T : Any, R> (suspend (Flow<T>, R) -> Unit).onNextSuspend(flow: Flow<T>, value: R) {
    this(flow, value)
}
