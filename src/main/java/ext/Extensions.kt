package ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * Flow helpers the Java code calls.
 */
object Extensions {

    /** Hands each value to collector as it passes. */
    @JvmStatic
    fun <T> transform(flow: Flow<T>, collector: FlowCollector<T>): Flow<T> = flow.onEach { collector.emit(it) }
}
