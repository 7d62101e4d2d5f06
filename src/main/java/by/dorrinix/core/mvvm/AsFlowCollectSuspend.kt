/*
 * Emits a value of any type into the collector, cast unchecked to T.
 */
package by.dorrinix.core.mvvm

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any, R> FlowCollector<T>.asFlowCollectSuspend(action: R) {
    this.emit(action as T)
}
